package id.jalvevio.android.call

import android.content.Intent
import android.media.AudioManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import id.jalvevio.android.R
import id.jalvevio.android.ui.call.portsip.CallActivity
import id.jalvevio.android.ui.call.portsip.CallOutgoingActivity
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.contact.ContactListActivity
import id.jalvevio.android.ui.contact.ContactListViewModel
import id.jalvevio.domain.models.Contact
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A call from the chat room: the outgoing screen rings, the callee answers, the call screen hangs up. */
@RunWith(RobolectricTestRunner::class)
class OutgoingCallTest {
    private val kit = CallKit()

    @After fun stop() = kit.stop()

    @Test fun callAContactFromTheChatRoom() {
        val ana = kit.addUser("+6281300001", "Ana")
        val budi = kit.addUser("+6281300002", "Budi")
        kit.signIn(ana)
        kit.goOnline()
        val budiPhone = kit.Party(budi)
        shadowOf(kit.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)

        // Ana's chat with Budi (the room the app opens for a contact, as MainViewModel.openRoomByEmail does);
        // its call action dials the number in Budi's chat email.
        val room = PeldavikApi.getInstance().chatUser(budi.email, JSONObject()).toBlocking().first()
        val chat = kit.launch<ChatRoomActivity>(Intent(kit.app, ChatRoomActivity::class.java).putExtra("room", room))
        val menu = chat.findViewById<Toolbar>(R.id.toolbar).menu
        kit.await("the call action") { menu.findItem(R.id.chat_call)?.isVisible == true }
        shadowOf(chat).clickMenuItem(R.id.chat_call)
        val outgoing = kit.launch<CallOutgoingActivity>(kit.nextStarted(chat, "outgoing call screen"))
        val status = outgoing.findViewById<TextView>(R.id.tv_call_stats)
        kit.await("ringing") { status.text == outgoing.getString(R.string.linphone_state_ringing) }
        assertEquals("Budi", outgoing.findViewById<TextView>(R.id.tv_display_name).text)

        budiPhone.engine.answerCall(budiPhone.session("onInviteIncoming"), false)
        val call = kit.launch<CallActivity>(kit.nextStarted(outgoing, "call screen"))
        assertTrue(outgoing.isFinishing)
        assertEquals("Budi", call.findViewById<TextView>(R.id.tv_display_name).text)

        // Mid-call Ana turns the speaker on, then plugs in a wired headset: it takes the audio (speaker off, no Bluetooth link).
        val audio = call.getSystemService(AudioManager::class.java)
        call.findViewById<View>(R.id.btn_speaker).performClick()
        kit.app.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1))
        kit.await("headset handled") { !audio.isSpeakerphoneOn || audio.isBluetoothScoOn }
        assertEquals(false to false, audio.isSpeakerphoneOn to audio.isBluetoothScoOn)

        call.findViewById<View>(R.id.iv_reject_call).performClick()
        kit.await("callee hung up") { budiPhone.events.any { it.startsWith("onInviteClosed") } }
        assertTrue(call.isFinishing)
        // The caller's screens save the call to the history; a connected call is kept as "incoming".
        kit.await("call history") { kit.history(ana) == listOf("Ana > Budi: incoming") }
    }

    /** Clicks the call button on the contact list's row for [name]; the outgoing screen it opens. */
    private fun callFromList(list: ContactListActivity, name: String): CallOutgoingActivity {
        val recycler = list.findViewById<RecyclerView>(R.id.recycler)
        var row: View? = null
        kit.await("$name's row") {
            row = (0 until recycler.childCount).map { recycler.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_contact_name)?.text == name }
            row != null
        }
        row!!.findViewById<View>(R.id.btn_do_voice_call).performClick()
        return kit.launch(kit.nextStarted(list, "outgoing call screen"))
    }

    /** How a call that never connects ends: rejected, callee offline, callee's app without calls. */
    @Test fun callsThatDoNotConnect() {
        val ana = kit.addUser("+6281300001", "Ana")
        val budi = kit.addUser("+6281300002", "Budi")
        val cici = kit.addUser("+6281300003", "Cici")
        kit.addUser("+6281300004", "Dedi")
        kit.signIn(ana)
        kit.goOnline()
        val budiPhone = kit.Party(budi)
        kit.http("POST", "/add", "user=081300003&secret=081300003&email=${cici.email}&avatar=&name=Cici") // on Asterisk, phone off
        shadowOf(kit.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val contacts = GlobalContext.get().get<ContactListViewModel>()
        contacts.syncContact(listOf(Contact("Budi", "081300002"), Contact("Cici", "081300003"), Contact("Dedi", "081300004")))
        kit.await("synced contacts") { contacts.syncDone.value?.size == 3 }
        val list = kit.launch<ContactListActivity>(Intent(kit.app, ContactListActivity::class.java).putExtra("fragment_call_key", "from_fragment_call"))

        val toBudi = callFromList(list, "Budi")
        val budiStatus = toBudi.findViewById<TextView>(R.id.tv_call_stats)
        kit.await("ringing") { budiStatus.text == toBudi.getString(R.string.linphone_state_ringing) }
        budiPhone.engine.rejectCall(budiPhone.session("onInviteIncoming"), 486)
        kit.await("declined") { budiStatus.text == toBudi.getString(R.string.linphone_state_declined) }
        kit.await("the screen closes after showing why") { toBudi.isDestroyed }

        val toCici = callFromList(list, "Cici")
        val ciciStatus = toCici.findViewById<TextView>(R.id.tv_call_stats)
        kit.await("offline") { ciciStatus.text == toCici.getString(R.string.linphone_state_offline) }
        kit.await("the screen closes after showing why") { toCici.isDestroyed }

        val toDedi = callFromList(list, "Dedi")
        kit.await("update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        assertEquals(toDedi.getString(R.string.linphone_other_user_outdate), message.toString())

        // The caller's history keeps both ended calls: Budi's as rejected, Cici's as missed.
        kit.await("history") { kit.history(ana) == listOf("Ana > Cici: missed", "Ana > Budi: reject") }
    }
}
