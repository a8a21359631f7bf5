package id.jalvevio.android.push

import com.google.gson.JsonObject
import id.jalvevio.android.mobiletracking.TrackingParameters
import id.jalvevio.android.story.ScreenKit
import id.jalvevio.android.ui.discover.DiscoverActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.AppRoutes

/** A tracking event of the app (started from App) reaches the stand-in server's tracking endpoint. */
@RunWith(RobolectricTestRunner::class)
class TrackingTest {
    private val kit = ScreenKit()

    @After fun stop() = kit.stop()

    /** The server's event log (tracking posts land there); package-private in the stand-in. */
    @Suppress("UNCHECKED_CAST")
    private fun log(): List<JsonObject> = synchronized(kit.server) {
        (AppRoutes.Data::class.java.getDeclaredField("log").apply { isAccessible = true }.get(kit.state.app) as List<JsonObject>).toList()
    }

    @Test fun openingDiscoverPostsItsEventToTheTrackingEndpoint() {
        kit.signIn("081200000001", "Ani")
        kit.launch(DiscoverActivity::class.java)
        var ev: JsonObject? = null
        kit.await("the Discover event on the server") {
            ev = log().firstOrNull { it.get("activity_1")?.asString == "Open Tab Menu" && it.get("activity_2")?.asString == "Jelajah" }
            ev != null
        }
        // The form carries the shared parameters: the event's date and the network refreshed before sending.
        assertEquals("User Activity", ev!!.get("event").asString)
        assertEquals(TrackingParameters.networkType, ev!!.get("network_type").asString)
    }
}
