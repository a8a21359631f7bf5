/*
 * Walks the create-group flow on real screens. It picks a contact in CreateGroupActivity, opens
 * CreateGroupDetailActivity from its button, and checks the done button's enabled state as the
 * name is typed.
 */
package id.jalvevio.android.group

import id.jalvevio.android.ui.main.group.CreateGroupActivity
import id.jalvevio.android.ui.main.group.CreateGroupDetailActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The group details screen refuses a group without a name: its done button is enabled only by a
 * name longer than five characters (the screen's binding counts the typed name).
 */
@RunWith(RobolectricTestRunner::class)
class GroupNameRuleTest {
    private val kit = GroupScreenKit()

    @After fun stop() = kit.stop()

    @Test fun doneIsRefusedUntilTheGroupHasAName() {
        kit.signIn(kit.addUser("081300001", "Ana"))
        // The contact must be in the contact table for the picker list to show a row for it.
        kit.saveContact(kit.addUser("081300002", "Budi"))
        val pick = kit.launch(CreateGroupActivity::class.java)
        kit.clickRow(pick.binding.rvContacts, "Budi")
        pick.binding.fab.performClick()
        kit.idle()
        // Fails unless the picker's button started exactly this screen.
        val details = kit.next(pick, CreateGroupDetailActivity::class.java)
        assertFalse(details.binding.fabDone.isEnabled)

        details.binding.etGroupName.setText("Hiker")
        // Five characters still leave the button off.
        assertFalse(details.binding.fabDone.isEnabled)

        details.binding.etGroupName.setText("Hikers")
        // Idling lets the binding's pending update run before the six-character name is checked.
        kit.idle()
        assertTrue(details.binding.fabDone.isEnabled)
    }
}
