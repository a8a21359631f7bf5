/*
 * Robolectric tests of an incoming call to the signed-in user, placed from a second PortSIP engine
 * that CallKit sets up as the other party. In the foreground case the app starts
 * CallIncomingActivity, and the test launches it from the recorded intent, checks the caller
 * details, answers, and follows the call to CallActivity until the caller hangs up. In the
 * background case leaveApp sends the screens back, and the call must show instead as a
 * call-category notification whose hang-up action rejects it.
 */
package id.jalvevio.android.call

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import id.jalvevio.android.R
import id.jalvevio.android.ui.call.portsip.CallActivity
import id.jalvevio.android.ui.call.portsip.CallIncomingActivity
import id.jalvevio.android.ui.contact.ContactListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An incoming call while the app is in front: PortsipService shows CallIncomingActivity; answering opens CallActivity. */
@RunWith(RobolectricTestRunner::class)
class IncomingCallTest {
    private val kit = CallKit()

    @After fun stop() = kit.stop()

    @Test fun answerAnIncomingCall() {
        val ana = kit.addUser("+6281300001", "Ana")
        val budi = kit.addUser("+6281300002", "Budi")
        kit.signIn(ana)
        kit.goOnline()
        val budiPhone = kit.Party(budi)
        // Answering needs the microphone, so this permission is granted before the call arrives.
        shadowOf(kit.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        kit.launch<ContactListActivity>(Intent(kit.app, ContactListActivity::class.java)) // a screen of the app is in front

        // sid is the caller's session id, used below to match the caller engine's events.
        val sid = budiPhone.engine.call("081300001", false, false)
        // Robolectric only records the start of the incoming screen, so the test launches it from
        // that intent.
        val incoming = kit.launch<CallIncomingActivity>(kit.nextStarted(what = "incoming call screen"))
        // Budi is no contact of Ana's: the name comes from the server's lookup of the number.
        kit.await("caller's name") { incoming.findViewById<TextView>(R.id.tv_display_name).text == "Budi" }
        // The number is shown in its local form.
        assertEquals("081300002", incoming.findViewById<TextView>(R.id.tv_phone_number).text)

        incoming.findViewById<View>(R.id.btn_answer_voice_call).performClick()
        // The caller's engine reports the connection, so this event proves the answer reached the
        // server.
        kit.await("caller sees the call connected") { budiPhone.events.contains("onInviteConnected $sid") }
        val call = kit.launch<CallActivity>(kit.nextStarted(incoming, "call screen"))
        kit.await("caller's name on the call screen") { call.findViewById<TextView>(R.id.tv_display_name).text == "Budi" }

        budiPhone.engine.hangUp(sid)
        // A remote hang-up must finish the call screen; await destroys it half a second later.
        kit.await("call screen closes") { call.isFinishing }
    }

    /** With no screen of the app in front, the call is a notification; its hang-up action rejects the call. */
    @Test fun incomingCallInTheBackgroundIsANotification() {
        val ana = kit.addUser("+6281300001", "Ana")
        val budi = kit.addUser("+6281300002", "Budi")
        kit.signIn(ana)
        kit.goOnline()
        kit.leaveApp()
        val budiPhone = kit.Party(budi)

        val sid = budiPhone.engine.call("081300001", false, false)
        val notifications = shadowOf(kit.app.getSystemService(NotificationManager::class.java))
        var call: Notification? = null
        kit.await("call notification") {
            call = notifications.allNotifications.firstOrNull { it.category == Notification.CATEGORY_CALL }
            call != null
        }
        assertEquals("Budi", call!!.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(CallIncomingActivity::class.java.name, shadowOf(call!!.fullScreenIntent).savedIntent.component!!.className)
        // No activity may start while the app is in the background; the incoming screen is
        // reachable only through the full-screen intent.
        assertNull(shadowOf(kit.app).nextStartedActivity)

        // Sending the action's PendingIntent runs the app's handler just as tapping the action
        // would.
        call!!.actions.first { it.title == kit.app.getString(R.string.linphone_notification_hangup) }.actionIntent.send()
        // Busy Here with code 486 shows that the call was rejected and not left ringing.
        kit.await("caller hears busy") { budiPhone.events.any { it.startsWith("onInviteFailure $sid Busy Here 486") } }
        // Rejecting the call also removes its notification.
        assertTrue(notifications.allNotifications.none { it.category == Notification.CATEGORY_CALL })
    }
}
