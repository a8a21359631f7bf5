package id.jalvevio.android.group

import android.app.Activity
import com.peldavik.sdk.chat.core.PeldavikCore
import id.jalvevio.android.ui.main.group.CreateGroupActivity
import id.jalvevio.android.ui.main.group.CreateGroupDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** New group: pick two contacts, name the group; the group room is made and kept for the group tab. */
@RunWith(RobolectricTestRunner::class)
class CreateGroupScreenTest {
    private val kit = GroupScreenKit()

    @After fun stop() = kit.stop()

    @Test fun createsAGroupWithTwoContactsAndAName() {
        val ana = kit.addUser("081300001", "Ana")
        val budi = kit.addUser("081300002", "Budi")
        val cici = kit.addUser("081300003", "Cici")
        kit.signIn(ana)
        kit.saveContact(budi)
        kit.saveContact(cici)

        val pick = kit.launch(CreateGroupActivity::class.java)
        kit.clickRow(pick.binding.rvContacts, "Budi")
        assertFalse(pick.binding.fab.isShown)
        kit.clickRow(pick.binding.rvContacts, "Cici")
        pick.binding.fab.performClick()
        kit.idle()

        val details = kit.next(pick, CreateGroupDetailActivity::class.java)
        details.binding.etGroupName.setText("Weekend hikers")
        details.binding.fabDone.performClick()
        kit.await("group created") { details.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(details).resultCode)

        val room = kit.server.state.rooms.values.single { it.name == "Weekend hikers" }
        assertEquals("group", room.type)
        assertEquals(setOf(ana.email, budi.email, cici.email), room.participants)

        // The group tab lists the group rooms of the chat store. MainActivity, which feeds the
        // tab, cannot start in this build yet (its push registration needs Firebase classes the
        // build leaves out), so the room is checked where the tab reads it.
        assertTrue(PeldavikCore.getDataStore().getChatRooms(100).any { it.id == room.id && it.isGroup && it.name == "Weekend hikers" })
    }
}
