package com.peldavik.kiwari

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.kiwari.appmaster.model.pojo.User
import com.peldavik.kiwari.appmaster.ui.main.contact.ContactAdapter
import com.peldavik.kiwari.appmaster.ui.official.OfficialAccountAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The old version's contact lists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OldContactListsTest {
    private fun users(n: Int) = MutableList(n) { User().apply { fullname = "u$it" } }

    @Test fun addUsersReportsRowsInsertedAtTheOldEnd() {
        val contacts = ContactAdapter(null).apply { setUsers(users(2)) }
        val official = OfficialAccountAdapter(null, null).apply { setUsers(users(2)) }
        for ((adapter, add) in listOf<Pair<RecyclerView.Adapter<*>, () -> Unit>>(
                contacts to { contacts.addUsers(users(3)) }, official to { official.addUsers(users(3)) })) {
            val events = mutableListOf<String>()
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(start: Int, count: Int) { events += "inserted $start $count" }
                override fun onItemRangeChanged(start: Int, count: Int) { events += "changed $start $count" }
            })
            add()
            assertEquals(listOf("inserted 2 3"), events)
        }
    }
}
