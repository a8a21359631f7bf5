package id.jalvevio.android.push

import android.app.Application
import android.os.Looper
import com.google.gson.JsonObject
import id.jalvevio.android.mobiletracking.TrackingManager
import id.jalvevio.android.mobiletracking.TrackingParameters
import org.junit.After
import org.junit.Assert.assertEquals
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

/** A tracking event reaches the stand-in server's tracking endpoint. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingTest {
    private lateinit var server: StubServer

    @Before fun start() {
        server = StubServer.start(0)
        System.setProperty("jalvevio.server", server.baseUrl())
    }

    @After fun stop() {
        server.stop()
        System.clearProperty("jalvevio.server")
    }

    /** The server's event log (tracking posts land there); package-private in the stand-in. */
    @Suppress("UNCHECKED_CAST")
    private fun log(): List<JsonObject> = AppRoutes.Data::class.java.getDeclaredField("log")
        .apply { isAccessible = true }.get(server.state.app) as List<JsonObject>

    @Test fun customEventIsPostedToTheTrackingEndpoint() {
        TrackingParameters.isLive = false
        TrackingManager(RuntimeEnvironment.getApplication()).addCustomEvent("Open Chat", "Personal Chat", "Ana", "-")
        val end = System.currentTimeMillis() + 15_000
        var ev: JsonObject? = null
        while (ev == null) {
            if (System.currentTimeMillis() > end) fail("no tracking event reached the server")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            ev = synchronized(server) { log().toList() }.firstOrNull { it.get("event")?.asString == "Open Chat" }
        }
        // The form carries the shared parameters: the date of this event and the network refreshed before sending.
        assertEquals(TrackingParameters.dateTime, ev!!.get("date_time").asString)
        assertEquals(TrackingParameters.networkType, ev.get("network_type").asString)
    }
}
