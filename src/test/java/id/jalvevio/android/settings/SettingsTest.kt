/*
 * Each test signs in one user through the shared ScreenKit, opens the settings screen, clicks one
 * of its buttons, follows the started intent into the sub-screen and then checks both the stored
 * preference and the visible effect. The kit owns the launched screens and the preferences, so
 * tearDown must stop it after every test. The wallpaper test also answers two activity results by
 * hand, first the gallery pick and then the crop. It waits for the view model's wallpaper list to
 * grow before it reads which entry is selected.
 */
package id.jalvevio.android.settings

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.story.ScreenKit
import id.jalvevio.android.ui.auth.OtpLoginActivity
import id.jalvevio.android.ui.media.ImageCropActivity
import id.jalvevio.android.ui.media.mediapicker.galleries.Gallery
import id.jalvevio.android.ui.pengaturan.PengaturanActivity
import id.jalvevio.android.ui.pengaturan.font.FontSizeActivity
import id.jalvevio.android.ui.pengaturan.language.LanguageActivity
import id.jalvevio.android.ui.pengaturan.ringtone.RingtoneActivity
import id.jalvevio.android.ui.pengaturan.wallpaper.WallpaperActivity
import id.jalvevio.android.utils.NotificationUtil
import id.jalvevio.domain.models.media.MediaBucketItem
import java.io.File
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Settings: font size, language, notification sound and chat wallpaper, each chosen on its screen and applied. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own kit and sign-in
     * state.
     */
    private val kit = ScreenKit()

    /**
     * Runs after each test whether it passed or failed, stopping whatever the kit launched.
     */
    @After fun tearDown() = kit.stop()

    /**
     * The sign-in comes before the launch, so the settings screen already has a user when it is
     * created.
     */
    private fun settings(): PengaturanActivity {
        kit.signIn("081200000001", "Ani")
        return kit.launch(PengaturanActivity::class.java)
    }

    @Test fun fontSizeChosenInSettingsIsStoredAndApplied() {
        val settings = settings()
        kit.click(settings.binding.btnFont)
        val font = kit.follow(settings, FontSizeActivity::class.java)
        kit.click(font.binding.rbBesar)
        assertEquals("Besar", font.getFont())
        // textSize is in pixels, and dividing by scaledDensity turns it back into sp, so a 16sp
        // label passes within 0.1 at any test density.
        assertEquals(16f, font.binding.username.textSize / font.resources.displayMetrics.scaledDensity, 0.1f)
    }

    @Test fun languageChosenInSettingsIsStoredAndApplied() {
        val settings = settings()
        // Starting from "in" makes choosing English a real change, and choosing Indonesian
        // afterwards switches the language back.
        kit.prefs.setValue("lang", "in")
        kit.click(settings.binding.btnChangeLanguage)
        val language = kit.follow(settings, LanguageActivity::class.java)
        kit.click(language.binding.radEnglish)
        assertEquals("en", kit.prefs.getStringValue("lang", ""))
        assertEquals("en", language.resources.configuration.locales[0].language)
        kit.click(language.binding.radIndonesia)
        assertEquals("in", kit.prefs.getStringValue("lang", ""))
        // The expected value is compared through Locale rather than as the literal "in", so the
        // check holds whichever form the JVM's Locale reports for this language code.
        assertEquals(Locale("in").language, language.resources.configuration.locales[0].language)
    }

    @Test fun ringtoneChosenInSettingsBecomesTheNotificationSound() {
        val settings = settings()
        kit.click(settings.binding.btnRingtone)
        val ringtone = kit.follow(settings, RingtoneActivity::class.java)
        // The channel is captured before the choice because an Android channel's sound cannot
        // change after the channel is created, so a new sound must come with a different channel.
        val channelBefore = NotificationUtil.getNotificationChannel(ringtone)
        val rows: RecyclerView = ringtone.binding.rvRingtone
        // Row 0 is the silent choice, which must map to Uri.EMPTY.
        kit.click(kit.row(rows, 0)) // "Silent"
        assertEquals(Uri.EMPTY, NotificationUtil.getNotificationSound(ringtone))
        assertTrue(channelBefore != NotificationUtil.getNotificationChannel(ringtone))
    }

    @Test fun wallpaperPickedAndCroppedBecomesTheChatWallpaper() {
        // Picking from the gallery needs the storage permissions, so they are granted on the
        // application's shadow before the screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val settings = settings()
        kit.click(settings.binding.btnChangeWallpaper)
        val wallpaper = kit.follow(settings, WallpaperActivity::class.java)
        // Only the default wallpaper must be listed before picking, so a later count of 2 means
        // exactly one wallpaper was saved.
        kit.await("default wallpaper") { wallpaper.vm.listWallpaper.value?.size == 1 }

        kit.click(wallpaper.binding.pickImage)
        // nextStartedActivityForResult removes the start it returns, so the next call yields the
        // crop request.
        val gallery = shadowOf(wallpaper).nextStartedActivityForResult
        assertEquals(Gallery::class.java.name, gallery.intent.component!!.className)
        // The gallery answers under "result" with a list of media items, and a single image with
        // id 5 is enough to move on to cropping.
        shadowOf(wallpaper).receiveResult(gallery.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("result", arrayListOf(MediaBucketItem(id = 5, isImage = true))))
        val crop = shadowOf(wallpaper).nextStartedActivityForResult
        assertEquals(ImageCropActivity::class.java.name, crop.intent.component!!.className)
        // A real 90x160 JPEG is written to the cache directory as the crop's output, so the screen
        // has a readable file at file_path.
        val cropped = File(wallpaper.cacheDir, "cropped.jpg").apply {
            outputStream().use { Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        shadowOf(wallpaper).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("file_path", cropped.path))

        kit.await("saved wallpaper") { wallpaper.vm.listWallpaper.value?.size == 2 }
        // single fails when no wallpaper or more than one is selected, so it also proves the
        // selection left the default.
        val chosen = wallpaper.vm.listWallpaper.value!!.single { it.isSelected }
        assertTrue(chosen.stringUri.contains("CA-Wallpaper-"))
        // The same uri must be stored under user_wallpaper; the fallback "default" would not
        // contain "CA-Wallpaper-".
        assertEquals(chosen.stringUri, kit.prefs.getStringValue("user_wallpaper", "default"))
    }
}
