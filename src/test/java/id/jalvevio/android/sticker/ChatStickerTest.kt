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
import com.google.android.material.tabs.TabLayout
import id.jalvevio.android.ui.chat.adapter.HolderSticker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import android.webkit.WebView
import com.zenrovio.mojitokcore.Zenrovio
import com.zenrovio.mojitokcore.schema.pay.MJTInAppProductSkuHolder
import com.zenrovio.mojitokuikit.data.repository.BillingRepository
import com.zenrovio.mojitokuikit.ui.store.StoreWebViewBottomSheetFragment
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.zenrovio.mojitokcore.schema.room.dao.MJTShoppingOrderDao
import org.json.JSONObject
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

/**
 * Stickers from a chat room Ana opens as the main chat list does: the sticker panel (kit tabs,
 * search, sending), the emoji panel and the sticker store, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: the kit binds its Retrofit client and order DAO once per class loader,
// so its state neither leaks into nor comes from other test classes.
@Config(instrumentedPackages = ["id.jalvevio.android.sticker"])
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

    @Test fun emotionTabsShowTheEmojiBeforeTheTagAndLoadItsStickers() {
        openPanel()
        tab(4)
        await("the emotion tags") { page().findViewById<TabLayout>(R.id.mjt_emotion_tag_tab_layout)?.tabCount == 6 }
        val tags = page().findViewById<TabLayout>(R.id.mjt_emotion_tag_tab_layout)
        assertEquals("\uD83D\uDE04 happy", tags.getTabAt(0)!!.text.toString()) // 😄, the emoji of the first happy sticker
        tags.getTabAt(1)!!.select()
        await("the sad sticker") { stickers(page()).size == 1 }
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
        assertEquals("sticker", JSONObject(sent.payload).getString("type"))
        assertTrue(sent.payload, JSONObject(sent.payload).getJSONObject("content").getJSONObject("images").getJSONObject("w300").getString("url").contains("/sticker-img/"))
    }

    /** The server's comments, copied while its handler threads may still be adding. */
    private fun comments(): List<State.Comment> {
        while (true) try { return ArrayList(server.state.comments) } catch (e: ConcurrentModificationException) {}
    }

    /** After each send, and after back closes the attachment sheet, the sheet is down: the input bar and the newest message are not covered. */
    @Config(qualifiers = "w360dp-h640dp")
    @Test fun afterEachSendTheInputBarAndTheNewestMessageStayInSight() {
        val chat = activity.findViewById<RecyclerView>(R.id.rv_chat_room)
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        fun inSight(what: String) {
            idle(500)
            val sheetTop = top(activity.findViewById(R.id.layoutBottomSheet))
            val input = activity.findViewById<View>(R.id.et_layout)
            assertTrue("$what: the input bar under the sheet", top(input) + input.height <= sheetTop)
            val newest = chat.findViewHolderForAdapterPosition(0)?.itemView ?: fail("$what: the newest message is not laid out") as Nothing
            assertTrue("$what: the newest message covered", top(newest) >= top(chat) && top(newest) + newest.height <= minOf(sheetTop, top(input)))
        }
        fun send(text: String) {
            activity.findViewById<EditText>(R.id.et_chat).setText(text)
            activity.findViewById<View>(R.id.btn_send).performClick()
            await("'$text' on the server") { comments().any { it.roomId == room.id && runCatching { ChCrypto.aesDecrypt(it.message, room.id) }.getOrNull() == text } }
            inSight(text)
            assertTrue(text, text in texts(chat.findViewHolderForAdapterPosition(0)!!.itemView))
        }
        send("halo Budi")
        send("apa kabar")
        openPanel()
        await("the first pack") { stickers(page()).size == 4 }
        idle(500) // the sheet settles open
        stickers(page())[0].performClick()
        await("the sticker on the server") { comments().any { it.roomId == room.id && it.type == "custom" } }
        inSight("the sticker")
        assertTrue(chat.findViewHolderForAdapterPosition(0) is HolderSticker)
        activity.findViewById<View>(R.id.btn_attachment).performClick()
        idle(300)
        assertTrue("the attachment sheet opens", top(activity.findViewById(R.id.bottom_attachment)) < top(activity.findViewById(R.id.et_layout)) + activity.findViewById<View>(R.id.et_layout).height)
        activity.onBackPressed()
        assertFalse("back closes the sheet, not the room", activity.isFinishing)
        send("sampai nanti")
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

    /** Opens the store from the sticker panel; the page (a WebView here) is driven through its bridge. */
    private fun openStore(): Pair<WebView, StoreWebViewBottomSheetFragment.JsBridge> {
        // App registers no in-app product; the store sells packs through the kit's sticker-pack SKU.
        Zenrovio.registerInAppProducts(MJTInAppProductSkuHolder("sticker_pack"))
        openPanel()
        panel.findViewById<View>(R.id.mjt_store_button).performClick()
        await("the store") { activity.supportFragmentManager.findFragmentByTag("MJTStoreWebViewBottomSheetFragment")?.view != null }
        val store = activity.supportFragmentManager.findFragmentByTag("MJTStoreWebViewBottomSheetFragment")!!
        val page = store.requireView().findViewById<ViewGroup>(R.id.mjtStoreWebViewContainer).getChildAt(0) as WebView
        return page to shadowOf(page).getJavascriptInterface("android") as StoreWebViewBottomSheetFragment.JsBridge
    }

    /** The page's buy button: WebView calls the bridge on a thread of its own. */
    private fun buy(bridge: StoreWebViewBottomSheetFragment.JsBridge, packId: String) {
        thread { bridge.onPurchase(packId) }.join()
        idle(300)
    }

    /**
     * The kit's local shopping orders, read off the main thread (Room refuses it) through the DAO
     * BillingRepository took when it first started: each test's App sets up a new database.
     */
    private fun <T> orders(read: MJTShoppingOrderDao.() -> T): T = runBlocking(Dispatchers.IO) {
        (BillingRepository.javaClass.getDeclaredField("shoppingOrderDao").apply { isAccessible = true }.get(BillingRepository) as MJTShoppingOrderDao).read()
    }

    @Test fun storeBuyAnswersUnpaidAndThePackStaysLocked() {
        val (page, bridge) = openStore()
        assertEquals(server.baseUrl() + "/", shadowOf(page).lastLoadedUrl)
        bridge.loadComplete()
        // The page is handed the user's token and the Play prices: none, Play billing is unavailable.
        await("the store's auth data") { shadowOf(page).lastLoadedUrl.contains("getAuthData(") }
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.endsWith("\"[]\");"))

        buy(bridge, "p3")
        val order = orders { getShoppingOrders() }.single()
        assertEquals("p3", order.identifier.productId)
        assertEquals(null, order.purchaseToken)
        assertEquals(0L, order.purchasedAt)
        activity.supportFragmentManager.findFragmentByTag("MJTStoreWebViewBottomSheetFragment")!!.let { (it as StoreWebViewBottomSheetFragment).dismiss() }
        assertEquals(7, tabs().adapter!!.itemCount) // recent, Daily Cat, Office Dog and the four fixed tabs: no Premium Bunny
    }

    /** A buy the page sends after the store sheet closed is let go: no throw on the bridge's thread, no order. */
    @Test fun aBuyAfterTheStoreClosedIsLetGo() {
        val (_, bridge) = openStore()
        val before = orders { getShoppingOrders() }.map { it.id }
        (activity.supportFragmentManager.findFragmentByTag("MJTStoreWebViewBottomSheetFragment") as StoreWebViewBottomSheetFragment).dismiss()
        idle(300)
        var error: Throwable? = null
        thread { try { bridge.onPurchase("p3") } catch (e: Throwable) { error = e } }.join()
        assertEquals(null, error)
        assertEquals(before, orders { getShoppingOrders() }.map { it.id })
    }

    /** The server validates a Play purchase of a pack only when it was paid: here, by this test's own call on its state. */
    @Test fun validationGrantsAPackOnlyForAPaidPurchase() {
        val (_, bridge) = openStore()
        buy(bridge, "p3")
        runBlocking(Dispatchers.IO) { BillingRepository.validateShoppingOrder(orders { getShoppingOrders() }.single(), "unpaid-token") }
        assertEquals(emptyList<Any>(), orders { getShoppingOrders() }) // refused: the kit drops the order

        buy(bridge, "p3")
        server.state.paid("paid-token", "p3")
        runBlocking(Dispatchers.IO) { BillingRepository.validateShoppingOrder(orders { getShoppingOrders() }.single(), "paid-token") }
        assertTrue(orders { getShoppingOrders() }.single().deliveredAt > 0)
    }

    /** The store's answer as the page receives it. */
    private fun answered(page: WebView, code: String) = shadowOf(page).lastLoadedUrl.contains("onPurchaseResult(\"$code\"")

    @Test fun aPendingOrderBlocksBuyingUntilItExpires() {
        val (page, bridge) = openStore()
        buy(bridge, "p3")
        orders { updateWithPurchaseTokenOnly(getLastShoppingOrder(), "pending-token") } // Play took the order, not yet paid
        buy(bridge, "p3")
        await("the 7000 answer") { answered(page, "7000") }
        orders { update(getLastShoppingOrder().apply { createdAt -= 6 * 60_000 }) }
        page.loadUrl("about:blank")
        buy(bridge, "p3")
        assertFalse(answered(page, "7000"))
        assertEquals(null, orders { getShoppingOrders() }.single().purchaseToken) // the stale order gave way to a new one
    }
}
