package id.jalvevio.android.sticker

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager
import org.robolectric.annotation.Config
import com.vanniktech.emoji.EmojiImageView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInputMethodManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.ui.chat.adapter.HolderSticker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.google.gson.Gson
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import id.jalvevio.android.R
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.data.utils.ChCrypto
import stubserver.State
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

    private fun signIn(user: State.User) {
        val caUser = CaUser(user.id, user.token, user.token, user.name, user.phone, null, null, null, false, null, "", null, "", user.email, false)
        AppPrefs(RuntimeEnvironment.getApplication()).setValue("user", Gson().toJson(caUser))
        PeldavikCore.clearUser()
        PeldavikCore.setUserWithIdentityToken(user.token, object : PeldavikCore.SetUserListener {
            override fun onSuccess(peldavikAccount: PeldavikAccount) {}
            override fun onError(throwable: Throwable) { throw throwable }
        })
        await("sign-in of ${user.name}") { PeldavikCore.getPeldavikAccount()?.email == user.email }
    }

    /** Budi greets Ana; Ana opens their room as the main chat list does. */
    @Before fun openRoom() {
        n++
        val ana = AppRoutes.addUser(server.state, "0813900${n}1", "Ana")
        val budi = AppRoutes.addUser(server.state, "0813900${n}2", "Budi")
        signIn(budi)
        val budisRoom = PeldavikApi.getInstance().chatUser(ana.email, null).toBlocking().first()
        PeldavikApi.getInstance().sendMessage(ChCrypto.aesEncrypt(PeldavikComment.generateMessage(budisRoom.id, "halo Ana"))).toBlocking().first()
        signIn(ana)
        room = PeldavikApi.getInstance().chatUser(budi.email, null).toBlocking().first()
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity::class.java).putExtra("room", room)
            .putExtra("comments", ArrayList(PeldavikCore.getDataStore().getComments(room.id)))
        activity = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
        await("Budi's greeting") { activity.findViewById<RecyclerView>(R.id.rv_chat_room).adapter!!.itemCount > 0 }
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

    private fun tab(position: Int) = tabs().findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    /** The texts and the sticker cells the open page shows. */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
    private fun stickers(v: View): List<View> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v.id == R.id.mjt_sticker_image -> listOf(v.parent as View)
        v is ViewGroup -> (0 until v.childCount).flatMap { stickers(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun browsesTrendingAndAPack() {
        openPanel() // recent, Daily Cat, Office Dog, trending, emotion, search, settings
        await("the first pack") { "Daily Cat" in texts(page()) && stickers(page()).size == 4 }
        tab(2)
        await("the second pack") { "Office Dog" in texts(page()) && stickers(page()).size == 4 }
        tab(3)
        await("the trending stickers") { stickers(page()).size == 12 }
    }

    @Test fun searchesStickersByAWord() {
        openPanel()
        tab(5)
        await("the search page") { page().findViewById<EditText>(R.id.mjt_search_edit_text) != null }
        val search = page().findViewById<EditText>(R.id.mjt_search_edit_text)
        search.setText("sad")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        await("the search result") { stickers(page().findViewById(R.id.mjt_search_sticker_recycler_view)).size == 1 }
    }

    @Test fun sendsAStickerAndSeesItsBubble() {
        openPanel()
        await("the first pack") { stickers(page()).size == 4 }
        stickers(page())[0].performClick()
        val chat = activity.findViewById<RecyclerView>(R.id.rv_chat_room)
        await("the sticker bubble") { (0 until chat.childCount).any { chat.getChildViewHolder(chat.getChildAt(it)) is HolderSticker } }
        val sent = server.state.comments.last { it.roomId == room.id }
        assertEquals("custom", sent.type)
        println("PAYLOAD " + sent.payload)
    }

    /** The soft keyboard (a device): it is up, 300 px high, and says so when asked to show. */
    @Implements(InputMethodManager::class)
    class KeyboardUp : ShadowInputMethodManager() {
        @Implementation fun getInputMethodWindowVisibleHeight(): Int = 300
        @Implementation override fun showSoftInput(view: View, flags: Int, resultReceiver: ResultReceiver?): Boolean {
            resultReceiver?.send(InputMethodManager.RESULT_UNCHANGED_SHOWN, null)
            return true
        }
    }

    @Config(shadows = [KeyboardUp::class])
    @Test fun emojiPanelInsertsAnEmoji() {
        activity.findViewById<View>(R.id.btn_emoji).performClick()
        await("the emoji panel") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        val emojis = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        fun first(v: View): View? = if (v is EmojiImageView) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { first(g.getChildAt(it)) } }
        await("the emojis") { first(emojis) != null }
        first(emojis)!!.performClick()
        assertEquals("\uD83D\uDE00", activity.findViewById<EditText>(R.id.et_chat).text.toString()) // 😀, the first emoji
    }

    private fun dump(v: View, ind: String) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id > 0) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "?" } else ""
        val t = (v as? android.widget.TextView)?.text ?: ""
        println("DUMP $ind${v.javaClass.simpleName} $id '$t' ${v.width}x${v.height}" + ((v as? RecyclerView)?.adapter?.let { " items=" + it.itemCount } ?: ""))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$ind  ")
    }
}
