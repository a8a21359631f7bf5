/*
 * Harness shared by the call tests. Each instance starts its own StubServer, publishes its URL in
 * the jalvevio.server property, resets CallManager and locks the keyguard. Tests add users and
 * sign one in by storing the user JSON in AppPrefs and setting the PeldavikCore user, then go
 * online or open screens through launch. launch records every ActivityController, so stop can tear
 * them down in reverse order. await polls a condition for up to 15 seconds while running the main
 * looper. stop must run after every test to undo the process-wide state.
 */
package id.jalvevio.android.call

import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.os.Looper
import com.google.gson.Gson
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount
import com.portsip.OnPortSIPEvent
import com.portsip.PortSipSdk
import id.jalvevio.android.services.PortsipService
import id.jalvevio.android.ui.main.MainActivity
import id.jalvevio.android.utils.portsip.util.CallManager
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import stubserver.AppRoutes
import stubserver.State
import stubserver.StubServer

/**
 * The stand-in server and the app (App from the manifest starts Koin), signed in the way the app
 * stores a signed-in user; the other party of a call is a second PortSIP engine in this process
 * that registers its own Asterisk peer.
 */
class CallKit {
    /**
     * Port 0 lets the system pick a free port; the property is set at once so app code created
     * later reads this server's URL.
     */
    val server: StubServer = StubServer.start(0).also { System.setProperty("jalvevio.server", it.baseUrl()) }
    val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every PortsipService started through startService, destroyed in stop.
     */
    private val services = mutableListOf<ServiceController<PortsipService>>()
    /**
     * Screens still in front: leaveApp moves them to left, and await removes those it destroys.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * The time, in epoch millis, at which each screen was first seen finishing, so await can wait
     * 500 ms before destroying it.
     */
    private val finishing = mutableMapOf<ActivityController<*>, Long>()
    /**
     * Screens sent to the background by leaveApp, destroyed only in stop.
     */
    private val left = mutableListOf<ActivityController<*>>()

    init {
        // CallManager is a process-wide singleton, so state left by an earlier test is cleared
        // before this one begins.
        CallManager.Instance().resetAll()
        CallManager.Instance().online = false
        // The call screens ask to show over the lock screen; the phone is locked.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
    }

    fun stop() {
        screens.reversed().forEach { it.pause().stop().destroy() } // none stays subscribed to the app's EventBus
        // Background screens are already paused and stopped, so only destroy is left.
        left.forEach { it.destroy() }
        // runCatching keeps one failing service teardown from stopping the rest of the cleanup.
        services.forEach { runCatching { it.destroy() } }
        // Koin can be started only once at a time in a process, so it is stopped before the next
        // test's application starts it.
        stopKoin()
        PeldavikCore.clearUser()
        CallManager.Instance().resetAll()
        CallManager.Instance().online = false
        server.stop()
        System.clearProperty("jalvevio.server")
    }

    fun addUser(phone: String, name: String): State.User = AppRoutes.addUser(server.state, phone, name)

    fun signIn(u: State.User) {
        // The server token fills both token positions of the stored user.
        val user = CaUser(u.id, u.token, u.token, u.name, u.phone, null, null, null, false, null, "", null, "", u.email, false)
        // The app reads the signed-in user as Gson JSON under the key user, so this matches what a
        // real sign-in leaves behind.
        GlobalContext.get().get<AppPrefs>().setValue("user", Gson().toJson(user))
        // Drops any user from an earlier sign-in before setting this one.
        PeldavikCore.clearUser()
        PeldavikCore.setUserWithIdentityToken(u.token, object : PeldavikCore.SetUserListener {
            override fun onSuccess(peldavikAccount: PeldavikAccount) {}
            // An error is rethrown on the callback's thread, so a failed sign-in shows as a crash
            // or as the await below timing out.
            override fun onError(throwable: Throwable) { throw throwable }
        })
        // Sign-in is asynchronous, so the test waits until PeldavikCore reports a user.
        await("sign-in") { PeldavikCore.hasSetupUser() }
    }

