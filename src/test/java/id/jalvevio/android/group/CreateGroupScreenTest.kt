/*
 * Walks the new-group flow through the screens. From MainActivity's menu the user opens
 * CreateGroupActivity and picks two saved contacts. The fab then opens CreateGroupDetailActivity,
 * where the group is named and created. The test checks the server for a group room with all three
 * members. It also checks that MainGroupFragment's list on the still-open main screen shows the
 * new group.
 */
package id.jalvevio.android.group

import android.Manifest
import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.R
import id.jalvevio.android.ui.main.MainActivity
import id.jalvevio.android.ui.main.fragment.group.MainGroupFragment
import id.jalvevio.android.ui.main.group.CreateGroupActivity
import id.jalvevio.android.ui.main.group.CreateGroupDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** New group: pick two contacts, name the group; the group room is made and shows in the main screen's group tab. */
@RunWith(RobolectricTestRunner::class)
class CreateGroupScreenTest {
    private val kit = GroupScreenKit()

    @After fun stop() = kit.stop()

    /** The names the list's rows show. */
    private fun names(list: RecyclerView): List<String> {
        // kit.rows runs first, and then the list's current child views are read for their
        // tv_contact_name text.
        kit.rows(list)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.tv_contact_name).text.toString() }
    }

    @Test fun createsAGroupWithTwoContactsAndAName() {
        val ana = kit.addUser("081300001", "Ana")
        val budi = kit.addUser("081300002", "Budi")
        val cici = kit.addUser("081300003", "Cici")
        kit.signIn(ana)
        kit.saveContact(budi)
        kit.saveContact(cici)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS) // granted at sign-up

        val main = kit.launch(MainActivity::class.java)
        shadowOf(main).clickMenuItem(R.id.main_menu_new_group)
        val pick = kit.next(main, CreateGroupActivity::class.java)
        kit.clickRow(pick.binding.rvContacts, "Budi")
        // Picking a contact leaves it in the contact list. The fab stays hidden while only one
        // contact is picked.
        assertEquals(listOf("Budi", "Cici"), names(pick.binding.rvContacts))
        assertFalse(pick.binding.fab.isShown)
        kit.clickRow(pick.binding.rvContacts, "Cici")
        // With both contacts picked, the tagged-contacts strip shows both of them.
        assertEquals(listOf("Budi", "Cici"), names(pick.binding.rvTaggedContacts)) // the chosen contacts
        pick.binding.fab.performClick()
        kit.idle()

        val details = kit.next(pick, CreateGroupDetailActivity::class.java)
        details.binding.etGroupName.setText("Weekend hikers")
        details.binding.fabDone.performClick()
        // Creating the group finishes the details screen with RESULT_OK.
        kit.await("group created") { details.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(details).resultCode)

        // The server must hold exactly one room with that name: a group room of the creator and
        // the two picked contacts.
        val room = kit.server.state.rooms.values.single { it.name == "Weekend hikers" }
        assertEquals("group", room.type)
        assertEquals(setOf(ana.email, budi.email, cici.email), room.participants)

        // Main refreshes its rooms, and the group tab lists the new group.
        val groups = main.supportFragmentManager.fragments.filterIsInstance<MainGroupFragment>().single()
        // rvChat is the group tab's list. The await gives main time to reload its rooms after the
        // group is made.
        val list = groups.requireView().findViewById<RecyclerView>(R.id.rvChat)
        kit.await("the group in the group tab") { kit.rows(list).any { it.contains("Weekend hikers") } }
    }
}
