package id.jalvevio.android.chat

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import id.jalvevio.android.R
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.data.utils.ChCrypto
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.AppRoutes
import stubserver.State
import stubserver.StubServer
import java.time.Duration

/** The chat room screen (ChatRoomActivity) opened as the main chat list opens it, Ana writing to Budi. */
@RunWith(RobolectricTestRunner::class)
class ChatRoomScreenTest {
    private val server = StubServer.start(0).also { System.setProperty("jalvevio.server", it.baseUrl()) }
    private lateinit var ana: State.User
    private lateinit var budi: State.User
    private lateinit var room: PeldavikChatRoom
    private var controller: ActivityController<ChatRoomActivity>? = null

    @Before fun signInAna() {
        ana = AppRoutes.addUser(server.state, "08130001", "Ana")
        budi = AppRoutes.addUser(server.state, "08130002", "Budi")
        signIn(ana)
        room = PeldavikApi.getInstance().chatUser(budi.email, null).toBlocking().first()
    }

    @After fun stop() {
        controller?.pause()?.stop()?.destroy()
        stopKoin(); PeldavikCore.clearUser(); server.stop(); System.clearProperty("jalvevio.server")
    }

    private fun signIn(u: State.User) {
        val user = CaUser(u.id, u.token, u.token, u.name, u.phone, null, null, null, false, null, "", null, "", u.email, false)
        GlobalContext.get().get<AppPrefs>().setValue("user", Gson().toJson(user))
        PeldavikCore.clearUser()
        PeldavikCore.setUserWithIdentityToken(u.token, object : PeldavikCore.SetUserListener {
            override fun onSuccess(peldavikAccount: PeldavikAccount) {}
            override fun onError(throwable: Throwable) { throw throwable }
        })
        await("sign-in of ${u.name}") { PeldavikCore.getPeldavikAccount()?.email == u.email }
    }

    private fun await(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Opens the room with the extras MainChatFragment.onRoomClick passes. */
    private fun open(r: PeldavikChatRoom = room): ChatRoomActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity::class.java)
            .putExtra("room", r)
            .putExtra("comments", ArrayList(PeldavikCore.getDataStore().getComments(r.id)))
        controller = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup()
        return controller!!.get()
    }

    private fun shownTexts(activity: ChatRoomActivity): List<String> {
        val rv = activity.findViewById<RecyclerView>(R.id.rv_chat_room)
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        val out = ArrayList<String>()
        fun walk(v: android.view.View) {
            if (v is android.widget.TextView && v.visibility == android.view.View.VISIBLE) out.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(rv)
        return out
    }

    @Test fun opensTheRoomAndSeesItsMessages() {
        signIn(budi)
        PeldavikApi.getInstance().sendMessage(ChCrypto.aesEncrypt(PeldavikComment.generateMessage(room.id, "halo Ana"))).toBlocking().first()
        signIn(ana)
        val activity = open()
        await("Budi's message on screen") { shownTexts(activity).contains("halo Ana") }
    }
}
