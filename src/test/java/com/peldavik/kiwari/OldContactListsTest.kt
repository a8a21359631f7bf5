/*
 * Robolectric tests for appending pages to two user adapters and for opening a channel from an
 * official account. The first test appends three users to a two-user ContactAdapter and a two-user
 * OfficialAccountAdapter, and expects one insert notice at the old end and no change notice. The
 * second feeds a Channel parsed from JSON with an empty chat_room through an overridden
 * DataManager. It expects getChannel to copy the account's avatar URL onto that room.
 */
package com.peldavik.kiwari

import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.peldavik.kiwari.appmaster.model.DataManager
import com.peldavik.kiwari.appmaster.model.pojo.Channel
import com.peldavik.kiwari.appmaster.model.pojo.User
import com.peldavik.kiwari.appmaster.ui.main.contact.ContactAdapter
import com.peldavik.kiwari.appmaster.ui.official.OfficialAccountAdapter
import com.peldavik.kiwari.appmaster.ui.official.OfficialAccountMvpView
import com.peldavik.kiwari.appmaster.ui.official.OfficialAccountPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rx.Observable

/** The old version's contact lists: appended pages and the channel opened from an official account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OldContactListsTest {
    /**
     * Builds users named u0, u1 and so on, up to n-1.
     */
    private fun users(n: Int) = MutableList(n) { User().apply { fullname = "u$it" } }

    @Test fun addUsersReportsRowsInsertedAtTheOldEnd() {
        val contacts = ContactAdapter(null).apply { setUsers(users(2)) }
        val official = OfficialAccountAdapter(null, null).apply { setUsers(users(2)) }
        // Pairs each adapter with its own append action so that one loop checks both. The explicit
        // Pair type is needed because the two adapters have different classes.
        for ((adapter, add) in listOf<Pair<RecyclerView.Adapter<*>, () -> Unit>>(
                contacts to { contacts.addUsers(users(3)) }, official to { official.addUsers(users(3)) })) {
            val events = mutableListOf<String>()
            // The observer is registered after setUsers, so it records only what the append
            // reports. A change notice is recorded too, so it would show up as an extra event.
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(start: Int, count: Int) { events += "inserted $start $count" }
                override fun onItemRangeChanged(start: Int, count: Int) { events += "changed $start $count" }
            })
            add()
            // The old size is 2 and 3 users are added, so the insert starts at 2 with count 3.
            assertEquals(listOf("inserted 2 3"), events)
        }
    }

    @Test fun channelRoomTakesTheAccountsAvatar() {
        val channel = Gson().fromJson("""{"chat_room":{}}""", Channel::class.java)
        // DataManager is built with null dependencies; only getChannelChatroom is overridden, and
        // it returns the parsed channel at once.
        val presenter = OfficialAccountPresenter(object : DataManager(null, null, null) {
            override fun getChannelChatroom(id: String) = Observable.just(channel)
        })
        // The view is a proxy that answers every call with null, so the presenter's view callbacks
        // do nothing.
        presenter.attachView(java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader,
                arrayOf(OfficialAccountMvpView::class.java)) { _, _, _ -> null } as OfficialAccountMvpView)
        presenter.getChannel("news", User().apply { fullname = "News"; avatarUrl = "https://a/n.png" })
        // Runs work that was posted to the main looper before the assertion reads the result.
        shadowOf(Looper.getMainLooper()).idle()
        // The check reads the same Channel object the DataManager returned, so the presenter is
        // expected to change that object in place.
        assertEquals("https://a/n.png", channel.chatRoomChannel.group_avatar_url)
    }
}
