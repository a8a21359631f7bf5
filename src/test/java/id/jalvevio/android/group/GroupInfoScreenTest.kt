/*
 * Tests GroupInfoActivity on a group that setup creates with CreateGroupUseCase, with the
 * signed-in user plus two members. Each test opens the screen with the room as an extra. It then
 * works the screen's member rows, option lists, confirmation dialogs and child activities through
 * GroupScreenKit. Child results are handed back with kit.deliver or receiveResult. Every change is
 * checked both in the server's room and on the screen: admins, removed and added members, name,
 * avatar and leaving.
 */
package id.jalvevio.android.group

import android.app.Activity
import android.content.Intent
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import id.jalvevio.android.R
import id.jalvevio.android.ui.group_info.GroupInfoActivity
import id.jalvevio.android.ui.group_info.add_new_participant.AddNewParticipantActivity
import id.jalvevio.android.ui.group_info.edit_info_group.EditInfoGroupActivity
import id.jalvevio.android.ui.media.ImageCropActivity
import id.jalvevio.android.ui.media.mediapicker.galleries.Gallery
import id.jalvevio.domain.usecases.chat.CreateGroupUseCase
import id.jalvevio.domain.utils.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.State
import java.io.File

/** The group info screen of a group Ana made with Budi and Cici: members, admins, name, avatar, leaving. */
@RunWith(RobolectricTestRunner::class)
class GroupInfoScreenTest {
    private val kit = GroupScreenKit()
    private lateinit var ana: State.User
    private lateinit var budi: State.User
    private lateinit var cici: State.User
    private lateinit var room: PeldavikChatRoom

    @Before fun start() {
        ana = kit.addUser("081300001", "Ana")
        budi = kit.addUser("081300002", "Budi")
        cici = kit.addUser("081300003", "Cici")
        kit.signIn(ana)
        // The group is made straight through the use case. Any result other than Result.Success
        // fails the cast and so fails setup.
        room = (runBlocking { kit.koin.get<CreateGroupUseCase>()(listOf(budi.id, cici.id), "Weekend hikers", "") } as Result.Success).data!!
    }

    @After fun stop() = kit.stop()

