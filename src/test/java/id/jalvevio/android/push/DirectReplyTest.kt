/*
 * Drives the notification direct-reply receiver end to end against a local StubServer. Each test
 * starts the server, puts its address in the jalvevio.server system property and sets up
 * PeldavikCore before anyone signs in. The test signs Budi in with an identity token and opens a
 * one-to-one room with Ana. It then builds the reply broadcast with RemoteInput results attached,
 * sends it, and polls the server's shared state until Budi's comment shows up in that room.
 */
package id.jalvevio.android.push

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.core.app.RemoteInput
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import id.jalvevio.android.utils.directreplynotification.DirectReplyReceiver
import id.jalvevio.data.utils.ChCrypto
import org.junit.After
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

/** Replying from a chat notification sends the typed text to the notified room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DirectReplyTest {
    private lateinit var server: StubServer

    @Before fun start() {
        // Port 0 asks for any free port, so the real address is only known from baseUrl
        // afterwards.
        server = StubServer.start(0)
        // Set before PeldavikCore.setup runs, and cleared in stop so the next test starts without
        // this address.
        System.setProperty("jalvevio.server", server.baseUrl())
        PeldavikCore.setup(RuntimeEnvironment.getApplication(), "app")
    }

    @After fun stop() {
        // Clearing the signed-in user means the next test's setUserWithIdentityToken starts from
        // no session.
        PeldavikCore.clearUser()
        server.stop()
        System.clearProperty("jalvevio.server")
    }

    /**
     * Polls check until it returns true and fails after 15 seconds. Each round idles the
     * Robolectric main looper, so work posted to the main thread can run while the test thread is
     * blocked here, then sleeps 20 ms so worker threads and the server can progress.
     */
    private fun await(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test fun replyFromTheNotificationIsSentToTheRoom() {
        val ana = AppRoutes.addUser(server.state, "08130001", "Ana")
        val budi = AppRoutes.addUser(server.state, "08130002", "Budi")
        // onError rethrows on whatever thread delivers it. Success is not recorded here but
        // detected by polling hasSetupUser below.
        PeldavikCore.setUserWithIdentityToken(budi.token, object : PeldavikCore.SetUserListener {
            override fun onSuccess(peldavikAccount: PeldavikAccount) {}
            override fun onError(throwable: Throwable) { throw throwable }
        })
        await("sign-in") { PeldavikCore.hasSetupUser() }
        // toBlocking().first() waits for the room that chatUser returns for Ana's email while Budi
        // is signed in.
        val room = PeldavikApi.getInstance().chatUser(ana.email, null).toBlocking().first()
        // The reply is expected to land in this comment's room.
        val notified = PeldavikComment.generateMessage(room.id, "hi Budi")

        // The reply action's intent as PushNotificationUtil builds it, with the typed text added
        // by the system under the RemoteInput key.
        val intent = Intent(RuntimeEnvironment.getApplication(), DirectReplyReceiver::class.java)
            .setAction("REPLY_ACTION").putExtra("QISCUSCOMMENT", notified)
            .putExtra("KEY_CHANNEL_ID", "chat").putExtra("KEY_MESSAGE_ID", 2)
        // The bundle key must match the RemoteInput's result key, or addResultsToIntent carries no
        // text.
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder("key_text_reply").build()), intent,
            Bundle().apply { putCharSequence("key_text_reply", "on my way") })
        // The broadcast is handled later, not inside this call, hence the await below instead of
        // an immediate check.
        RuntimeEnvironment.getApplication().sendBroadcast(intent)

        // The server's comment list is copied while holding its monitor, so filtering doesn't race
        // server threads. The text counts either when it AES-decrypts with the room id to "on my
        // way" or when it is stored as that plain string.
        await("the reply in the room") {
            synchronized(server.state) { server.state.comments.filter { it.roomId == room.id && it.email == budi.email }.toList() }
                .any { ChCrypto.aesDecrypt(it.message, room.id) == "on my way" || it.message == "on my way" }
        }
    }
}
