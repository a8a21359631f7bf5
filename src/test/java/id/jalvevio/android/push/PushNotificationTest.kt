/*
 * Exercises the app's push handling end to end. Each test signs Budi in against a fresh
 * StubServer, seeds AppPrefs with a logged-in CaUser, disconnects the realtime feed and creates a
 * group "Team" with Ana. Pushes carry the server's own post_comment response as their payload and
 * are fed to FirebaseMessaging.onMessageReceived on a worker thread. The tests then read the
 * posted notifications from the shadow NotificationManager. The server starts in a field
 * initializer, so the address is already set by the time @Before runs. Teardown stops Koin, clears
 * the PeldavikCore user and stops the server.
 */
package id.jalvevio.android.push

import android.app.Notification
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import com.peldavik.sdk.chat.core.data.remote.PeldavikPusherApi
import id.jalvevio.android.services.FirebaseMessaging
import id.jalvevio.android.ui.pengaturan.about.AboutActivity
import id.jalvevio.data.utils.ChCrypto
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import java.awt.image.BufferedImage
import java.io.File
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.concurrent.thread
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import org.robolectric.shadows.ShadowDialog
import stubserver.AppRoutes
import stubserver.State
import stubserver.StubServer

/** Pushes delivered to the app's FirebaseMessaging service, handled by App's notification listener. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val server = StubServer.start(0).also { System.setProperty("jalvevio.server", it.baseUrl()) }
    private val app get() = RuntimeEnvironment.getApplication()
    /** The app's preferences as Koin hands them out (AppPrefs.getInstance keeps the first context it saw). */
    private val prefs get() = GlobalContext.get().get<AppPrefs>()
    private val manager get() = app.getSystemService(NotificationManager::class.java)
    /**
     * Read fresh on every access. Its allNotifications lists only notifications still posted, so
     * cancelling or clearing one removes it from what shown() returns.
     */
    private val notifications get() = shadowOf(manager)
    private lateinit var ana: State.User
    private lateinit var budi: State.User
    private lateinit var room: PeldavikChatRoom

    @Before fun signInWithAGroup() {
        ana = AppRoutes.addUser(server.state, "08130001", "Ana")
        budi = AppRoutes.addUser(server.state, "08130002", "Budi")
        // Only id, the token (passed in two positions), name, phone and email carry data; the
        // other arguments are nulls, blanks or false.
        val user = CaUser(budi.id, budi.token, budi.token, budi.name, budi.phone, null, null, null, false, null, "", null, "", budi.email, false)
        // clear() runs before the writes, so the prefs hold exactly this user and the logged-in
        // flag.
        prefs.clear()
        prefs.setValue("user", Gson().toJson(user))
        prefs.setValue("is_logged_in", true)
        // Flipped by the listener and polled by await, which keeps idling the main looper until
        // the callback has run.
        var signedIn = false
        PeldavikCore.setUserWithIdentityToken(budi.token, object : PeldavikCore.SetUserListener {
            override fun onSuccess(peldavikAccount: PeldavikAccount) { signedIn = true }
            override fun onError(throwable: Throwable) { throw throwable }
        })
        await("sign-in") { signedIn }
        // The app is in the background: no realtime feed, so comments reach it only as pushes.
        PeldavikPusherApi.getInstance().disconnect()
        // An 8x8 RGB PNG, all black by default, is written to a temp file and uploaded. This gives
        // the group a real file URL on the server for its avatar.
        val avatar = File.createTempFile("team", ".png").apply { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this) }
        val avatarUrl = PeldavikApi.getInstance().upload(avatar, null).toBlocking().first().toString()
        room = PeldavikApi.getInstance().createGroupChat("Team", listOf(ana.email), avatarUrl, null).toBlocking().first()
    }

    @After fun stop() {
        stopKoin()
        PeldavikCore.clearUser()
        server.stop()
        System.clearProperty("jalvevio.server")
    }

    /**
     * The same polling used in every test here: a 15 s limit, the main looper idled each round,
     * then a 20 ms sleep.
     */
    private fun await(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** [who] posts [text] to the group as the chat room sends it (encrypted); answers the chat server's comment JSON. */
    private fun post(who: State.User, text: String): String {
        val body = JSONObject().put("room_id", room.id).put("unique_temp_id", UUID.randomUUID().toString())
            .put("message", ChCrypto.aesEncrypt(text, room.id)).put("type", "text")
        val response = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/api/v2/sdk/post_comment")
            .header("X-Peldavik-Token", who.token).post(body.toString().toRequestBody("application/json".toMediaType())).build()).execute()
        return JSONObject(response.body!!.string()).getJSONObject("results").getJSONObject("comment").toString()
    }

    /** Delivers a push as the system does: onMessageReceived on a worker thread of the service. */
    private fun push(data: Map<String, String>) {
        val service = Robolectric.setupService(FirebaseMessaging::class.java)
        var error: Throwable? = null
        val worker = thread { try { service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } })) } catch (t: Throwable) { error = t } }
        await("the push to be handled") { !worker.isAlive }
        error?.let { throw it }
    }

    private fun shown(): List<String> = notifications.allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }

    /**
     * Ana's group comment shows as "Ana: hello team" under the title "Team" and raises the room's
     * unread count from 0 to 1.
     */
    @Test fun groupCommentIsNotifiedWithItsSenderRaisesTheUnreadCountAndTakesAReply() {
        push(mapOf("payload" to post(ana, "hello team")))
        assertEquals(listOf("Ana: hello team"), shown())
        assertEquals("Team", notifications.allNotifications[0].extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(1, PeldavikCore.getDataStore().getChatRoom(room.id).unreadCount)

        // Its reply action, with text typed into it, sends the reply to the group and clears the notification.
        val reply = notifications.allNotifications[0].actions[0]
        // This intent carries only the RemoteInput result. Sending the action's PendingIntent with
        // it as fill-in supplies the typed text, as the system does when the user replies.
        val typed = Intent().also { RemoteInput.addResultsToIntent(reply.remoteInputs, it, Bundle().apply { putCharSequence(reply.remoteInputs[0].resultKey, "on my way") }) }
        reply.actionIntent.send(app, 0, typed)
        // Both must hold in the same round: Budi's reply decrypts to "on my way" on the server,
        // and no notification is left posted.
        await("the reply on the server and the notification cleared") {
            synchronized(server.state) { server.state.comments.toList() }.any { it.email == budi.email && ChCrypto.aesDecrypt(it.message, room.id) == "on my way" } &&
                notifications.allNotifications.isEmpty()
        }
    }

    @Test fun groupCommentIsNotifiedWhenTheRoomAvatarFailsToLoad() {
        // The room is recreated with an avatar URL under /files/ that this test never uploaded.
        // The notification text must still be "Ana: hello crew".
        room = PeldavikApi.getInstance().createGroupChat("Crew", listOf(ana.email), server.baseUrl() + "/files/999/team.png", null).toBlocking().first()
        push(mapOf("payload" to post(ana, "hello crew")))
        assertEquals(listOf("Ana: hello crew"), shown())
    }

    /**
     * In a one-to-one room the text has no "Ana:" prefix and the title is the sender's name.
     */
    @Test fun messageFromAUserWithoutACustomAvatarIsNotifiedUnderTheSendersName() {
        val single = PeldavikApi.getInstance().chatUser(ana.email, null).toBlocking().first()
        PeldavikPusherApi.getInstance().connect() // the app in front: comments come over the realtime feed
        // No type field and a fixed temp id. This comment arrives over the realtime feed, not
        // through push(), so the test polls shown() instead.
        val body = JSONObject().put("room_id", single.id).put("unique_temp_id", "ana-1").put("message", ChCrypto.aesEncrypt("hai Budi", single.id))
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/api/v2/sdk/post_comment").header("X-Peldavik-Token", ana.token)
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()).execute().close()
        await("the notification") { shown() == listOf("hai Budi") }
        assertEquals("Ana", notifications.allNotifications[0].extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    /**
     * The second delivery of the same payload posts nothing, even though the first notification
     * was cancelled, and the unread count stays at 1. Repeats are therefore recognised by the
     * comment itself, not by a notification that is still showing.
     */
    @Test fun sameCommentDeliveredTwiceNotifiesOnce() {
        val comment = post(ana, "hello team")
        push(mapOf("payload" to comment))
        manager.cancelAll()
        push(mapOf("payload" to comment))
        assertEquals(emptyList<String>(), shown())
        assertEquals(1, PeldavikCore.getDataStore().getChatRoom(room.id).unreadCount)
    }

    @Test fun mutedRoomOwnCommentAndNotificationsTurnedOffShowNothing() {
        // Muted for an hour, as the room list stores a muted room's options.
        room.options.put("mute_type", "1h").put("mute_time", System.currentTimeMillis() + 3_600_000)
        // addOrUpdate stores the changed options in the SDK data store before the push arrives.
        PeldavikCore.getDataStore().addOrUpdate(room)
        push(mapOf("payload" to post(ana, "while muted")))
        // The final "back on" push shows while mute_type is still set, so once mute_time is
        // removed the room no longer counts as muted.
        room.options.remove("mute_time")
        PeldavikCore.getDataStore().addOrUpdate(room)
        // Budi's own comment must stay silent even with the room unmuted.
        push(mapOf("payload" to post(budi, "my own words")))
        prefs.setValue("notifikasi", false) // the settings switch
        push(mapOf("payload" to post(ana, "notifications off")))
        assertEquals(emptyList<String>(), shown())

        prefs.setValue("notifikasi", true)
        push(mapOf("payload" to post(ana, "back on")))
        assertEquals(listOf("Ana: back on"), shown())
    }

    /**
     * A push with only pn_type and no payload opens a dialog over the screen in front, which is
     * AboutActivity here. Confirming it empties the stored user, finishes that screen and clears
     * the PeldavikCore user.
     */
    @Test fun sessionLogoutPushLogsTheUserOut() {
        val screen = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        push(mapOf("pn_type" to "mobile_session_logout"))
        await("the logout dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Signed out locally and every screen of the task closed.
        await("the logout") { prefs.getStringValue("user", "") == "" && screen.isFinishing }
        assertFalse(PeldavikCore.hasSetupUser())
    }
}
