/*
 * Registers a PhoneBook content provider under the contacts authority with one phone entry, and an
 * activity that resolves the smsto link, then opens InviteFriendActivity signed in. The fab first
 * refuses with a toast while no contact is chosen. After the contact's row is clicked, it starts
 * an SMS intent carrying the invitation text. The share button starts an intent wrapping an
 * ACTION_SEND intent with the same text.
 */
package id.jalvevio.android.group

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.ContactsContract
import id.jalvevio.android.R
import id.jalvevio.android.ui.attachment.contact.InviteFriendActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Inviting a friend from the phone book by SMS, or by sharing the invitation text. */
@RunWith(RobolectricTestRunner::class)
class InviteFriendScreenTest {
    private val kit = GroupScreenKit()

    @After fun stop() = kit.stop()

    @Test fun invitesAPhoneContactBySmsAndSharesTheInvitation() {
        val app = RuntimeEnvironment.getApplication()
        // PhoneBook answers the contacts authority, so the screen's phone-book query reads the row
        // inserted next.
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        app.contentResolver.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PhoneBook.person("Zaki", "081399999"))
        // The phone has a messaging app for "smsto:" links.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("smsto:+6281399999")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "sms.app"; name = "sms.app.Compose" } })
        kit.signIn(kit.addUser("081300001", "Ana"))

        val invite = kit.launch(InviteFriendActivity::class.java)
        invite.binding.fab.performClick()
        kit.idle()
        assertEquals(invite.getString(R.string.invite_friend_no_contact_selected), ShadowToast.getTextOfLatestToast())
        // Nothing is started while no contact is picked.
        assertNull(shadowOf(invite).nextStartedActivity)

        kit.clickRow(invite.binding.rvContact, "Zaki")
        invite.binding.fab.performClick()
        kit.idle()
        // Consumes the SMS intent, so the next read sees only what the share button starts.
        val sms = shadowOf(invite).nextStartedActivity
        assertEquals(Uri.parse("smsto:+6281399999"), sms.data)
        assertEquals(invite.getString(R.string.invite_friend_text_invite), sms.getStringExtra("sms_body"))

        invite.binding.btnBagikan.performClick()
        kit.idle()
        // The started intent carries the ACTION_SEND intent as its EXTRA_INTENT extra, as a
        // chooser does.
        val share = shadowOf(invite).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(invite.getString(R.string.invite_friend_text_invite), share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