    /** The other party: its own engine, registered as an Asterisk peer; records each event. */
    inner class Party(val user: State.User) {
        /**
         * Each entry is the callback name followed by its arguments, joined by spaces.
         */
        val events = mutableListOf<String>()
        val engine = PortSipSdk()
        init {
            // Adds the party to the Asterisk server through the stub's /add route, with the phone
            // number as both user and secret.
            http("POST", "/add", "user=${enc(user.phone)}&secret=${enc(user.phone)}&email=${user.email}&avatar=&name=${enc(user.name)}")
            // A dynamic Proxy implements every OnPortSIPEvent callback at once by recording the
            // call and returning null.
            engine.setOnPortSIPEvent(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OnPortSIPEvent::class.java)) { _, m, args ->
                events.add((listOf(m.name) + (args ?: emptyArray()).map { "$it" }).joinToString(" ")); null
            } as OnPortSIPEvent)
            engine.setUser(user.phone, user.name, user.phone, user.phone, "", "203.0.113.1", 5060)
            // Registration reports back through the proxy, so init blocks until onRegisterSuccess
            // is seen and the party is ready to call.
            engine.registerServer(90, 0)
            await("${user.name} registered") { events.any { it.startsWith("onRegisterSuccess") } }
        }
        /**
         * Takes the first argument of the first matching event as the session id, so an entry of
         * onInviteConnected 7 gives 7; first throws when no event has that name yet.
         */
        fun session(event: String): Long = events.first { it.startsWith(event) }.split(" ")[1].toLong()
    }

    /**
     * Form values are URL-encoded so the plus sign of a phone number is not read as a space.
     */
    private fun enc(s: String) = java.net.URLEncoder.encode(s, "UTF-8")

    /**
     * The signed-in user opens the main screen, which readies calls (checkUserReadyForCall): it adds the account
     * to the Asterisk server and starts PortsipService, which registers it.
     */
    fun goOnline(): PortsipService {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS) // granted at sign-up
        launch<MainActivity>(Intent(app, MainActivity::class.java))
        var sip: Intent? = null
        // Robolectric records startService intents instead of running them; this loop takes them
        // one by one and drops any not aimed at PortsipService.
        await("PortsipService started") { sip = shadowOf(app).nextStartedService?.takeIf { it.component?.className == PortsipService::class.java.name }; sip != null }
        // The recorded intent is run by hand so the service really starts.
        val service = startService(sip!!)
        await("registered") { CallManager.Instance().regist }
        return service
    }

    /** The user leaves the app: its screens go to the background. */
    fun leaveApp() {
        // Paused and stopped but not destroyed, as an app sent to the background would be.
        screens.forEach { it.pause().stop() }
        // Removed from screens, so await no longer destroys them and later launches count as the
        // screens in front.
        left += screens; screens.clear()
    }

    /** [u]'s call history on the server, newest first, as "caller > callee: event". */
    fun history(u: State.User): List<String> =
        com.google.gson.JsonParser.parseString(http("GET", "/api/v2/calls", token = u.token)).asJsonObject["data"].asJsonArray.map {
            // Each item becomes caller fullname, then a greater-than sign, the callee fullname, a
            // colon and call_event.
            val c = it.asJsonObject
            "${c["caller_user"].asJsonObject["fullname"].asString} > ${c["callee_user"].asJsonObject["fullname"].asString}: ${c["call_event"].asString}"
        }

    fun http(method: String, path: String, form: String? = null, token: String? = null): String {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        // The raw token is the whole header value, with no scheme before it.
        token?.let { c.setRequestProperty("Authorization", it) }
        if (form != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.write(form.toByteArray())
        }
        // Codes of 400 and up are read from errorStream, because inputStream throws for them;
        // callers get the body text either way and no exception for a failed status.
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    }

    /** Starts PortsipService as Android would for a startService intent the app sent. */
    fun startService(intent: Intent): PortsipService =
        Robolectric.buildService(PortsipService::class.java, intent).also { services += it }.create().startCommand(0, 1).get()

    fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val c = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent) as ActivityController<T>
        // Recorded before setup, so stop still tears it down if setup throws.
        screens += c
        // setup runs the screen up to resumed and visible, so it is in front when this returns.
        return c.setup().get()
    }

    fun nextStarted(from: Activity? = null, what: String = "started activity"): Intent {
        var next: Intent? = null
        // Polls the given activity's shadow when one is passed, otherwise the application's.
        await(what) { next = (if (from != null) shadowOf(from).nextStartedActivity else shadowOf(app).nextStartedActivity); next != null }
        return next!!
    }

    fun await(what: String, check: () -> Boolean) {
        // Wall-clock time, because server and engine threads run in real time and not on the
        // paused looper.
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            // Advances the main looper by 50 ms of scheduled time, so posted and delayed tasks run
            // while the check is pending.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // As Android does, a finished screen is destroyed a little later.
            val now = System.currentTimeMillis()
            // A screen first seen finishing at time t and still finishing at t + 520 ms is removed
            // and destroyed on that pass.
            screens.filter { it.get().isFinishing }.forEach { c ->
                if (now - finishing.getOrPut(c) { now } > 500) { screens -= c; c.pause().stop().destroy() }
            }
            // The real sleep gives server and engine threads time to work between polls.
            Thread.sleep(20)
        }
    }
}
