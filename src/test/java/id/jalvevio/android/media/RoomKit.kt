/*
 * Holds the per-test fixture for chat-room tests: a local server started with port 0, two users
 * added to its state, and the chat SDK signed in. Helpers open screens, drive the attachment sheet
 * and read back what reached the server. start must run before anything else and stop after. stop
 * destroys every screen launched through openRoom or launch, newest first, then shuts down Koin,
 * the SDK's store and the server. idle and await pump the paused main looper and sleep in real
 * time, so work finishing on other threads can land.
 */
package id.jalvevio.android.media

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.R
import id.jalvevio.android.ui.attachment.document.AttachmentDocumentPreviewActivity
import id.jalvevio.domain.models.media.MediaBucketItem
import org.junit.Assert.assertEquals
import java.io.File
import id.jalvevio.android.ui.chat.bottomsheet.fragment.ChatAttachmentFragment
import com.google.gson.Gson
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.data.utils.ChCrypto
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.AppRoutes
import stubserver.State
import stubserver.StubServer
import java.time.Duration

/** The stand-in server, Ana signed in as the app signs in, and a room with Budi that the server holds. */
class RoomKit {
    /**
     * The base URL goes into a system property as the kit is built, and stop clears it.
     */
    val server: StubServer = StubServer.start(0).also { System.setProperty("jalvevio.server", it.baseUrl()) }
    val app = RuntimeEnvironment.getApplication()
    /**
     * Set by start; reading any of these before start throws.
     */
    lateinit var ana: State.User
    lateinit var budi: State.User
    lateinit var room: PeldavikChatRoom
    /** The screens opened, destroyed at the end so none stays registered on the EventBus for the next test. */
    val screens = mutableListOf<ActivityController<*>>()

    fun start(): RoomKit {
        ana = AppRoutes.addUser(server.state, "08130001", "Ana")
        budi = AppRoutes.addUser(server.state, "08130002", "Budi")
        // Budi has written first, so the room the main list opens holds a conversation.
        sdkSignIn(budi)
        // Looked up by the first user's email, this yields their shared room, and the greeting is
        // encrypted before it is sent.
        val first = PeldavikApi.getInstance().chatUser(ana.email, null).toBlocking().first()
        PeldavikApi.getInstance().sendMessage(ChCrypto.aesEncrypt(PeldavikComment.generateMessage(first.id, "halo Ana"))).toBlocking().first()
        val user = CaUser(ana.id, ana.token, ana.token, ana.name, ana.phone, null, null, null, false, null, "", null, "", ana.email, false)
        // The app's stored user is written under the key user through Koin's AppPrefs before the
        // SDK signs the first user in.
        GlobalContext.get().get<AppPrefs>().setValue("user", Gson().toJson(user))
        sdkSignIn(ana)
        // Fetched again as the first user, this is the same room that holds the greeting.
        room = PeldavikApi.getInstance().chatUser(budi.email, null).toBlocking().first()
        // Granted up front so no screen stops for a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        return this
    }

    private fun sdkSignIn(u: State.User) {
        // Clearing first keeps the wait below from passing on the account that was signed in
        // before.
        PeldavikCore.clearUser()
        PeldavikCore.setUserWithIdentityToken(u.token, object : PeldavikCore.SetUserListener {
            override fun onSuccess(peldavikAccount: PeldavikAccount) {}
            // Errors are rethrown on the callback's thread; if sign-in never completes, the await
            // ends by timeout.
            override fun onError(throwable: Throwable) { throw throwable }
        })
        // Polls until the SDK's account has this user's email.
        await("sign-in of ${u.name}") { PeldavikCore.getPeldavikAccount()?.email == u.email }
    }

    fun stop() {
        // Newest screen first; runCatching lets teardown go on when a screen is already finished
        // or fails to stop.
        screens.reversed().forEach { c -> runCatching { c.pause().stop().destroy() } }
        stopKoin()
        PeldavikCore.getDataStore().clear()
        PeldavikCore.clearUser()
        server.stop()
        System.clearProperty("jalvevio.server")
    }

    /** Opens the room as the main chat list does (`startActivity<ChatRoomActivity>("room" to room)`). */
    fun openRoom(): ChatRoomActivity {
        val intent = Intent(app, ChatRoomActivity::class.java).putExtra("room", room)
        // setup runs the lifecycle up to resume, and idle lets posted loading run.
        return Robolectric.buildActivity(ChatRoomActivity::class.java, intent).also { screens += it }.setup().get().also { idle() }
    }

