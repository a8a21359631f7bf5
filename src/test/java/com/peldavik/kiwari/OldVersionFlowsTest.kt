/*
 * BareKiwari is a KiwariApp that skips the app's start-up and records the Receiver of each secure
 * upload before letting the upload run. OldVersionFlowsTest drives old screens and presenters
 * under Robolectric. It covers camera and gallery results in the upload form, an upload failure
 * after the user leaves, and paged link and document lists filtered by room. It also covers
 * pinning and unpinning, the stored call stage, a secure file's sender and unlock dialog, push
 * channels and a forwarded reply attachment. The helpers work together: show attaches a fragment,
 * nothing makes listener proxies that can report calls, and await idles the main looper until a
 * condition holds.
 */
package com.peldavik.kiwari

import android.app.Activity
import android.app.Application
import android.app.ProgressDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.jalvodex.id.jalvevio.R
import com.jalvodex.id.jalvevio.model.media.FileManager
import com.jalvodex.id.jalvevio.model.media.ModelMedia
import com.jalvodex.id.jalvevio.mvvm.SelectCallback
import com.jalvodex.id.jalvevio.mvvm.adapter.berkas.BerkasAdapter
import com.jalvodex.id.jalvevio.mvvm.adapter.link.LinkAdapter
import com.jalvodex.id.jalvevio.mvvm.viewmodel.LinkViewModel
import com.jalvodex.id.jalvevio.upload.FragmentUploadMedia
import com.jalvodex.id.jalvevio.view.MediaActivityCallback
import com.jalvodex.id.jalvevio.view.link.LinkFragment
import com.peldavik.kiwari.appmaster.model.DataManager
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService
import com.peldavik.kiwari.appmaster.ui.forwardmultiply.ForwardMultiplyPresenter
import com.peldavik.kiwari.appmaster.ui.main.MainMvpView
import com.peldavik.kiwari.appmaster.ui.main.MainPresenter
import com.peldavik.kiwari.appmaster.ui.main.call.IncomingCallActivity
import com.peldavik.kiwari.appmaster.ui.main.call.LocalStorage
import com.peldavik.kiwari.appmaster.util.PushNotificationUtil
import com.peldavik.kiwari.appmaster.util.RealTimeChatroomHandler
import com.peldavik.kiwari.custom.sdk.peldavik.SFTPeldavikComment
import com.peldavik.kiwari.custom.sdk.peldavik.SFTQiscustChatPresenter
import com.peldavik.kiwari.custom.ui.chatroom.dialog.JalvevioDialogSFT
import com.peldavik.meet.MeetTerminatedConfEvent
import com.peldavik.qisme.auth.data.local.QAuthCache
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import retrofit2.Callback
import rx.Observable
import sft.service.api.SFTApiService
import sft.service.api.entity.Receiver
import stubserver.AppRoutes
import stubserver.StubServer
import java.io.File
import java.io.Serializable
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.Executor

/** KiwariApp without its start-up (Play services, Realm, SDKs): only what the old screens read; notes each secure upload's receiver. */
class BareKiwari : KiwariApp() {
    /**
     * Receivers are recorded in the order the uploads start;
     * secureFileIsSentFromTheSignedInUsersNumber reads the first one.
     */
    val uploads = mutableListOf<Receiver>()
    private val sft = object : SFTApiService() {
        // Records the receiver first and then delegates, so the real upload still runs.
        override fun uploadFile(file: File?, extension: String?, username: String?, key: String?, callback: UploadCallback?, receiver: Receiver) {
            uploads += receiver
            super.uploadFile(file, extension, username, key, callback, receiver)
        }
    }
    /**
     * Any caller that gets the service through the application receives this recording instance.
     */
    override fun getSftApiService() = sft
    /**
     * super.onCreate is not called, so only INSTANCE and a chatroom handler over a DataManager
     * with null dependencies get set.
     */
    override fun onCreate() { INSTANCE = this; chatroomHandler = RealTimeChatroomHandler(DataManager(null, null, null)) }
    override fun onTerminate() {}
}

