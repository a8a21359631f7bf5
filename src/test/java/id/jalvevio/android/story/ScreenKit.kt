/*
 * Gives the screen tests a shared harness built around one stub server on a free port. Its base
 * URL is published as a system property as soon as the kit is constructed, so the kit must exist
 * before app code reads that property. signIn puts a user in the app's prefs and in the chat SDK.
 * launch, follow, click, row and await then drive activities and poll until conditions hold,
 * always running the main looper in short steps so that posted UI work and server replies get
 * time. stop must run after each test; it tears down activities, dependency injection, the SDK
 * user and the server, roughly in reverse order of setup.
 */
package id.jalvevio.android.story

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.AppRoutes
import stubserver.State
import stubserver.StubServer

/**
 * Screen tests with the real App (started by Robolectric from the manifest): the stand-in server is
 * started before App.onCreate reads the server setting, a user is signed in the way the app keeps
 * it (the "user" pref and the chat SDK account), screens are launched from the intents they start.
 */
class ScreenKit {
    /**
     * Port 0 lets the server pick a free port, and the property is set in the same expression so
     * it exists before any activity starts.
     */
    val server: StubServer = StubServer.start(0).also { System.setProperty("jalvevio.server", it.baseUrl()) }
    /**
     * Read through the server on each access; callers lock on it when touching its collections,
     * because server threads change them.
     */
    val state: State get() = server.state
    /**
     * Every launched controller is kept so that stop can tear it down.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    fun stop() {
        // Activities are torn down newest first, each inside runCatching, so one failing teardown
        // does not skip the others or the steps below.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Stops the global Koin context so it does not carry over into the next test.
        stopKoin()
        PeldavikCore.clearUser()
        server.stop()
        System.clearProperty("jalvevio.server")
    }

    /**
     * Looked up from the global Koin context on each access, so it works only while that context
     * is running.
     */
    val prefs: AppPrefs get() = GlobalContext.get().get()

    /**
     * Creates the user on the server, then stores it the way the app reads it: a serialized CaUser
     * under "user" and the logged-in flag. It then sets the chat SDK user with the same token and
     * waits until the SDK reports setup. The token fills both token positions of CaUser.
     */
    fun signIn(phone: String, name: String): State.User {
        val u = AppRoutes.addUser(state, phone, name)
        val user = CaUser(u.id, u.token, u.token, u.name, u.phone, null, null, null, false, null, "", null, "", u.email, false)
        prefs.setValue("user", Gson().toJson(user))
        prefs.setValue("is_logged_in", true)
        PeldavikCore.setUserWithIdentityToken(u.token, object : PeldavikCore.SetUserListener {
            override fun onSuccess(peldavikAccount: PeldavikAccount) {}
            override fun onError(throwable: Throwable) { throw throwable }
        })
        await("sign-in") { PeldavikCore.hasSetupUser() }
        return u
    }

    /** Sends [path] to the stand-in server's REST API as [u] (as that user's own app would) and returns the reply. */
    fun http(u: State.User, method: String, path: String, body: okhttp3.RequestBody? = null): com.google.gson.JsonObject {
        // The user's token is sent as the Authorization header exactly as stored; body is null for
        // GET.
        val request = okhttp3.Request.Builder().url(server.baseUrl() + path).header("Authorization", u.token).method(method, body).build()
        // The reply body is parsed as a JSON object, and use closes the response even if parsing
        // throws.
        okhttp3.OkHttpClient().newCall(request).execute().use { return com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** [u] posts a story picture from their own app. */
    fun postStoryAs(u: State.User): Long {
        // A 9 by 16 bitmap compressed to JPEG at quality 90 gives a small, valid image for the
        // multipart upload.
        val jpeg = java.io.ByteArrayOutputStream().also { android.graphics.Bitmap.createBitmap(9, 16, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        val body = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
            .addFormDataPart("file", "story.jpg", jpeg.toRequestBody("image/jpeg".toMediaType())).build()
        // Returns data.id from the reply as the new story's id.
        return http(u, "POST", "/api/v1/stories", body)["data"].asJsonObject["id"].asLong
    }

    fun <A : Activity> launch(cls: Class<A>, intent: Intent? = null): A {
        val c = if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)
        controllers.add(c)
        // setup takes the activity through creation to resumed and visible, and idle then lets its
        // first posted work run.
        return c.setup().get().also { idle() }
    }

    /** Launches the activity [from] started last (it must be [cls]). */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> follow(from: Activity, cls: Class<A>): A {
        // nextStartedActivity removes the intent from the queue, so each started intent can be
        // followed only once. The cast to Nothing lets fail serve as the elvis branch.
        val next = shadowOf(from).nextStartedActivity ?: fail("${from.javaClass.simpleName} started nothing") as Nothing
        if (next.component?.className != cls.name) fail("expected ${cls.simpleName}, started ${next.component?.className}")
        return launch(cls, next)
    }

    fun idle() {
        // Three rounds of 50 ms looper time, each followed by 10 ms of real sleep, give background
        // threads time to post their results to the main thread.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
    }

    fun click(v: View) { v.performClick(); idle() }

    /** The row view at [position] of a list, after laying the list out. */
    fun row(list: RecyclerView, position: Int): View {
        // The list is scrolled and then measured and laid out twice at a fixed 1080 by 4000, so
        // the layout requested by the scroll has completed before the holder at position is looked
        // up.
        list.scrollToPosition(position)
        repeat(2) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
        }
        return list.findViewHolderForAdapterPosition(position)?.itemView ?: fail("no row $position of ${list.adapter?.itemCount}") as Nothing
    }

    /**
     * Polls check on the test thread. Between checks it advances the main looper by 50 ms and
     * sleeps 20 ms, and it fails after about 15 seconds of wall time.
     */
    fun await(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}