    /** Taps an item of the room's attachment sheet: 1 gallery, 2 document, 3 contact, 4 audio, 5 location. */
    fun attach(activity: ChatRoomActivity, item: Int): Intent {
        activity.findViewById<View>(id.jalvevio.android.R.id.btn_attachment).performClick()
        idle()
        // The sheet's root children are the items in order, so item n is child n - 1.
        val sheet = activity.supportFragmentManager.fragments.single { it is ChatAttachmentFragment }
        (sheet.requireView() as ViewGroup).getChildAt(item - 1).performClick()
        idle()
        // Drops the request from the plain started queue as well, so a later nextStartedActivity
        // in a test sees only screens started afterwards.
        shadowOf(activity).nextStartedActivity
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    /**
     * Every screen goes into screens so that stop can destroy it.
     */
    inline fun <reified A : Activity> launch(intent: Intent): A =
        Robolectric.buildActivity(A::class.java, intent).also { screens += it }.setup().get().also { idle() }

    /** The room's comments on the server, decrypted as the app shows them, oldest first. */
    fun sent(type: String? = null): List<PeldavikComment> = synchronized(server.state) {
        server.state.comments.filter { it.roomId == room.id && !it.deleted && (type == null || it.type == type) }.map {
            // A message that aesDecrypt cannot read, returning null, is kept as stored.
            val c = PeldavikComment.generateMessage(room.id, ChCrypto.aesDecrypt(it.message, room.id) ?: it.message)
            c.uniqueId = it.uniqueId
            c.rawType = it.type
            // A missing payload becomes {} so that JSONObject can always parse it.
            c.extraPayload = it.payload ?: "{}"
            c
        }
    }

    /** The file comments of the room on the server, with the URLs the file manager gave them. */
    fun sentFiles() = sent("file_attachment")

    /** The comments the room's list shows. */
    fun shown(activity: ChatRoomActivity): List<PeldavikComment> = activity.mAdapter.data.let { d -> (0 until d.size()).map { d[it] } }

    /** Lays [list] out on a phone-sized screen so its rows exist. */
    fun layout(list: RecyclerView): RecyclerView {
        // An exact 1080 by 1920 pass; rows beyond that height get no view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /** Sends [image] as the gallery picker answers (its "result" list) and waits for its upload. */
    fun sendImage(activity: ChatRoomActivity, image: File) {
        // Counting first lets the wait work when the room already has files.
        val before = sentFiles().size
        val item = MediaBucketItem(fileName = image.name, extension = image.extension, filePath = image.path, fileSize = image.length(), isImage = true)
        shadowOf(activity).receiveResult(attach(activity, 1), Activity.RESULT_OK, Intent().putParcelableArrayListExtra("result", arrayListOf(item)))
        await("${image.name} on the server") { sentFiles().size == before + 1 }
    }

    /** Picks [doc] with the system picker, captions it in the preview, sends it and waits for its upload. */
    fun sendDocument(activity: ChatRoomActivity, doc: File, caption: String) {
        val before = sentFiles().size
        val picker = attach(activity, 2)
        // Confirms that the document item opened the system picker.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(doc)))
        idle()
        val previewIntent = shadowOf(activity).nextStartedActivityForResult.intent
        val preview = launch<AttachmentDocumentPreviewActivity>(previewIntent)
        // The caption goes into the preview's first EditText, found depth first.
        first<EditText>(preview.window.decorView).setText(caption)
        preview.findViewById<View>(R.id.btn_kirim).performClick()
        shadowOf(activity).receiveResult(previewIntent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        await("${doc.name} on the server") { sentFiles().size == before + 1 }
    }

    /** The first view of type [T] under [root], depth first. */
    inline fun <reified T : View> first(root: View): T = firstOrNull(root, T::class.java)!!

    /**
     * Checks root itself, then the children in order, recursively, returning the first match or
     * null; first turns null into an exception.
     */
    fun <T : View> firstOrNull(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) firstOrNull(root.getChildAt(i), type)?.let { return it }
        return null
    }

    fun idle() {
        // Three rounds, each advancing the looper clock 100 ms and then sleeping 20 ms of real
        // time so background threads can post their results.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
    }

    fun await(what: String, check: () -> Boolean) {
        // The deadline is 15 seconds of real time; the check runs before each round, so a
        // condition already true returns at once.
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            // fail throws, ending the test with the awaited item named in the message.
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
