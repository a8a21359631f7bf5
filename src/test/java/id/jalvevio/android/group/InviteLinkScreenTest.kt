/*
 * Runs the invite-link flow end to end on real screens. The creator opens GroupInfoActivity for a
 * new group, moves to GroupInviteLinkActivity through the participants list, toggles the link and
 * copies it. A second user then signs in and opens the copied text as an ACTION_VIEW link in
 * SplashActivity, which leads to MainActivity. Confirming the InvitationBottomSheet there must
 * open ChatRoomActivity for the same room and add that user to the server's participants.
 */
package id.jalvevio.android.group

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Button
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import id.jalvevio.android.R
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.group_info.GroupInfoActivity
import id.jalvevio.android.ui.group_info.invite_link.GroupInviteLinkActivity
import id.jalvevio.android.ui.main.InvitationBottomSheet
import id.jalvevio.android.ui.main.MainActivity
import id.jalvevio.android.ui.splash.SplashActivity
import id.jalvevio.domain.usecases.chat.CreateGroupUseCase
import id.jalvevio.domain.utils.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Invite link: the admin turns it on and copies the group link; another user joins through it. */
@RunWith(RobolectricTestRunner::class)
class InviteLinkScreenTest {
    private val kit = GroupScreenKit()

    @After fun stop() = kit.stop()

    @Test fun turnsTheLinkOnCopiesItAndAnotherUserJoinsByTheCopiedLink() {
        val ana = kit.addUser("081300001", "Ana")
        val budi = kit.addUser("081300002", "Budi")
        val cici = kit.addUser("081300003", "Cici")
        kit.signIn(ana)
        // The returned room goes to GroupInfoActivity as its "room" extra.
        val room = (runBlocking { kit.koin.get<CreateGroupUseCase>()(listOf(budi.id, cici.id), "Weekend hikers", "") } as Result.Success).data!!

        val info = kit.launch(GroupInfoActivity::class.java, Intent().putExtra("room", room))
        // Waits for the participant rows to load from the server before clicking a row by
        // position.
        kit.await("group info") { kit.rows(info.findViewById(R.id.rv_participants)).any { it.contains("Budi") } }
        kit.clickRowAt(info.findViewById(R.id.rv_participants), 1) // the admin's "invite via link" row
        val link = kit.next(info, GroupInviteLinkActivity::class.java)
        // The first visit makes the group's code, and the link is on; the state button turns it off and on.
        kit.await("code shown") { link.binding.tvDeeplinkGroupCode.text.isNotEmpty() && link.binding.inviteLink == true }
        // Each click flips the binding's inviteLink, and the waits confirm off and then on.
        link.binding.btnState.performClick()
        kit.await("link off") { link.binding.inviteLink == false }
        link.binding.btnState.performClick()
        kit.await("link on") { link.binding.inviteLink == true }
        link.binding.tvLinkCopy.performClick()
        kit.idle()
        // The copied text is read back from the clipboard and becomes the link the second user
        // opens.
        val copied = (link.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

        // Eko opens the copied link: the splash screen hands its code to the main screen, which shows the invitation.
        val eko = kit.addUser("081300005", "Eko")
        kit.signIn(eko)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS) // granted at sign-up
        val splash = kit.launch(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(copied)))
        // Waits until the splash has started its next screen, since it does so only after its own
        // work.
        kit.await("main screen opened") { shadowOf(splash).peekNextStartedActivity() != null }
        val main = kit.next(splash, MainActivity::class.java)
        // Exactly one invitation sheet must be attached; single() fails on none or several.
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<InvitationBottomSheet>().single()
        val ok = sheet.requireView().findViewById<Button>(R.id.btnOk)
        // The button text turns to the join label once the invitation has loaded.
        kit.await("invitation shown") { ok.text == main.getString(R.string.main_bottom_sheet_join_group) }
        val shown = { id: Int -> sheet.requireView().findViewById<android.widget.TextView>(id).text.toString() }
        kit.await("the group's name and creator") {
            // The created-by line is the string formatted with "Group" and the creator's name.
            shown(R.id.tv_chatroom_name) == "Weekend hikers" && shown(R.id.tvCreatedBy) == main.getString(R.string.main_bottom_sheet_created_by, "Group", "Ana")
        }
        ok.performClick()
        kit.await("group opened") { shadowOf(main).peekNextStartedActivity() != null }
        val chat = shadowOf(main).nextStartedActivity
        assertEquals(ChatRoomActivity::class.java.name, chat.component!!.className)
        // The chat screen gets the joined room as a parcelable extra with the created group's id.
        assertEquals(room.id, chat.getParcelableExtra<PeldavikChatRoom>("room")!!.id)
        // After the join, the server's room lists the second user by email.
        assertTrue(kit.room(room.id).participants.contains(eko.email))
    }
}
