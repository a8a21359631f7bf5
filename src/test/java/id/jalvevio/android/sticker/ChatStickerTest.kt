package id.jalvevio.android.sticker

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import id.jalvevio.android.R
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import org.junit.After
import org.junit.Assert.fail
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.AppRoutes
import stubserver.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChatStickerTest {
    companion object {
        // One server for the class, set before each test's App starts (App builds the kit's
        // cached client); the kit's other client keeps the first base URL it reads.
        val server: StubServer by lazy { StubServer.start(0) }
        var n = 0
        @BeforeClass @JvmStatic fun pointAtServer() { System.setProperty("jalvevio.server", server.baseUrl()) }
        @AfterClass @JvmStatic fun clearServer() { System.clearProperty("jalvevio.server") }
    }

    private lateinit var room: PeldavikChatRoom
    private lateinit var activity: ChatRoomActivity

    private fun await(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Before fun openRoom() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val app = RuntimeEnvironment.getApplication()
        n++
        val ana = AppRoutes.addUser(server.state, "0813900${n}1", "Ana")
        val budi = AppRoutes.addUser(server.state, "0813900${n}2", "Budi")
        val user = CaUser(ana.id, ana.token, ana.token, ana.name, ana.phone, null, null, null, false, null, "", null, "", ana.email, false)
        AppPrefs(app).setValue("user", Gson().toJson(user))
        PeldavikCore.clearUser()
        PeldavikCore.setUserWithIdentityToken(ana.token, object : PeldavikCore.SetUserListener {
            override fun onSuccess(peldavikAccount: PeldavikAccount) {}
            override fun onError(throwable: Throwable) { throw throwable }
        })
        await("sign-in") { PeldavikCore.hasSetupUser() }
        room = PeldavikApi.getInstance().chatUser(budi.email, null).toBlocking().first()
        val intent = Intent(app, ChatRoomActivity::class.java).putExtra("room", room)
            .putExtra("comments", ArrayList(PeldavikCore.getDataStore().getComments(room.id)))
        activity = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
    }

    @After fun tearDown() { stopKoin(); PeldavikCore.clearUser() }

    private val panel get() = activity.findViewById<ViewGroup>(R.id.mjt_fragment_container)
    private fun tabs() = panel.findViewById<RecyclerView>(R.id.mjt_bottom_tab_recycler_view)
    private fun page() = panel.findViewById<ViewGroup>(R.id.mjt_tab_fragment_container)
    private fun idle(ms: Long) { val end = System.currentTimeMillis() + ms; while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) } }

    private fun openPanel() {
        activity.findViewById<View>(R.id.btn_sticker).performClick()
        await("the sticker tabs") { tabs()?.adapter?.itemCount == 7 }
    }

    @Test fun debug() {
        openPanel()
        tabs().findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        idle(3000)
        dump(panel, "")
        tabs().findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        idle(3000)
        dump(panel, "")
    }

    private fun dump(v: View, ind: String) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id > 0) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "?" } else ""
        val t = (v as? android.widget.TextView)?.text ?: ""
        println("DUMP $ind${v.javaClass.simpleName} $id '$t' ${v.width}x${v.height}" + ((v as? RecyclerView)?.adapter?.let { " items=" + it.itemCount } ?: ""))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$ind  ")
    }
}
