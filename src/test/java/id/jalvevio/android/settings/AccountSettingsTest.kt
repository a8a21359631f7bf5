/*
 * Walks the account flows in settings through ScreenKit, which signs a user in against its server
 * and launches, clicks, idles and follows activities. Log-out and deletion both finish when the
 * last screen has queued OtpLoginActivity as its next start. Deletion steps through fragments that
 * replace each other in frame_layout, then checks that the server dropped the user and logged the
 * chosen reason. The About test follows AboutActivity into the webview and checks its title and
 * URL.
 */
package id.jalvevio.android.settings

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import id.jalvevio.android.story.ScreenKit
import id.jalvevio.android.ui.auth.OtpLoginActivity
import id.jalvevio.android.ui.pengaturan.PengaturanActivity
import id.jalvevio.android.ui.pengaturan.about.AboutActivity
import id.jalvevio.android.ui.pengaturan.deleteaccount.DeleteAccountActivity
import id.jalvevio.android.ui.pengaturan.deleteaccount.fragment.DeleteLogoutFragment
import id.jalvevio.android.ui.pengaturan.deleteaccount.fragment.FeedbackFragment
import id.jalvevio.android.ui.pengaturan.deleteaccount.fragment.LastWarningFragment
import id.jalvevio.android.ui.webview.JalveVioWebviewActivity
import id.jalvevio.android.ui.webinfo.JalveVioWebInfoActivity
import id.jalvevio.android.R
import android.widget.Button
import android.widget.EditText
import android.webkit.WebView
import com.skydoves.powerspinner.PowerSpinnerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Leaving the account from settings (log out, delete with its steps) and the About pages. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {
    private val kit = ScreenKit()

    @After fun tearDown() = kit.stop()

    /**
     * Presses the positive button of the most recent dialog, then idles so the click's work runs
     * before the next step. The cast fails if that dialog is not an androidx AlertDialog.
     */
    private fun confirmDialog() {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        kit.idle()
    }

    @Test fun logOutFromSettingsEndsTheSessionAndOpensLogin() {
        val me = kit.signIn("081200000001", "Ani")
        val settings = kit.launch(PengaturanActivity::class.java)
        kit.click(settings.binding.btnLogout)
        confirmDialog()
        // peekNextStartedActivity leaves the intent queued. Polling is needed because the log-out
        // completes asynchronously.
        kit.await("login screen") { shadowOf(settings).peekNextStartedActivity()?.component?.className == OtpLoginActivity::class.java.name }
        // The user object signIn returned has its token set to null by the log-out.
        assertNull(me.token)
        assertTrue(settings.isFinishing)
    }

    @Test fun deleteAccountThroughConfirmationFeedbackAndLastWarning() {
        val me = kit.signIn("081200000001", "Ani")
        val settings = kit.launch(PengaturanActivity::class.java)
        kit.click(settings.binding.btnDeleteaccount)
        val delete = kit.follow(settings, DeleteAccountActivity::class.java)
        kit.click(delete.findViewById(R.id.btn_hapusaccount))
        confirmDialog()

        // findFragmentById returns whatever fragment now fills frame_layout; the cast fails if the
        // previous step did not advance.
        val feedback = delete.supportFragmentManager.findFragmentById(R.id.frame_layout) as FeedbackFragment
        val next = feedback.requireView().findViewById<Button>(R.id.btn_hapusaccount)
        assertFalse("no reason chosen yet", next.isEnabled)
        // Index 1 is the reason later logged as "Saya tidak lagi menggunakan JalveVio".
        feedback.requireView().findViewById<PowerSpinnerView>(R.id.feedback_spinner).selectItemByIndex(1)
        kit.idle()
        assertTrue(next.isEnabled)
        feedback.requireView().findViewById<EditText>(R.id.spinner_optional).setText("terlalu banyak aplikasi")
        kit.click(next)

        val logoutStep = delete.supportFragmentManager.findFragmentById(R.id.frame_layout) as DeleteLogoutFragment
        kit.click(logoutStep.requireView().findViewById(R.id.hapusakun))
        val last = delete.supportFragmentManager.findFragmentById(R.id.frame_layout) as LastWarningFragment
        kit.click(last.requireView().findViewById(R.id.btn_lastwarning))

        kit.await("login screen") { shadowOf(delete).peekNextStartedActivity()?.component?.className == OtpLoginActivity::class.java.name }
        // The email is gone from usersByEmail once the deletion has reached the server.
        assertFalse(kit.state.usersByEmail.containsKey(me.email))
        // The server's event log (deletions land there) is package-private in the stand-in.
        @Suppress("UNCHECKED_CAST")
        val log = stubserver.AppRoutes.Data::class.java.getDeclaredField("log").apply { isAccessible = true }.get(kit.state.app) as List<com.google.gson.JsonObject>
        // The log is copied while holding kit.state's monitor, and last() picks the newest
        // delete_account entry.
        val logged = synchronized(kit.state) { log.toList() }.last { it["event"].asString == "delete_account" }
        assertEquals("Saya tidak lagi menggunakan JalveVio", logged["reason"].asString)
        assertEquals("terlalu banyak aplikasi", logged["opinion"].asString)
    }

    @Test fun aboutOpensItsPagesInTheWebview() {
        kit.signIn("081200000001", "Ani")
        val settings = kit.launch(PengaturanActivity::class.java)
        kit.click(settings.binding.btnAbout)
        val about = kit.follow(settings, AboutActivity::class.java)
        kit.click(about.binding.btnTns)
        val page = kit.follow(about, JalveVioWebviewActivity::class.java)
        // The title and the loaded URL both come from string resources, read through the About
        // activity.
        assertEquals(about.getString(R.string.about_activity_term_condition), page.supportActionBar!!.title)
        assertEquals(about.getString(R.string.about_activity_term_condition_url), shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)

        // Launched directly rather than through settings; clicking linearLayout4 finishes it.
        val info = kit.launch(JalveVioWebInfoActivity::class.java) // the account tab's web info page
        kit.click(info.findViewById(R.id.linearLayout4))
        assertTrue(info.isFinishing)
    }
}