/** Old-version flows: an upload, pinned rooms, a call's stored stage and a secure file's sender. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OldVersionFlowsTest {
    /**
     * Each call creates a new activity that setup() has already resumed, and commitNow attaches
     * the fragment so requireView works immediately.
     */
    private fun <T : Fragment> show(fragment: T): T {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * The proxy returns null for every method, so it suits only interfaces whose methods return
     * void or objects; a method that returns a primitive would throw NullPointerException. heard
     * receives the method name and its arguments, or an empty array when there are none.
     */
    private inline fun <reified T> nothing(crossinline heard: (String, Array<Any?>) -> Unit = { _, _ -> }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> heard(m.name, a ?: arrayOf()); null } as T

    /**
     * Results may come from background threads and then be posted to the main thread. The loop
     * idles the main looper, sleeps 10 ms and checks again, and it fails with "no <what>" once
     * 5000 ms of wall-clock time have passed.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
    }

    @Test fun photoTakenWithTheCameraCanBeUploaded() {
        val fragment = show(FragmentUploadMedia())
        val view = fragment.requireView()
        val field = { id: Int -> view.findViewById<EditText>(id) }
        // Fills the sender, receiver and room fields with "1", "2" and "3".
        field(R.id.edtSenderId).setText("1"); field(R.id.edtReceiverId).setText("2"); field(R.id.edtRoomId).setText("3")
        val photo = File.createTempFile("JPEG_shot_", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Sets the private photo path as if the camera had been asked to write into this temporary
        // file.
        FragmentUploadMedia::class.java.getDeclaredField("currentPhotoPath").apply { isAccessible = true }.set(fragment, photo.path)

        // Request code 100 with RESULT_CANCELED must leave the filename field empty, and the same
        // code with RESULT_OK must fill it with the file's name, which has the form
        // JPEG_shot_<digits>.jpg.
        fragment.onActivityResult(100, Activity.RESULT_CANCELED, null) // a cancelled shot fills nothing
        assertEquals("", field(R.id.edtOriFilename).text.toString())
        fragment.onActivityResult(100, Activity.RESULT_OK, null)
        assertEquals("the upload's filename field", photo.name, field(R.id.edtOriFilename).text.toString())
    }

    @Test fun linkListKeepsOnlyThisRoomsEntries() {
        // Opens the link list for room 3 with a callback that does nothing.
        val fragment = show(LinkFragment.newInstance(3, nothing<MediaActivityCallback>()))
        // The second argument is used in two positions. link(1, "3") is the entry expected to stay
        // for room 3, and link(2, "9") is expected to be dropped.
        fun link(id: Long, receiver: String) = FileManager(id, "1", receiver, "today", receiver, "a", "a", "text", "",
            "0", "https://a/$id", "", "link", "", "", "", "", null)
        // A one-page source: the initial load returns both entries at position 0, and any later
        // range is empty.
        val source = object : PositionalDataSource<FileManager>() {
            override fun loadInitial(p: LoadInitialParams, cb: LoadInitialCallback<FileManager>) =
                cb.onResult(listOf(link(1, "3"), link(2, "9")), 0)
            override fun loadRange(p: LoadRangeParams, cb: LoadRangeCallback<FileManager>) = cb.onResult(emptyList())
        }
        // The direct executor runs the fetch and the notify on the calling thread, so the page is
        // filled before build() returns.
        val direct = Executor { it.run() }
        // Placeholders are off, so currentList holds only loaded items and no null slots.
        val page = PagedList.Builder(source, PagedList.Config.Builder().setPageSize(15).setEnablePlaceholders(false).build())
            .setFetchExecutor(direct).setNotifyExecutor(direct).build()
        // Uses the fragment-scoped LinkViewModel; the cast below relies on fileManagerList being a
        // MutableLiveData.
        val model = ViewModelProviders.of(fragment).get(LinkViewModel::class.java)
        (model.fileManagerList as MutableLiveData<PagedList<FileManager>>).value = page // a loaded page reaches the screen
        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.linkRecyclerView).adapter as LinkAdapter
        // Only id 1 is expected, because the entry for room 9 must not reach the list.
        assertEquals(listOf(1L), adapter.currentList.filterNotNull().map { (it as FileManager).id })
    }

    @Test fun unpinningShowsTheRoomsThatStayPinned() {
        val pinned = mutableListOf<Any?>()
        val presenter = MainPresenter(object : DataManager(null, null, null) {
            override fun deletePinChats(roomId: List<Long>) = Observable.just(JsonObject())
        })
        // Collects the first argument of each successPinChat call, which is the list the view is
        // given as pinned.
        presenter.attachView(nothing<MainMvpView> { name, args -> if (name == "successPinChat") pinned += args[0] })
        // Removing room 2 from [1, 2, 3] leaves [1, 3], and that list is expected to be shown
        // exactly once.
        presenter.removePinChats(listOf(2L), listOf(1L, 2L, 3L))
        await("pinned list") { pinned.isNotEmpty() }
        assertEquals(listOf(listOf(1L, 3L)), pinned)
    }

    @Test fun failedPinningIsNotShownAsPinned() {
        val heard = mutableListOf<String>()
        val presenter = MainPresenter(object : DataManager(null, null, null) {
            // Adding a pin fails with an IOException, as it would when offline.
            override fun addPinChats(pinChats: List<Long>) = Observable.error<JsonObject>(java.io.IOException("offline"))
        })
        presenter.attachView(nothing<MainMvpView> { name, _ -> heard += name })
        presenter.addPinChats(listOf(3L), listOf(1L))
        // Waits for whichever answer comes first, then expects that no success was reported.
        await("answer") { "successPinChat" in heard || "showToast" in heard }
        assertFalse("the failed pins are shown as pinned", "successPinChat" in heard)
    }

    /** Holds back the stand-in conference's at-once end, to deliver it later as a real call's end. */
    class HeldEnd {
        /**
         * Only the first event is held; once end is set, later events pass through untouched.
         */
        var end: MeetTerminatedConfEvent? = null
        /**
         * Priority 1 runs ahead of subscribers with the default priority 0. cancelEventDelivery
         * works here because the default thread mode delivers on the posting thread.
         */
        @Subscribe(priority = 1) fun hold(event: MeetTerminatedConfEvent) {
            if (end == null) { end = event; EventBus.getDefault().cancelEventDelivery(event) }
        }
    }

    @Test @Config(application = BareKiwari::class)
    fun acceptedCallsStageClearsWhenTheConferenceEndsLater() {
        val app = RuntimeEnvironment.getApplication()
        // Gives every data source an empty MediaInfo, which ShadowMediaPlayer needs before it will
        // play a source such as a ringtone.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val user = { name: String -> hashMapOf("fullname" to name, "avatar_url" to "", "peldavik_email" to "$name@x", "phone_number" to "0812") }
        // The call payload is nested under payload.payload, with Budi calling Ana for audio in
        // room 5.
        val payload = hashMapOf("payload" to hashMapOf("payload" to hashMapOf(
            "callee_user" to user("Ana"), "caller_user" to user("Budi"), "is_video" to false, "call_room_id" to 5)))
        val screen = Robolectric.buildActivity(IncomingCallActivity::class.java,
            Intent(app, IncomingCallActivity::class.java).putExtra("call_payload", payload as Serializable)).setup()
        // Registered after the screen is set up, so the end event that accepting the call produces
        // is caught here and not delivered yet.
        val held = HeldEnd().also { EventBus.getDefault().register(it) }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        screen.get().findViewById<android.view.View>(com.peldavik.qisme.appmaster.R.id.ll_accept).performClick()
        // Accepting the call is expected to store the stage "connected".
        assertEquals("connected", LocalStorage.getCallStage(app))
        screen.pause().stop().destroy() // accepting closes the ringing screen while the call goes on
        // held.end!! fails if accepting produced no end event; on this second post, hold lets the
        // event through to the other subscribers.
        EventBus.getDefault().post(held.end!!) // the call ends
        // EventBus.getDefault() is shared by the whole process, so the holder is removed before
        // other tests post events.
        EventBus.getDefault().unregister(held)
        // When the later end arrives, the stage is expected to return to "none" even though the
        // ringing screen is gone.
        assertEquals("none", LocalStorage.getCallStage(app))
    }

    @Test @Config(application = BareKiwari::class)
    fun secureFileIsSentFromTheSignedInUsersNumber() {
        val app = RuntimeEnvironment.getApplication() as BareKiwari
        // Publishes the server's base URL in a system property, which finally clears.
        val server = StubServer.start(0).also { System.setProperty("jalvevio.server", it.baseUrl()) }
        try {
            // Setting the private static INSTANCE to null drops any Creator cached from an earlier
            // test.
            RetrofitService.Creator::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
            val ana = AppRoutes.addUser(server.state, "+6281300001", "Ana")
            val budi = AppRoutes.addUser(server.state, "+6281300002", "Budi")
            QAuthCache.init(app); QAuthCache.phoneNumber = ana.phone; QAuthCache.accessToken = ana.token // Ana signed in
            PeldavikCore.setup(app, "kiwari")
            PeldavikCore.setUserWithIdentityToken(ana.token, object : PeldavikCore.SetUserListener {
                override fun onSuccess(peldavikAccount: PeldavikAccount) {}
                // Rethrows the sign-in error instead of ignoring it.
                override fun onError(throwable: Throwable) = throw throwable
            })
            await("chat sign-in") { PeldavikCore.hasSetupUser() }
            // Room 7 holds Ana and Budi as members, matched by email and username.
            val room = PeldavikChatRoom().apply {
                id = 7; member = listOf(ana, budi).map { u -> PeldavikRoomMember().apply { email = u.email; username = u.name } }
            }
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val file = File(app.cacheDir, "contract.txt").apply { writeText("terms") }
            SFTQiscustChatPresenter(nothing<SFTQiscustChatPresenter.View>(), room, activity).sendFile(file, room, null)
            await("upload") { app.uploads.isNotEmpty() }
            // The upload is expected to go from the signed-in user's phone (Ana) to the other
            // member's phone (Budi).
            assertEquals(listOf(ana.phone, budi.phone), listOf(app.uploads[0].from, app.uploads[0].to))
        } finally {
            // Clearing the user, stopping the server and removing the property all run even when
            // the test fails.
            PeldavikCore.clearUser(); server.stop(); System.clearProperty("jalvevio.server")
        }
    }

    @Test fun recycledDocumentRowOfAnotherRoomShowsNoOldFile() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Builds rows where the room string fills two positions and the file is named "<id>.pdf".
        fun doc(id: Long, room: String) = FileManager(id, "1", room, "today", room, "$id.pdf", "$id.pdf", "pdf", "pdf",
            "1", "https://a/$id", "", "doc", "", "", "", "", null)
        // The two rows are added straight to the list the adapter reads, with no diffing.
        val adapter = BerkasAdapter(null, activity, nothing<SelectCallback>(), null).apply { setRoomId(3) }
        (adapter.currentList as MutableList<FileManager?>) += listOf(doc(1, "3"), doc(2, "9"))
        // The layout id is passed as the view type.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), R.layout.item_berkas)
        val card = holder.itemView.findViewById<View>(R.id.cardBerkas)
        adapter.onBindViewHolder(holder, 0)
        // Row 1 belongs to room 9 and the adapter is set to room 3, so binding it must hide the
        // card.
        adapter.onBindViewHolder(holder, 1) // the same holder is reused for another room's file
        assertEquals("another room's row still shows 1.pdf", View.GONE, card.visibility)
        adapter.onBindViewHolder(holder, 0)
        // Binding row 0 again must show the card again, so binding sets the visibility in both
        // directions.
        assertEquals(View.VISIBLE, card.visibility)
    }

    @Test fun galleryPickWithoutAPathCanBeUploaded() {
        val fragment = show(FragmentUploadMedia())
        val picked = Uri.parse("content://gallery.picker/media/7")
        // The provider's query returns a null DATA path with DISPLAY_NAME "beach.jpg"; its other
        // methods do nothing.
        ShadowContentResolver.registerProviderInternal("gallery.picker", object : ContentProvider() {
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = // recent Android: no path
                MatrixCursor(arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME)).apply { addRow(arrayOf(null, "beach.jpg")) }
            override fun onCreate() = true; override fun getType(u: Uri) = null; override fun insert(u: Uri, v: ContentValues?) = null
            override fun delete(u: Uri, s: String?, a: Array<String>?) = 0; override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        // Reading the picked URI yields the four bytes "jpeg".
        shadowOf(fragment.requireContext().contentResolver).registerInputStream(picked, "jpeg".byteInputStream())
        // Request code 102 with the picked URI is expected to take the name from DISPLAY_NAME and
        // copy the stream into the private fileMedia file.
        fragment.onActivityResult(102, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals("beach.jpg", fragment.requireView().findViewById<EditText>(R.id.edtOriFilename).text.toString())
        val file = FragmentUploadMedia::class.java.getDeclaredField("fileMedia").apply { isAccessible = true }.get(fragment) as File
        assertEquals("jpeg", file.readText())
    }

    @Test fun uploadAnswerAfterTheUserLeftIsDropped() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = FragmentUploadMedia()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Puts a progress dialog on screen, as it would be while an upload is running.
        FragmentUploadMedia::class.java.getDeclaredField("progressDialog").apply { isAccessible = true }
            .set(fragment, ProgressDialog(screen.get()).apply { show() }) // "Uploading..." while the call runs
        // Loads the nested class FragmentUploadMedia$1 by name and builds it with the fragment as
        // its enclosing instance, to get the Retrofit callback.
        @Suppress("UNCHECKED_CAST") val answer = Class.forName(FragmentUploadMedia::class.java.name + "\$1") // the upload's callback
            .getDeclaredConstructor(FragmentUploadMedia::class.java).apply { isAccessible = true }.newInstance(fragment) as Callback<ModelMedia>
        screen.pause().stop().destroy() // the user leaves before the answer
        // The failure arrives after the activity is destroyed; the test passes only if handling it
        // throws nothing.
        answer.onFailure(null, java.io.IOException("offline"))
    }

    @Test @Config(application = BareKiwari::class)
    fun unlockCodeEnteredAfterASecureFileRequestReachesTheChatRoom() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val requested = mutableListOf<PeldavikComment>()
        val codes = mutableListOf<String>()
        // Overrides sendRequestUnlockSFT to record the comment instead of sending it.
        val presenter = object : SFTQiscustChatPresenter(nothing<SFTQiscustChatPresenter.View>(), PeldavikChatRoom(), activity) {
            override fun sendRequestUnlockSFT(peldavikComment: PeldavikComment) { requested += peldavikComment }
        }
        val request = SFTPeldavikComment.generateRequestUnlockSFT(4, 7, "contract.txt")
        // The user is null and the callback records each code it receives.
        JalvevioDialogSFT(activity).init(activity, JalvevioDialogSFT.Callback { codes += it }, null, presenter, request)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the OK handler run, so the code-entry dialog is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val entry = ShadowDialog.getLatestDialog() as AlertDialog
        // Fails if the latest dialog has no pin_view, meaning the code entry did not open.
        checkNotNull(entry.findViewById<EditText>(com.peldavik.kiwari.R.id.pin_view)) { "no code entry after the request" }
            .setText("1234") // the code that arrived
        entry.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The request comment is expected to be sent exactly once, and as the same object.
        assertEquals(listOf(request), requested)
        assertEquals(listOf("1234"), codes)
    }

    @Test fun appPushAndIncomingCallPushChannelsRing() {
        val app = RuntimeEnvironment.getApplication()
        // A data-only message, so the title comes from data ("Hi") and the text is null.
        PushNotificationUtil.handlePN(app, RemoteMessage.Builder("k").addData("pn_type", "promo").addData("title", "Hi").build())
        // With no call_room_id, the call notification gets id 0.
        PushNotificationUtil.handlePNCall(app, mapOf("payload" to mapOf("payload" to mapOf("caller_user" to mapOf<String, Any>("fullname" to "Budi")))))
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels
        // Maps each channel id to whether it has a sound; any extra channel, or either channel
        // missing, makes the maps unequal.
        assertEquals(mapOf("kiwari_push" to true, "kiwari_call" to true), channels.associate { it.id to (it.sound != null) })
    }

    @Test fun forwardedReplyAttachmentWithoutCaptionKeepsItsSizePagesAndKey() {
        val sent = mutableListOf<PeldavikComment>()
        // Built with a DataManager over null dependencies and an empty list; resendComment is
        // overridden to capture what would be sent.
        val presenter = object : ForwardMultiplyPresenter(DataManager(null, null, null), emptyList()) {
            override fun resendComment(peldavikComment: PeldavikComment, gotoChatRoom: Boolean?) { sent += peldavikComment }
        }
        // A reply that reports itself as an attachment, with a file URL in its message and extras
        // for file size 2048, 3 pages and key "k1".
        val reply = object : PeldavikComment() { override fun isAttachment() = true }.apply { // a reply carrying a file
            setRawType("reply"); setMessage("[file] https://a/doc.pdf [/file]")
            setExtras(JSONObject().put("file_size", 2048).put("pages", 3).put("encryption_key", "k1"))
        }
        presenter.forward(9, listOf(reply))
        // Runs any work the forward posted to the main looper before the captured comment is read.
        shadowOf(Looper.getMainLooper()).idle()
        val payload = JSONObject(sent.single().extraPayload)
        // The payload is expected to carry file_size over as "size" (read as a long), and to keep
        // pages and encryption_key.
        assertEquals(listOf<Any>(2048L, 3, "k1"), listOf<Any>(payload.getLong("size"), payload.getInt("pages"), payload.getString("encryption_key")))
    }
}
