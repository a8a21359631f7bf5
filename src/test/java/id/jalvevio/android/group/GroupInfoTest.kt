/*
 * Drives the group-info, edit-info and invite-link view models through Koin against a StubServer,
 * after the setup has signed in one user and created a three-person group. Each test calls a
 * view-model action and waits through kit.await until the matching LiveData holds a value. It then
 * reads the server's room through kit.room to check that the change landed there. The kit must be
 * started before any user is added or signed in, and it is stopped after each test so Koin and the
 * server are torn down.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // internal Koin definitions of the app and domain modules

package id.jalvevio.android.group

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityGroupInviteLinkBindingImpl
import id.jalvevio.android.di.EditInfoGroupViewModelFactory
import id.jalvevio.android.di.GroupInfoViewModelFactory
import id.jalvevio.android.di.GroupInviteLinkViewModelFactory
import id.jalvevio.android.ui.group_info.GroupInfoViewModel
import id.jalvevio.android.ui.group_info.edit_info_group.EditInfoGroupViewModel
import id.jalvevio.android.ui.group_info.invite_link.GroupInviteLinkViewModel
import id.jalvevio.domain.usecases.chat.CreateGroupUseCase
import id.jalvevio.domain.usecases.chat.GetRoomByGroupCodeUseCase
import id.jalvevio.domain.usecases.chat.JoinGroupByCodeUseCase
import id.jalvevio.domain.usecases.group_info.GetGroupInfoUseCase
import id.jalvevio.domain.utils.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.State
import java.io.File

/** Group info: admins, members, name and avatar, invite link and leaving, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GroupInfoTest {
    /**
     * JUnit builds a fresh test instance for each test, so each test gets its own server, DAO maps
     * and Koin module list.
     */
    private val kit = GroupTestKit(module {
        viewModel(definition = GroupInfoViewModelFactory)
        viewModel(definition = EditInfoGroupViewModelFactory)
        viewModel(definition = GroupInviteLinkViewModelFactory)
    })
    private lateinit var ana: State.User
    private lateinit var budi: State.User
    private lateinit var cici: State.User
    /**
     * Set by start from the created group and 0 until then.
     */
    private var roomId = 0L

    /** Ana has made a group with Budi and Cici. */
    @Before fun start() {
        // Must come first, because signIn reads AppPrefs from the Koin that start creates.
        kit.start()
        ana = kit.addUser("081300001", "Ana")
        budi = kit.addUser("081300002", "Budi")
        cici = kit.addUser("081300003", "Cici")
        kit.signIn(ana)
        // Only Budi and Cici are passed by id; the signed-in user who creates the group is not in
        // the list.
        val created = runBlocking { kit.koin.get<CreateGroupUseCase>()(listOf(budi.id, cici.id), "Weekend hikers", "") }
        // A failure result fails the test here with a ClassCastException, and null data fails it
        // with a NullPointerException.
        roomId = (created as Result.Success).data!!.id
    }

    @After fun stop() = kit.stop()

    @Test fun makesAMemberAdminAndRemovesAnother() {
        val vm = kit.koin.get<GroupInfoViewModel>()
        vm.getGroupInformation(roomId)
        // Returns the first non-null value the LiveData holds.
        val info = kit.await("group info", vm.remoteGroupInfo)
        // The member list holds the others; the signed-in user is myProfile.
        assertEquals(setOf(budi.email, cici.email), info.users.map { it.peldavik_email }.toSet())
        assertEquals(ana.email, info.myProfile.peldavik_email)
        assertTrue(info.hasAdminPrivilages)

        // The server keeps admins and participants by email, so the checks compare emails although
        // the calls pass ids.
        vm.addAdminGroup(roomId, listOf(budi.id))
        kit.await("admin added", vm.adminAdded)
        assertTrue(kit.room(roomId).admins.contains(budi.email))

        vm.removeParticipantGroup(roomId, listOf(cici.id))
        kit.await("member removed", vm.participantRemoved)
        assertFalse(kit.room(roomId).participants.contains(cici.email))
    }

    @Test fun addsAParticipant() {
        val dodi = kit.addUser("081300004", "Dodi")
        val vm = kit.koin.get<GroupInfoViewModel>()
        vm.addParticipantGroup(roomId, listOf(dodi.id))
        kit.await("participant added", vm.participantAdded)
        assertTrue(kit.room(roomId).participants.contains(dodi.email))
        vm.getGroupInformation(roomId)
        // The check waits for a list that includes Dodi rather than for any value.
        kit.await("group info with Dodi", vm.remoteParticipant) { list -> list.any { it.peldavik_email == dodi.email } }
    }

    @Test fun editsTheNameAndTheAvatar() {
        val edit = kit.koin.get<EditInfoGroupViewModel>()
        edit.groupEditFieldsInit()
        edit.setGroupInfo("Rocket crew", "Plans for the weekend")
        edit.changeGroupInfo(roomId)
        // Both the result's chat_name and the server's room name must read the new name.
        assertEquals("Rocket crew", kit.await("name changed", edit.groupInfoChanged).chat_name)
        assertEquals("Rocket crew", kit.room(roomId).name)

        val vm = kit.koin.get<GroupInfoViewModel>()
        // A small temp file with a few fixed bytes; the test checks only that the server stores
        // some avatar URL and that the view model reports the same one.
        val image = File.createTempFile("avatar", ".jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }
        vm.changeGroupAvatar(roomId, image)
        val changed = kit.await("avatar changed", vm.groupData)
        assertTrue(kit.room(roomId).avatarUrl.isNotEmpty())
        // The result may carry the URL in group_avatar_url or, when that is empty, in
        // chat_avatar_url; whichever is used must equal the server's.
        assertEquals(kit.room(roomId).avatarUrl, changed.data.group_avatar_url.ifEmpty { changed.data.chat_avatar_url })
    }

    @Test fun turnsTheInviteLinkOnAndAnotherUserJoinsByItsCode() {
        // The group object is read directly through the use case because generateGroupCode takes
        // the group rather than a room id.
        val group = (runBlocking { kit.koin.get<GetGroupInfoUseCase>()(roomId) } as Result.Success).data!!
        val link = kit.koin.get<GroupInviteLinkViewModel>()
        link.generateGroupCode(group)
        // The check rejects the literal text "null" as well as an empty code, so the wait ends
        // only on a usable code.
        val code = kit.await("group code", link.groupCode) { it != "null" && it.isNotEmpty() }
        // The invite-link screen's state button and copy row, as its binding wires them.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // The binding is made over the inflated view without an activity, so the clicks run only
        // what the layout wires to the view model.
        val screen = ActivityGroupInviteLinkBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.activity_group_invite_link, null))
        screen.viewModel = link
        screen.executePendingBindings()
        // After one click, the wait needs inviteLinkState to be true.
        screen.btnState.performClick()
        kit.await("invite link on", link.inviteLinkState) { it }
        screen.tvLinkCopy.performClick()
        // The copy row's click must set eventCopy; !! fails the test if it was never set.
        assertTrue(link.eventCopy.value!!)

        val eko = kit.addUser("081300005", "Eko")
        // Signing in as Eko switches the user the use cases act for, so the join is made by
        // someone who is not a member.
        kit.signIn(eko)
        val target = runBlocking { kit.koin.get<GetRoomByGroupCodeUseCase>()(code) }
        // The result's text is the assertion message, so a failure shows what came back.
        assertTrue(target.toString(), target is Result.Success)
        val joined = runBlocking { kit.koin.get<JoinGroupByCodeUseCase>()(code) }
        assertTrue(joined.toString(), joined is Result.Success)
        assertTrue(kit.room(roomId).participants.contains(eko.email))
    }

    @Test fun leavesTheGroup() {
        val vm = kit.koin.get<GroupInfoViewModel>()
        vm.leaveGroup(roomId)
        // Only a true value ends the wait; a false one keeps polling.
        kit.await("left", vm.leaveGroup) { it }
        assertFalse(kit.room(roomId).participants.contains(ana.email))
    }
}
