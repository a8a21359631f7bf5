package id.jalvevio.android.call

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.sdk.chat.core.PeldavikCore
import id.jalvevio.android.R
import id.jalvevio.android.ui.call.portsip.CallActivity
import id.jalvevio.android.ui.call.portsip.CallOutgoingActivity
import id.jalvevio.android.ui.contact.ContactListActivity
import id.jalvevio.android.ui.contact.ContactListViewModel
import id.jalvevio.domain.models.Contact
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A call from the contact list: the outgoing screen rings, the callee answers, the call screen hangs up. */
@RunWith(RobolectricTestRunner::class)
class OutgoingCallTest {
    private val kit = CallKit()

    @After fun stop() = kit.stop()

    @Test fun callAContactFromTheContactList() {
        val ana = kit.addUser("+6281300001", "Ana")
        val budi = kit.addUser("+6281300002", "Budi")
        kit.signIn(ana)
        kit.goOnline(ana)
        val budiPhone = kit.Party(budi)
        shadowOf(kit.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val contacts = GlobalContext.get().get<ContactListViewModel>()
        contacts.syncContact(listOf(Contact("Budi", "081300002")))
        kit.await("synced contacts") { contacts.syncDone.value?.isNotEmpty() == true }

        // The call tab's button: PortsipContext opens the contact list to pick whom to call.
        val list = kit.launch<ContactListActivity>(Intent(kit.app, ContactListActivity::class.java).putExtra("fragment_call_key", "from_fragment_call"))
        val recycler = list.findViewById<RecyclerView>(R.id.recycler)
        kit.await("contact row") { recycler.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.tv_contact_name)?.text == "Budi" }
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.btn_do_voice_call).performClick()

        val outgoing = kit.launch<CallOutgoingActivity>(kit.nextStarted(list))
        val status = outgoing.findViewById<TextView>(R.id.tv_call_stats)
        kit.await("ringing") { status.text == outgoing.getString(R.string.linphone_state_ringing) }
        assertEquals("Budi", outgoing.findViewById<TextView>(R.id.tv_display_name).text)

        budiPhone.engine.answerCall(budiPhone.session("onInviteIncoming"), false)
        val call = kit.launch<CallActivity>(kit.nextStarted(outgoing, "call screen"))
        assertTrue(outgoing.isFinishing)
        assertEquals("Budi", call.findViewById<TextView>(R.id.tv_display_name).text)

        call.findViewById<android.view.View>(R.id.iv_reject_call).performClick()
        kit.await("callee hung up") { budiPhone.events.any { it.startsWith("onInviteClosed") } }
        assertTrue(call.isFinishing)
        // The caller's history keeps the call, with Budi as the callee.
        kit.await("call history") { kit.http("GET", "/api/v2/calls", token = ana.token).contains("\"fullname\":\"Budi\"") }
    }
}