    /**
     * The screen reads the group from the "room" extra.
     */
    private fun openInfo() = kit.launch(GroupInfoActivity::class.java, Intent().putExtra("room", room))
    private fun members(info: GroupInfoActivity) = info.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_participants)

    /**
     * Each action taps a member row, picks an option from the list that appears, and confirms with
     * kit.yes(). The test waits first for the server change and then for the screen to show it.
     */
    @Test fun makesAMemberAdminAndRemovesAnother() {
        val info = openInfo()
        kit.clickRow(members(info), "Budi")
        kit.pick(info.getString(R.string.ca_group_info_opt_add_admin))
        kit.yes()
        kit.await("Budi is admin") { kit.room(room.id).admins.contains(budi.email) }
        kit.await("Budi's row marked admin") { adminMarked(info, "Budi") }
        // Only the member made admin shows the admin mark.
        assertFalse(adminMarked(info, "Cici"))

        kit.clickRow(members(info), "Cici")
        kit.pick(info.getString(R.string.ca_group_info_opt_kick))
        kit.yes()
        kit.await("Cici removed") { !kit.room(room.id).participants.contains(cici.email) }
        kit.await("list without Cici") { kit.rows(members(info)).none { it.contains("Cici") } }
    }

    /** Whether the member row showing [name] shows the admin mark. */
    private fun adminMarked(info: GroupInfoActivity, name: String): Boolean {
        val list = members(info)
        kit.rows(list)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<android.widget.TextView>(R.id.tv_contact_name)?.text == name }
        return row.findViewById<android.view.View>(R.id.tv_group_admin).visibility == android.view.View.VISIBLE
    }

    /**
     * Both users are saved as contacts, but Budi is already a member. The add screen must list
     * only Dodi.
     */
    @Test fun addsAParticipant() {
        val dodi = kit.addUser("081300004", "Dodi")
        kit.saveContact(budi)
        kit.saveContact(dodi)
        val info = openInfo()
        kit.await("admin rows") { kit.rows(members(info)).any { it.contains("Budi") } }
        kit.clickRowAt(members(info), 0) // the admin's "add member" row

        val add = kit.next(info, AddNewParticipantActivity::class.java)
        // Any row that mentions Dodi is reduced to "Dodi", so the check is that the screen shows
        // exactly one row and it is Dodi's.
        assertEquals(listOf("Dodi"), kit.rows(add.binding.rvContacts).map { if (it.contains("Dodi")) "Dodi" else it })
        kit.clickRow(add.binding.rvContacts, "Dodi")
        add.binding.fab.performClick()
        kit.await("picked") { add.isFinishing }
        // Hands the add screen's result back to the info screen, which then adds the picked user
        // on the server.
        kit.deliver(info, add)

        kit.await("Dodi added") { kit.room(room.id).participants.contains(dodi.email) }
        kit.await("list with Dodi") { kit.rows(members(info)).any { it.contains("Dodi") } }
    }

    /**
     * The name is checked on the server before the edit screen's result is delivered, and on the
     * info screen after.
     */
    @Test fun editsTheNameAndTheAvatar() {
        val info = openInfo()
        kit.await("group info") { info.binding.tvGroupName.text.isNotEmpty() }
        info.binding.ivChangeGroupName.performClick()
        kit.idle()
        val edit = kit.next(info, EditInfoGroupActivity::class.java)
        edit.binding.etGroupName.setText("Rocket crew")
        edit.binding.etGroupDesc.setText("Hikes")
        edit.binding.submit.performClick()
        kit.await("saved") { edit.isFinishing }
        assertEquals("Rocket crew", kit.room(room.id).name)
        kit.deliver(info, edit)
        assertEquals("Rocket crew", info.binding.tvGroupName.text.toString())

        // Avatar: the gallery picks a picture, the cropper hands back its file, the screen uploads it.
        shadowOf(info.application).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        info.binding.ivChangeGroupAvatar.performClick()
        kit.idle()
        kit.clickInDialog(R.id.option_gallery)
        // The gallery option must start Gallery for a result.
        val gallery = shadowOf(info).nextStartedActivityForResult
        assertEquals(Gallery::class.java.name, gallery.intent.component!!.className)
        // Returns one picked image in the "result" list. That result must lead the screen on to
        // start the cropper.
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("result",
            arrayListOf(id.jalvevio.domain.models.media.MediaBucketItem(id = 7, filePath = "/sdcard/a.jpg", isImage = true))))
        kit.idle()
        val crop = shadowOf(info).nextStartedActivityForResult
        assertEquals(ImageCropActivity::class.java.name, crop.intent.component!!.className)
        // The cropper hands back the path of a real JPEG file on disk, and the upload works from
        // that file.
        val picture = File.createTempFile("avatar", ".jpg").apply { writeJpeg(this) }
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("file_path", picture.path))
        kit.await("avatar uploaded") { kit.room(room.id).avatarUrl.isNotEmpty() }
        // The screen keeps the new avatar in the chat store, where the chat lists read it.
        kit.await("avatar stored") { PeldavikCore.getDataStore().getChatRoom(room.id).avatarUrl == kit.room(room.id).avatarUrl }
        // The data store also holds the name saved earlier in this test.
        assertEquals("Rocket crew", PeldavikCore.getDataStore().getChatRoom(room.id).name)
    }

    /**
     * After confirming, the screen finishes with RESULT_OK. The server's room then no longer lists
     * the signed-in user but still lists the other members.
     */
    @Test fun leavesTheGroup() {
        val info = openInfo()
        kit.await("group info") { kit.rows(members(info)).any { it.contains("Budi") } }
        info.findViewById<android.view.View>(R.id.btnLeaveGrup).performClick()
        kit.idle()
        kit.yes()
        kit.await("left") { info.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(info).resultCode)
        assertFalse(kit.room(room.id).participants.contains(ana.email))
        assertTrue(kit.room(room.id).participants.contains(budi.email))
    }

    /**
     * Writes an 8x8 ARGB bitmap to the file as a JPEG at quality 90.
     */
    private fun writeJpeg(f: File) {
        val bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
        f.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
    }
}
