package id.jalvevio.android.call

import android.content.Intent
import android.view.View
import android.widget.TextView
import id.jalvevio.android.R
import id.jalvevio.android.ui.call.portsip.CallActivity
import id.jalvevio.android.ui.call.portsip.CallIncomingActivity
import id.jalvevio.android.ui.contact.ContactListActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
        kit.goOnline(ana)
        val budiPhone = kit.Party(budi)
        shadowOf(kit.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        kit.launch<ContactListActivity>(Intent(kit.app, ContactListActivity::class.java)) // a screen of the app is in front

        val sid = budiPhone.engine.call("081300001", false, false)
        val incoming = kit.launch<CallIncomingActivity>(kit.nextStarted(what = "incoming call screen"))
        // Budi is no contact of Ana's: the name comes from the server's lookup of the number.
        kit.await("caller's name") { incoming.findViewById<TextView>(R.id.tv_display_name).text == "Budi" }
        assertEquals("081300002", incoming.findViewById<TextView>(R.id.tv_phone_number).text)

        incoming.findViewById<View>(R.id.btn_answer_voice_call).performClick()
        kit.await("caller sees the call connected") { budiPhone.events.contains("onInviteConnected $sid") }
        val call = kit.launch<CallActivity>(kit.nextStarted(incoming, "call screen"))
        assertEquals("Budi", call.findViewById<TextView>(R.id.tv_display_name).text)

        budiPhone.engine.hangUp(sid)
        kit.await("call screen closes") { call.isFinishing }
    }
}
