package id.jalvevio.android.call

import android.app.Application
import android.os.Looper
import com.portsip.OnPortSIPEvent
import com.portsip.PortSipSdk
import id.jalvevio.android.utils.portsip.util.CallManager
import id.jalvevio.android.utils.portsip.util.Session
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The PortSIP stand-in against the stand-in server's Asterisk routes: two accounts register, one
 * calls the other, the callee answers, the caller hangs up; each side sees the events
 * PortsipService listens for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PortSipStandInTest {
    private lateinit var server: StubServer

    @Before fun start() {
        server = StubServer.start(0)
        System.setProperty("jalvevio.server", server.baseUrl())
        CallManager.Instance().resetAll()
    }

    @After fun stop() {
        server.stop()
        System.clearProperty("jalvevio.server")
    }

    /** Records each callback as "name arg0 arg1 ...". */
    private fun recorder(events: MutableList<String>): OnPortSIPEvent =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OnPortSIPEvent::class.java)) { _, m, args ->
            events.add((listOf(m.name) + (args ?: emptyArray()).map { "$it" }).joinToString(" ")); null
        } as OnPortSIPEvent

    private fun addPeer(user: String) {
        val c = URL(server.baseUrl() + "/add").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.write("user=$user&secret=$user&email=$user@x&avatar=&name=U$user".toByteArray())
        assertEquals(200, c.responseCode)
    }

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!what() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(what())
    }

    private fun engine(user: String, events: MutableList<String>) = PortSipSdk().apply {
        setOnPortSIPEvent(recorder(events))
        assertEquals(0, setUser(user, "U$user", user, user, "", "203.0.113.1", 5060))
        registerServer(90, 0)
    }

    @Test fun registerCallAnswerHangUp() {
        addPeer("0811")
        addPeer("0822")
        val a = mutableListOf<String>()
        val b = mutableListOf<String>()
        val me = engine("0811", a)
        val other = engine("0822", b)
        waitFor { a.any { it.startsWith("onRegisterSuccess") } && b.any { it.startsWith("onRegisterSuccess") } }

        val sid = me.call("0822", false, false)
        assertTrue(sid > 0)
        waitFor { a.any { it.startsWith("onInviteRinging $sid") } && b.any { it.startsWith("onInviteIncoming") } }
        assertTrue(a.contains("onInviteTrying $sid"))
        val incoming = b.first { it.startsWith("onInviteIncoming") }.split(" ")
        assertEquals("sip:0811@203.0.113.1", incoming[3])

        assertEquals(0, other.answerCall(incoming[1].toLong(), false))
        waitFor { a.contains("onInviteConnected $sid") }
        assertTrue(a.any { it.startsWith("onInviteAnswered $sid") })

        assertEquals(0, me.hangUp(sid))
        waitFor { b.contains("onInviteClosed ${incoming[1]}") }

        // An unknown number fails with 404, which PortsipService turns into OUTDATED.
        val bad = me.call("0899", false, false)
        waitFor { a.any { it.startsWith("onInviteFailure $bad Not Found 404") } }
    }

    @Test fun unknownAccountFailsToRegister() {
        val a = mutableListOf<String>()
        engine("0833", a)
        waitFor { a.any { it.startsWith("onRegisterFailure") } }
        assertEquals(-1L, PortSipSdk().call("0811", false, false))
        assertEquals(Session.CALL_STATE_FLAG.CLOSED, CallManager.Instance().currentSession.state)
    }
}
