/*
 * Drives GlobalUploadObserver by hand. The test registers it with GlobalRequestObserver, then
 * calls the delegate's onProgress, onSuccess and onCompleted as an upload service would,
 * collecting the UploadEvents posted on the default EventBus. The success response comes from a
 * real multipart post to the server's file manager endpoint, so the observer gets a genuine server
 * answer to send the file comment from. PeldavikCore setup and EventBus registration happen before
 * each test; unregistering comes first in teardown.
 */
package id.jalvevio.android.push

import android.app.Application
import android.os.Looper
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import id.jalvevio.android.services.GlobalUploadObserver
import id.jalvevio.domain.event.UploadEvent
import java.io.File
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.GlobalRequestObserver
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.AppRoutes
import stubserver.StubServer

/** An upload in progress reports its progress; on completion the file comment is sent to the room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UploadObserverTest {
    private lateinit var server: StubServer
    /**
     * Written by the subscriber on whichever thread posts, so every read and write holds its
     * monitor.
     */
    private val events = mutableListOf<UploadEvent>()

    @Subscribe fun on(e: UploadEvent) { synchronized(events) { events += e } }

    @Before fun start() {
        server = StubServer.start(0)
        System.setProperty("jalvevio.server", server.baseUrl())
        PeldavikCore.setup(RuntimeEnvironment.getApplication(), "app")
        EventBus.getDefault().register(this)
    }

    @After fun stop() {
        EventBus.getDefault().unregister(this)
        PeldavikCore.clearUser()
        server.stop()
        System.clearProperty("jalvevio.server")
    }

    private fun await(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test fun progressIsReportedAndTheCommentIsSentOnSuccess() {
        val ana = AppRoutes.addUser(server.state, "08130001", "Ana")
        val budi = AppRoutes.addUser(server.state, "08130002", "Budi")
        PeldavikCore.setUserWithIdentityToken(ana.token, object : PeldavikCore.SetUserListener {
            override fun onSuccess(peldavikAccount: PeldavikAccount) {}
            override fun onError(throwable: Throwable) { throw throwable }
        })
        await("sign-in") { PeldavikCore.hasSetupUser() }
        val room = PeldavikApi.getInstance().chatUser(budi.email, null).toBlocking().first()
        val file = File.createTempFile("note", ".txt").apply { writeText("hello") }
        // The attachment comment is stored locally first, so progress and completion can be
        // matched to it by uniqueId.
        val comment = PeldavikComment.generateFileAttachmentMessage(room.id, file.path, "", file.name)
        PeldavikCore.getDataStore().addOrUpdate(comment)

        // App.onCreate registers the observer; the upload service reports to it.
        GlobalRequestObserver(RuntimeEnvironment.getApplication(), GlobalUploadObserver())
        // current is read right after construction and asserted non-null with !!.
        val delegate = GlobalRequestObserver.current!!.delegate
        val context = RuntimeEnvironment.getApplication()

        // 2 of 5 bytes gives 2 * 100 / 5 = 40. That value is expected both in the posted event and
        // in the stored comment's progress.
        delegate.onProgress(context, UploadInfo(comment.uniqueId, uploadedBytes = 2, totalBytes = 5))
        // last() assumes onProgress posted its event before returning; an empty list would throw
        // here.
        val progress = synchronized(events) { events.last() }
        assertEquals(40, progress.progress)
        assertTrue(progress.isUploading)
        assertEquals(40, PeldavikCore.getDataStore().getComment(comment.uniqueId).progress)

        // The multipart request the chat room makes, answered by the stand-in file manager.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file_manager[sender_id]", ana.email)
            .addFormDataPart("file_manager[room_id]", room.id.toString())
            .addFormDataPart("file_manager[unique_chat_id]", comment.uniqueId)
            .addFormDataPart("file_manager[media_type]", "doc")
            .addFormDataPart("file_manager[media]", file.name, file.asRequestBody("text/plain".toMediaType()))
            .build()
        val response = OkHttpClient().newCall(Request.Builder()
            .url(server.baseUrl() + "/api/v1/file_managers").post(body).build()).execute()
        // The body is read once into bytes, because an OkHttp response body can be consumed only
        // once.
        val serverResponse = ServerResponse(response.code, response.body!!.bytes())
        val done = UploadInfo(comment.uniqueId, uploadedBytes = 5, totalBytes = 5)
        // onSuccess comes before onCompleted, both with 5 of 5 bytes.
        delegate.onSuccess(context, done, serverResponse)
        delegate.onCompleted(context, done)

        // The file comment reaches the server asynchronously, so the test polls for a comment in
        // this room with the same uniqueId.
        await("the file comment on the server") {
            synchronized(server.state) { server.state.comments.any { it.roomId == room.id && it.uniqueId == comment.uniqueId } }
        }
        await("the success event") { synchronized(events) { events.any { it.isSuccess } } }
        // Checked without waiting once the success event has been seen.
        assertTrue(synchronized(events) { events.any { it.isComplete } })
    }
}
