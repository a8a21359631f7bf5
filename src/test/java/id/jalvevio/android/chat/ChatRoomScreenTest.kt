/*
 * Opens ChatRoomActivity under Robolectric against a fresh StubServer for each test and drives it
 * as a user would: typing, long-pressing rows, tapping selection actions and confirming dialogs.
 * Setup signs the first user in through AppPrefs and the chat SDK and gets the single room with
 * the second user. Other users act by posting straight to the server with their own tokens, while
 * the app stays signed in as the first. Results are checked in the server's recorded state and in
 * the visible texts of the chat list, with await polling while it advances the main looper in
 * small steps.
 */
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
import id.jalvevio.android.ui.search.SearchActivity
import id.jalvevio.android.ui.chat.adapter.HolderText
import id.jalvevio.android.ui.chat.contact_info.ContactInfoActivity
import id.jalvevio.android.ui.chat.contact_info.SingleContactInfo
import id.jalvevio.data.utils.ChCrypto
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import org.junit.After
import org.junit.Assert.fail
import org.junit.Assert.assertNotEquals
import org.json.JSONObject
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
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.ActionMenuItemView
import android.content.ClipboardManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The chat room screen (ChatRoomActivity) opened as the main chat list opens it, Ana writing to Budi. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w720dp-h1280dp")
// Its own sandbox: the room logs the sticker kit in, whose clients keep the first server they read.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatRoomScreenTest {
    private val server = StubServer.start(0).also { System.setProperty("jalvevio.server", it.baseUrl()) }
    private lateinit var ana: State.User
    private lateinit var budi: State.User
    private lateinit var room: PeldavikChatRoom
    /**
     * Holds the room screen opened last, so stop can tear it down; it stays null when a test opens
     * none.
     */
    private var controller: ActivityController<ChatRoomActivity>? = null

    /**
     * The room comes from chatUser called as the first user, so every test starts in that
     * one-to-one room with the second user.
     */
    @Before fun signInAna() {
        ana = AppRoutes.addUser(server.state, "08130001", "Ana")
        budi = AppRoutes.addUser(server.state, "08130002", "Budi")
        signIn(ana)
        room = PeldavikApi.getInstance().chatUser(budi.email, null).toBlocking().first()
    }

    @After fun stop() {
        // The null checks skip the lifecycle calls in tests that never opened a room. The server
        // is stopped and the property cleared only after the screen is gone.
        controller?.pause()?.stop()?.destroy()
        stopKoin(); PeldavikCore.clearUser(); server.stop(); System.clearProperty("jalvevio.server")
    }

    private fun signIn(u: State.User) {
        // The CaUser gets the server token in both token fields and is stored as JSON under the
        // "user" key of AppPrefs.
        val user = CaUser(u.id, u.token, u.token, u.name, u.phone, null, null, null, false, null, "", null, "", u.email, false)
        GlobalContext.get().get<AppPrefs>().setValue("user", Gson().toJson(user))
        // The previous SDK user is cleared first, so tests that switch users start each sign-in
        // from no account. The sign-in counts as done once the SDK account carries this user's
        // email.
        PeldavikCore.clearUser()
        PeldavikCore.setUserWithIdentityToken(u.token, object : PeldavikCore.SetUserListener {
            override fun onSuccess(peldavikAccount: PeldavikAccount) {}
            override fun onError(throwable: Throwable) { throw throwable }
        })
        await("sign-in of ${u.name}") { PeldavikCore.getPeldavikAccount()?.email == u.email }
    }

    private fun await(what: String, check: () -> Boolean) {
        // Polls check for up to 15 seconds. Each round advances the paused main looper by 50 ms of
        // its clock, which runs due tasks and delayed posts, then sleeps 20 ms of real time so
        // server and network threads can progress.
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Opens the room with the extras MainChatFragment.onRoomClick passes. */
    private fun open(r: PeldavikChatRoom = room): ChatRoomActivity {
        // Carries the room and the comments the SDK's local store already holds for it.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity::class.java)
            .putExtra("room", r)
            .putExtra("comments", ArrayList(PeldavikCore.getDataStore().getComments(r.id)))
        // setup() runs create, start and resume. The new controller replaces any earlier one in
        // the field, so stop tears down only the last screen opened.
        controller = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup()
        return controller!!.get()
    }

    /**
     * Collects, depth-first, the text of every TextView in the chat list whose own visibility is
     * VISIBLE. Unlike texts, a view inside a hidden parent still counts.
     */
    private fun shownTexts(activity: ChatRoomActivity): List<String> {
        val rv = activity.findViewById<RecyclerView>(R.id.rv_chat_room)
        val out = ArrayList<String>()
        fun walk(v: android.view.View) {
            if (v is android.widget.TextView && v.visibility == android.view.View.VISIBLE) out.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(rv)
        return out
    }

    /** The list row showing [text]: its RecyclerView child. */
    private fun row(activity: ChatRoomActivity, text: String): View {
        // Only direct children of the list are checked, so the message must be bound to a row that
        // is laid out now. A miss fails with every shown text in its message.
        val rv = activity.findViewById<RecyclerView>(R.id.rv_chat_room)
        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i)
            if (texts(child).contains(text)) return child
        }
        throw AssertionError("no row shows '$text' in ${shownTexts(activity)}")
    }

    /**
     * Keeps only TextViews for which isShown holds, meaning the view and all its ancestors are
     * visible.
     */
    private fun texts(v: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(v)
        return out
    }

    /** A long press on [view], as a finger holding it: the chat list's selection starts. */
    private fun longPress(activity: ChatRoomActivity, view: View) {
        val rv = activity.findViewById<RecyclerView>(R.id.rv_chat_room)
        // A child's left and top are in the list's coordinates, so this centre is where the list
        // receives the touch.
        val x = view.left + view.width / 2f
        val y = view.top + view.height / 2f
        // Both events use the same down time t, as the events of one gesture do.
        val t = SystemClock.uptimeMillis()
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Holding for 800 ms of looper time, longer than the platform's long-press timeout, lets
        // the pending long-press callback fire before the up event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        rv.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps an item of the selection bar that opened over the toolbar. */
    private fun tapSelectionAction(activity: ChatRoomActivity, id: Int) {
        // Searches the whole window from the decor view, since the selection bar sits over the
        // toolbar and not inside the list. It matches on the menu item id.
        fun find(v: View): ActionMenuItemView? = when {
            v is ActionMenuItemView && v.itemData.itemId == id -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val item = find(activity.window.decorView) ?: throw AssertionError("action $id not offered")
        // An action that exists but is not shown fails here instead of being clicked.
        assertTrue("action $id shown", item.isShown)
        item.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Takes the latest dialog as an appcompat AlertDialog, presses its positive button and runs
     * what the click posts.
     */
    private fun confirmDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(activity: ChatRoomActivity, text: String) {
        activity.findViewById<EditText>(R.id.et_chat).setText(text)
        // Idled so the text watchers, and whatever they post, run before the caller checks buttons
        // or the mention list.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun sendFromInput(activity: ChatRoomActivity, text: String) {
        type(activity, text)
        // There is no idle after the click; callers await the result on the server or on screen.
        activity.findViewById<View>(R.id.btn_send).performClick()
    }

    /** The server's comments, copied while its handler threads may still be adding. */
    private fun comments(): List<State.Comment> {
        // Handler threads may add to the list during the copy. A ConcurrentModificationException
        // is swallowed and the copy retried until one pass completes.
        while (true) try { return ArrayList(server.state.comments) } catch (e: ConcurrentModificationException) {}
    }

    /**
     * Finds the comment in the room whose decrypted message equals text; comments that fail to
     * decrypt count as no match. singleOrNull gives null both for no match and for two equal
     * texts, so each test sends a given text once.
     */
    private fun stored(text: String, r: PeldavikChatRoom = room) =
        comments().singleOrNull { it.roomId == r.id && runCatching { ChCrypto.aesDecrypt(it.message, r.id) }.getOrNull() == text }

    @Test fun opensTheRoomAndSeesItsMessages() {
        // The second user signs in only to post through the SDK API, and the first signs back in
        // before the room opens.
        signIn(budi)
        PeldavikApi.getInstance().sendMessage(ChCrypto.aesEncrypt(PeldavikComment.generateMessage(room.id, "halo Ana"))).toBlocking().first()
        signIn(ana)
        val activity = open()
        await("Budi's message on screen") { shownTexts(activity).contains("halo Ana") }
    }

    @Test fun sendsTypedTextStoredEncryptedAndShownDecrypted() {
        val activity = open()
        sendFromInput(activity, "apa kabar Budi")
        await("the sent text on the server") { stored("apa kabar Budi") != null }
        // The server must hold something other than the typed text, while the screen shows the
        // plain text.
        assertNotEquals("apa kabar Budi", stored("apa kabar Budi")!!.message)
        await("the sent text on screen") { shownTexts(activity).contains("apa kabar Budi") }
        await("the input cleared") { activity.findViewById<EditText>(R.id.et_chat).text.isEmpty() }
    }

    /** A room opened from this one (a member's chat) and closed again: this room is the open one again, with its members, and what is sent here goes to it. */
    @Test fun sendsToItsOwnRoomAfterAnotherRoomOpenedFromItClosed() {
        val cici = AppRoutes.addUser(server.state, "08130003", "Cici")
        val ciciRoom = PeldavikApi.getInstance().chatUser(cici.email, null).toBlocking().first()
        val activity = open()
        val budiScreen = controller!!
        // roomMember is shared by all ChatRoomActivity instances, so opening the third user's room
        // replaces it, and the restored screen has to load its own members again.
        await("Budi's room loaded") { ChatRoomActivity.roomMember.any { it.email == budi.email } }
        // The lifecycle order matches what happens when one screen opens another: the first
        // pauses, the second is created and resumed, then the first stops. Going back, the second
        // pauses, the first restarts and resumes, and the second stops and is destroyed.
        budiScreen.pause()
        open(ciciRoom)
        budiScreen.stop()
        await("Cici's room loaded") { ChatRoomActivity.roomMember.any { it.email == cici.email } }
        controller!!.pause()
        budiScreen.restart().resume()
        controller!!.stop().destroy()
        // Put back in the field so stop tears down the restored screen; the other one is already
        // destroyed.
        controller = budiScreen
        assertEquals(setOf(ana.email, budi.email), ChatRoomActivity.roomMember.map { it.email }.toSet())
        // The stored in_room_id must point back at this room; 0 is what the read returns when the
        // key is absent.
        assertEquals(room.id, GlobalContext.get().get<AppPrefs>().getLongValue("in_room_id", 0L))
        sendFromInput(activity, "lagi di sini")
        await("the text in Budi's room") { stored("lagi di sini") != null }
    }

    @Test fun anEmptyInputOffersNoSend() {
        val activity = open()
        type(activity, "a")
        // One character shows the send button. Clearing the input hides it and shows the record
        // button in its place.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_send).visibility)
        type(activity, "")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_send).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_record).visibility)
    }

    @Test fun repliesToASelectedMessage() {
        val activity = open()
        sendFromInput(activity, "makan?")
        await("the first text on screen") { stored("makan?") != null && shownTexts(activity).contains("makan?") }
        // The long press starts the selection, whose reply action shows the reply placeholder
        // above the input.
        longPress(activity, row(activity, "makan?"))
        tapSelectionAction(activity, R.id.ca_chatroom_activity_reply_menu)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.reply_placeholder).visibility)
        sendFromInput(activity, "ayo")
        await("the reply on the server") { stored("ayo") != null }
        val reply = stored("ayo")!!
        // The reply is stored with type reply, and its JSON payload names the server id of the
        // original comment.
        assertEquals("reply", reply.type)
        assertEquals(stored("makan?")!!.id, JSONObject(reply.payload).getLong("replied_comment_id"))
    }

    @Test fun copiesAMessage() {
        val activity = open()
        sendFromInput(activity, "nomor 0812")
        await("the text on screen") { stored("nomor 0812") != null && shownTexts(activity).contains("nomor 0812") }
        longPress(activity, row(activity, "nomor 0812"))
        tapSelectionAction(activity, R.id.ca_chatroom_activity_copy_menu)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The first item of the copied clip holds the plain message text.
        assertEquals("nomor 0812", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test fun deletesOwnMessage() {
        val activity = open()
        sendFromInput(activity, "salah kirim")
        await("the text on screen") { stored("salah kirim") != null && shownTexts(activity).contains("salah kirim") }
        longPress(activity, row(activity, "salah kirim"))
        tapSelectionAction(activity, R.id.ca_chatroom_activity_delete_menu)
        confirmDialog()
        // Deletion is recorded as a flag on the stored comment, which therefore still exists for
        // stored to find.
        await("the deletion on the server") { stored("salah kirim")?.deleted == true }
        await("the row gone") { !shownTexts(activity).contains("salah kirim") }
    }

    @Test fun pinsAndUnpinsAMessageWithThePinBar() {
        val activity = open()
        sendFromInput(activity, "penting")
        await("the text on screen") { stored("penting") != null && shownTexts(activity).contains("penting") }
        longPress(activity, row(activity, "penting"))
        tapSelectionAction(activity, R.id.ca_chatroom_activity_pin_menu)
        confirmDialog()
        val bar = activity.binding.viewPinChat
        // The pin bar shows the sender's name and the text joined by ": ". Both pinning and
        // unpinning ask for confirmation first.
        await("the pin bar") { bar.isShown && activity.binding.textView22.text.toString() == "Ana: penting" }
        activity.findViewById<View>(R.id.btn_unpin_chat).performClick()
        confirmDialog()
        await("the pin bar gone") { !bar.isShown }
    }

    @Test fun clearsTheChat() {
        val activity = open()
        sendFromInput(activity, "satu")
        await("the text on screen") { stored("satu") != null && shownTexts(activity).contains("satu") }
        // The clear action comes from the options menu. The server records it under the room id
        // and the user's email joined by a colon.
        shadowOf(activity).clickMenuItem(R.id.chat_clear)
        await("the cleared room") { server.state.clearedUpTo.containsKey(room.id.toString() + ":" + ana.email) }
        await("the list emptied") { !shownTexts(activity).contains("satu") }
    }

    /** One chat-server call made from [u]'s own device. */
    private fun postAs(u: State.User, path: String, body: JSONObject) {
        // Plain HTTP with the app id and the other user's token, so the server treats the call as
        // that user's while the app stays signed in as the first. Reading responseCode sends the
        // request, and any code but 200 fails.
        val c = java.net.URL(server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("X-Peldavik-App-Id", PeldavikCore.getAppId())
        c.setRequestProperty("X-Peldavik-Token", u.token)
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        assertEquals(200, c.responseCode)
    }

    /**
     * Creates a group named Keluarga as the signed-in user with the given members. The creator
     * counts as a member too, so a group with two others has three.
     */
    private fun group(vararg members: State.User): PeldavikChatRoom =
        PeldavikApi.getInstance().createGroupChat("Keluarga", members.map { it.email }, null, null).toBlocking().first()

    @Test fun seesTheOtherSideTyping() {
        val activity = open()
        // Waits until both members are loaded before the second user's typing event is posted.
        await("the room's members") { ChatRoomActivity.roomMember.size == 2 }
        postAs(budi, "/api/v2/sdk/typing", JSONObject().put("room_id", room.id).put("typing", true))
        await("the typing line") { activity.binding.txtStatus.text.toString() == activity.getString(R.string.chatroom_on_typing) }
    }

    @Test fun theOtherSideReadingTheLastMessageMarksEveryOwnMessageRead() {
        // Two texts go out through the SDK API and land in the local store, from which they travel
        // to the screen in the intent.
        for (text in listOf("satu", "dua")) PeldavikApi.getInstance().sendMessage(ChCrypto.aesEncrypt(PeldavikComment.generateMessage(room.id, text))).toBlocking().first()
        // The comments travel in the intent parcelled, as on a device: copies of the stored ones.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity::class.java).putExtra("room", room)
            .putExtra("comments", ArrayList(PeldavikCore.getDataStore().getComments(room.id)))
        // Writing the intent to a parcel and reading it back gives the screen copies of the stored
        // comments, as on a device, instead of the same objects.
        val p = android.os.Parcel.obtain()
        intent.writeToParcel(p, 0); p.setDataPosition(0)
        controller = Robolectric.buildActivity(ChatRoomActivity::class.java, Intent.CREATOR.createFromParcel(p)).setup()
        p.recycle()
        val activity = controller!!.get()
        sendFromInput(activity, "tiga")
        await("the last one sent") { stored("tiga") != null && shownTexts(activity).containsAll(listOf("satu", "dua", "tiga")) }
        // The second user reports the third comment, the last one, as read. Every own comment up
        // to it, including the two parcelled copies, must turn read.
        postAs(budi, "/api/v2/sdk/update_comment_status", JSONObject().put("room_id", room.id).put("last_comment_read_id", stored("tiga")!!.id))
        val data = activity.mAdapter.data
        // The adapter's data is indexed from 0 until size(). It must hold exactly three items, all
        // in STATE_READ.
        await("all three read") { (0 until data.size()).map { data[it] }.let { all -> all.size == 3 && all.all { it.state == PeldavikComment.STATE_READ } } }
    }

    @Test fun aMessageWhoseNotificationFailsStallsNoLaterEvent() {
        val cici = AppRoutes.addUser(server.state, "08130003", "Cici")
        // Cici's avatar is a file that is no image, so the notification of her message fails to load it.
        val upload = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
            .addFormDataPart("avatar", "me.png", okhttp3.RequestBody.create(null, "no image")).build()
        // Uploads a form part named avatar whose body is plain text, so the third user's avatar is
        // no image. use closes the response.
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(server.baseUrl() + "/api/v1/me/update_avatar")
            .header("Authorization", cici.token).post(upload).build()).execute().use { assertEquals(200, it.code) }
        val ciciRoom = PeldavikApi.getInstance().chatUser(cici.email, null).toBlocking().first()
        val activity = open()
        await("the room's members") { ChatRoomActivity.roomMember.size == 2 }
        // A message from the third user arrives in a room that is not open here, and right after
        // it the second user starts typing in the open room. The typing line must still appear.
        postAs(cici, "/api/v2/sdk/post_comment", JSONObject().put("room_id", ciciRoom.id).put("unique_temp_id", "cici-1").put("message", "halo"))
        postAs(budi, "/api/v2/sdk/typing", JSONObject().put("room_id", room.id).put("typing", true))
        await("the typing line") { activity.binding.txtStatus.text.toString() == activity.getString(R.string.chatroom_on_typing) }
    }

    @Test fun mentionsAMemberInAGroup() {
        val cici = AppRoutes.addUser(server.state, "08130003", "Cici")
        val g = group(budi, cici)
        val activity = open(g)
        await("the group's members") { ChatRoomActivity.roomMember.size == 3 }
        // The partial name after @ filters the mention list down to one row, the third user.
        type(activity, "halo @Ci")
        val list = activity.binding.bottomSheet.rvMention
        await("the mention list with Cici") { list.isShown && list.childCount == 1 && texts(list).contains("Cici") }
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Picking the row completes the name and adds a trailing space.
        assertEquals("halo @Cici ", activity.findViewById<EditText>(R.id.et_chat).text.toString())
        activity.findViewById<View>(R.id.btn_send).performClick()
        // On the server the mention is stored as @ followed by the member's email in square
        // brackets.
        await("the mention on the server") {
            comments().any { it.roomId == g.id && ChCrypto.aesDecrypt(it.message, g.id)?.startsWith("halo @[${cici.email}]") == true }
        }
        // In the bubble and quoted for a reply, the mention reads as the member's name; a tap on it opens the member.
        await("the sent mention") { shownTexts(activity).any { it.startsWith("halo @Cici") } }
        val sent = shownTexts(activity).first { it.startsWith("halo @Cici") }
        // The bubble text is a Spanned. "halo " is five characters, so the clickable span covering
        // index 5 to 6 starts at the @ of the mention, and clicking it starts an activity with the
        // member's email as an extra.
        val bubble = (activity.findViewById<RecyclerView>(R.id.rv_chat_room).getChildViewHolder(row(activity, sent)) as HolderText).binding.textTo.chatText
        (bubble.text as android.text.Spanned).getSpans(5, 6, android.text.style.ClickableSpan::class.java).single().onClick(bubble)
        assertEquals(cici.email, shadowOf(activity).nextStartedActivity.getStringExtra("email"))
        longPress(activity, row(activity, sent))
        tapSelectionAction(activity, R.id.ca_chatroom_activity_reply_menu)
        // The reply quote shows the name form of the mention, not the bracketed email.
        assertEquals("halo @Cici", activity.binding.bottomSheet.replyPlaceholder.msgReply.text.toString().trim())
    }

    @Test fun opensContactInfoFromAGroupMessageAndBlocksTheContact() {
        val g = group(budi)
        // The second user posts in the group, then the first signs back in and opens it, so the
        // message shows from the other side.
        signIn(budi)
        PeldavikApi.getInstance().sendMessage(ChCrypto.aesEncrypt(PeldavikComment.generateMessage(g.id, "rapat jam 7"))).toBlocking().first()
        signIn(ana)
        val activity = open(g)
        await("Budi's message") { shownTexts(activity).contains("rapat jam 7") }
        val rv = activity.findViewById<RecyclerView>(R.id.rv_chat_room)
        (rv.getChildViewHolder(row(activity, "rapat jam 7")) as HolderText).binding.textFrom.tvSender.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val options = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The first option of the dialog opened by the sender's name starts ContactInfoActivity,
        // which is then built from the started intent.
        options.performItemClick(null, 0, 0)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ContactInfoActivity::class.java.name, started.component!!.className)
        val info = Robolectric.buildActivity(ContactInfoActivity::class.java, started).setup().get()
        info.findViewById<View>(R.id.btn_block).performClick()
        // A block is kept as the blocker's email, a colon, then the blocked user's email.
        await("the block on the server") { server.state.blocks.contains(ana.email + ":" + budi.email) }
    }

    @Test fun blocksTheContactFromTheRoomsContactInfo() {
        val activity = open()
        // The toolbar opens the contact info once the room has loaded Budi's profile.
        await("the contact info") { activity.binding.toolbar.performClick(); shadowOf(activity).peekNextStartedActivity() != null }
        // peekNextStartedActivity leaves the intent in place during the await; nextStartedActivity
        // then takes it.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SingleContactInfo::class.java.name, started.component!!.className)
        val info = Robolectric.buildActivity(SingleContactInfo::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The block button must be enabled once idling has let the screen load.
        assertTrue(info.binding.btnBlock.isEnabled)
        info.binding.btnBlock.performClick()
        await("the block on the server") { server.state.blocks.contains(ana.email + ":" + budi.email) }
    }

    @Test fun showsABotsButtonsAndItsButtonPostsBack() {
        // A buttons message from the second user, whose single postback button carries the payload
        // answer yes.
        val buttons = JSONObject().put("text", "Lanjut?").put("buttons", org.json.JSONArray().put(JSONObject()
            .put("label", "Ya").put("postback_text", "Ya").put("type", "postback").put("payload", JSONObject().put("answer", "yes"))))
        postAs(budi, "/api/v2/sdk/post_comment", JSONObject().put("room_id", room.id).put("unique_temp_id", "bot-1")
            .put("message", "Lanjut?").put("type", "buttons").put("payload", buttons))
        val activity = open()
        await("the bot's button") { shownTexts(activity).contains("Ya") }
        fun find(v: View): View? = when {
            // Only a TextView with the label and a click listener matches, so a label inside a
            // non-clickable view is skipped.
            v is TextView && v.text.toString() == "Ya" && v.hasOnClickListeners() -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        find(activity.findViewById(R.id.rv_chat_room))!!.performClick()
        await("the postback on the server") { comments().any { it.type == "button_postback_response" } }
        // The postback is posted as a comment of type button_postback_response, whose payload is
        // the button's payload.
        assertEquals("yes", JSONObject(comments().single { it.type == "button_postback_response" }.payload).getString("answer"))
    }

    @Test fun showsABotsCardAndCarouselAndACardButtonPostsBack() {
        val pick = JSONObject().put("label", "Pesan").put("postback_text", "Pesan").put("type", "postback").put("payload", JSONObject().put("menu", "nasi"))
        // A card with one postback button and empty image and url fields; then a carousel whose
        // single card has a default action and no buttons.
        val card = JSONObject().put("title", "Nasi Goreng").put("description", "Pedas").put("text", "Menu hari ini").put("image", "").put("url", "")
            .put("buttons", org.json.JSONArray().put(pick))
        val carousel = JSONObject().put("cards", org.json.JSONArray().put(JSONObject().put("title", "Mie Ayam").put("description", "Hangat").put("image", "")
            .put("default_action", JSONObject().put("type", "postback").put("postback_text", "Mie").put("payload", JSONObject()))
            .put("buttons", org.json.JSONArray())))
        postAs(budi, "/api/v2/sdk/post_comment", JSONObject().put("room_id", room.id).put("unique_temp_id", "bot-card")
            .put("message", "Menu hari ini").put("type", "card").put("payload", card))
        postAs(budi, "/api/v2/sdk/post_comment", JSONObject().put("room_id", room.id).put("unique_temp_id", "bot-carousel")
            .put("message", "Pilihan lain").put("type", "carousel").put("payload", carousel))
        val activity = open()
        await("the card and the carousel") { shownTexts(activity).containsAll(listOf("Nasi Goreng", "Pesan", "Mie Ayam", "Hangat")) }
        val rv = activity.findViewById<RecyclerView>(R.id.rv_chat_room)
        // Each message is drawn by its own holder type: the incoming card holder and the incoming
        // carousel holder.
        assertTrue(rv.getChildViewHolder(row(activity, "Nasi Goreng")) is id.jalvevio.android.ui.chat.adapter.HolderCardMessageFrom)
        assertTrue(rv.getChildViewHolder(row(activity, "Mie Ayam")) is id.jalvevio.android.ui.chat.adapter.HolderCarouselFrom)
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == "Pesan" && v.hasOnClickListeners() -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // The search starts at the card's row, so only its Pesan button can match.
        find(row(activity, "Nasi Goreng"))!!.performClick()
        await("the postback on the server") { comments().any { it.type == "button_postback_response" } }
        assertEquals("nasi", JSONObject(comments().single { it.type == "button_postback_response" }.payload).getString("menu"))
    }

    @Test fun showsAnOwnCarouselWhoseCardHasNoDefaultAction() {
        val carousel = JSONObject().put("cards", org.json.JSONArray().put(JSONObject().put("title", "Soto").put("description", "Segar").put("image", "")
            .put("buttons", org.json.JSONArray())))
        // Posted with the signed-in user's own token, so the carousel shows on the sender's side;
        // its card has no default_action key.
        postAs(ana, "/api/v2/sdk/post_comment", JSONObject().put("room_id", room.id).put("unique_temp_id", "own-carousel")
            .put("message", "Pilihan").put("type", "carousel").put("payload", carousel))
        val activity = open()
        await("the own carousel") { shownTexts(activity).containsAll(listOf("Soto", "Segar")) }
    }

    @Test fun opensARoomHoldingABotsFormAndShowsItsQuestion() {
        val form = JSONObject().put("type", "form").put("content", JSONObject().put("title", "Survei").put("forms", org.json.JSONArray()
            .put(JSONObject().put("key", "nama").put("question", "Siapa nama Anda?").put("type", "text").put("options", org.json.JSONArray()))))
        // The form travels as a custom comment whose payload type is form, and both its title and
        // its question must show.
        postAs(budi, "/api/v2/sdk/post_comment", JSONObject().put("room_id", room.id).put("unique_temp_id", "bot-form")
            .put("message", "Survei").put("type", "custom").put("payload", form).put("extras", JSONObject()))
        val activity = open()
        await("the form and its question") { shownTexts(activity).containsAll(listOf("Survei", "Siapa nama Anda?")) }
    }

    /** Forwarding: the chosen message goes through the chat picker, which lists chats, contacts and groups, into Cici's chat and a group. */
    @Test fun forwardsASelectedMessageToTheChatPicker() {
        val cici = AppRoutes.addUser(server.state, "08130003", "Cici")
        // Syncs the third user's number into the signed-in user's contacts on the server. The
        // remote contacts use case then loads them into the app, so the picker lists the third
        // user as a contact.
        val sync = java.net.URL(server.baseUrl() + "/api/v3/contacts/sync").openConnection() as java.net.HttpURLConnection
        sync.requestMethod = "POST"; sync.doOutput = true
        sync.setRequestProperty("Content-Type", "application/json"); sync.setRequestProperty("Authorization", ana.token)
        sync.outputStream.use { it.write("""{"contact":[{"phone_number":"08130003","name":"Cici"}]}""".toByteArray()) }
        assertEquals(200, sync.responseCode)
        kotlinx.coroutines.runBlocking { GlobalContext.get().get<id.jalvevio.domain.usecases.contact.GetRemoteContactUseCase>().invoke(null, null) }
        val family = group(cici)
        val activity = open()
        sendFromInput(activity, "undangan")
        await("the text on screen") { stored("undangan") != null && shownTexts(activity).contains("undangan") }
        longPress(activity, row(activity, "undangan"))
        // The intent as a device carries it: parcelled as it is sent, before the room clears the
        // selection list it hands over (Robolectric alone keeps that live list in the intent).
        var sent: Intent? = null
        // Called on each activity start while registered. Returning null lets the start go ahead,
        // and sent keeps a parcelled copy of the intent.
        val monitor = object : android.app.Instrumentation.ActivityMonitor() {
            override fun onStartActivity(intent: Intent): android.app.Instrumentation.ActivityResult? {
                val p = android.os.Parcel.obtain()
                intent.writeToParcel(p, 0); p.setDataPosition(0)
                sent = Intent.CREATOR.createFromParcel(p); p.recycle()
                return null
            }
        }
        // Activity keeps its Instrumentation in the private field mInstrumentation, reached here
        // by reflection so the monitor can be registered only around the forward tap.
        val instrumentation = org.robolectric.util.ReflectionHelpers.getField<android.app.Instrumentation>(activity, "mInstrumentation")
        instrumentation.addMonitor(monitor)
        tapSelectionAction(activity, R.id.ca_chatroom_activity_forward_menu)
        instrumentation.removeMonitor(monitor)
        val started = shadowOf(activity).nextStartedActivity
        // The started intent is checked for the picker and its forward flag, but the picker is
        // built from the parcelled copy in sent.
        assertEquals(SearchActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("forward", false))
        val pickerController = Robolectric.buildActivity(SearchActivity::class.java, sent!!).setup()
        val picker = pickerController.get()
        val list = picker.binding.rvSearch
        fun pick(position: Int) {
            // findViewHolderForAdapterPosition finds only holders of laid-out rows. After the
            // scroll, the list is therefore measured and laid out at 720 by 1280 twice before the
            // lookup.
            list.scrollToPosition(position)
            repeat(2) {
                list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 720, 1280)
            }
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Dividers and entries: chats (Budi's), contacts (Cici), groups (Keluarga).
        await("the chats, contacts and groups listed") { list.adapter!!.itemCount == 6 }
        // With a divider before each section, the list reads: chats divider, the second user's
        // chat, contacts divider, the third user, groups divider, the group. Position 3 is
        // therefore the third user.
        pick(3) // Cici
        picker.binding.etSearch.setText("Kel")
        await("the group found by its name") { list.adapter!!.itemCount == 4 } // single, contact and group dividers, Keluarga
        // After the filter the three dividers come first, so position 3 is the group.
        pick(3)
        picker.binding.fab.performClick()
        // The forward creates the one-to-one room with the third user. The rooms map is read under
        // the state's lock, and singleOrNull stays null until exactly one such room exists.
        val ciciRoom = { synchronized(server.state) { server.state.rooms.values.singleOrNull { it.type == "single" && it.participants.contains(ana.email) && it.participants.contains(cici.email) } } }
        val forwarded = { roomId: Long -> comments().any { it.roomId == roomId && runCatching { ChCrypto.aesDecrypt(it.message, roomId) }.getOrNull() == "undangan" } }
        // Both the new room and the group must hold the decrypted text.
        await("the message in Cici's chat and in the group") { ciciRoom()?.let { forwarded(it.id) } == true && forwarded(family.id) }
        await("the picker closed") { picker.isFinishing }
        // The picker has its own controller, which is not kept in the field, so it is torn down
        // here.
        pickerController.pause().stop().destroy()
    }
}
