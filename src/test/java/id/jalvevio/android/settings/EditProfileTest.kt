/*
 * Opens EditProfileActivity from settings via ScreenKit and checks what saving does: it updates
 * the server's user record and the user JSON stored in prefs, and sets extra_update_profile in the
 * result intent. The avatar test supplies the two activity results the screen waits for, the
 * gallery pick and then the crop. It then polls the server until the user's avatar URL points at
 * an uploaded file.
 */
package id.jalvevio.android.settings

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.app.AlertDialog
import com.google.gson.Gson
import id.jalvevio.android.R
import id.jalvevio.android.story.ScreenKit
import id.jalvevio.android.ui.editprofile.EditProfileActivity
import id.jalvevio.android.ui.pengaturan.PengaturanActivity
import id.jalvevio.domain.models.media.MediaBucketItem
import id.jalvevio.domain.models.user.CaUser
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Editing one's profile from settings: name and status saved, avatar picked, cropped and uploaded. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    private val kit = ScreenKit()

    @After fun tearDown() = kit.stop()

    /**
     * The path both tests share: sign in, open settings, click edit and return the activity that
     * click started.
     */
    private fun editProfile(): EditProfileActivity {
        kit.signIn("081200000001", "Ani")
        val settings = kit.launch(PengaturanActivity::class.java)
        kit.click(settings.binding.btnEdit)
        return kit.follow(settings, EditProfileActivity::class.java)
    }

    @Test fun nameAndStatusAreSavedToTheAccount() {
        val edit = editProfile()
        edit.binding.etName.setText("Ab")
        edit.binding.etStatus.setText("Sedang sibuk")
        kit.idle()
        // "Ab" is two letters, so the button stays disabled; "Ani Lestari" enables it.
        assertFalse("a name under 4 letters is refused", edit.binding.btnSave.isEnabled)

        edit.binding.etName.setText("Ani Lestari")
        kit.idle()
        assertTrue(edit.binding.btnSave.isEnabled)
        kit.click(edit.binding.btnSave)

        // Saving finishes the screen. By then the new name is on the server and in the stored
        // CaUser JSON, and the result intent flags the update.
        kit.await("saved") { edit.isFinishing }
        assertEquals("Ani Lestari", kit.state.userByPhone("081200000001").name)
        assertEquals("Ani Lestari", Gson().fromJson(kit.prefs.getStringValue("user", ""), CaUser::class.java).fullname)
        assertTrue(shadowOf(edit).resultIntent.getBooleanExtra("extra_update_profile", false))
    }

    @Test fun avatarPickedAndCroppedIsUploaded() {
        // Granted up front, so the gallery pick doesn't stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val edit = editProfile()
        kit.click(edit.binding.camera)
        val choices = ShadowDialog.getLatestDialog() as AlertDialog
        // Position 1 in the dialog's list of choices.
        choices.listView.performItemClick(null, 1, 1L) // choose from the gallery
        kit.idle()
        val gallery = shadowOf(edit).nextStartedActivityForResult
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("result", arrayListOf(MediaBucketItem(id = 7, isImage = true))))
        val crop = shadowOf(edit).nextStartedActivityForResult
        // A 64x64 bitmap compressed as a JPEG at quality 90 into cacheDir, returned from the crop
        // as file_path.
        val cropped = File(edit.cacheDir, "avatar.jpg").apply {
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("file_path", cropped.path))

        kit.await("avatar uploaded") { kit.state.userByPhone("081200000001").avatarUrl.contains("/files/") } // an uploaded file, not the placeholder
        // The result intent stays null until the screen sets it, so the check keeps polling.
        kit.await("result set") { shadowOf(edit).resultIntent?.getBooleanExtra("extra_update_profile", false) == true }
    }
}
