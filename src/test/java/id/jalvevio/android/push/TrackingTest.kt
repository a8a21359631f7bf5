/*
 * Checks tracking pieces under Robolectric, with a ScreenKit that signs in, launches screens and
 * exposes the server state. One test opens DiscoverActivity and polls the server's event log until
 * the matching event arrives, then checks its shared fields. A nested shadow replaces Geocoder so
 * that Locator receives an Address with no country or city. The last test stores a CampaignData
 * row through ORMLite and reads the campaign name back through the analytics service.
 */
package id.jalvevio.android.push

import android.location.Address
import android.location.Geocoder
import com.google.gson.JsonObject
import com.j256.ormlite.dao.DaoManager
import id.jalvevio.android.analytic.AppConfig
import id.jalvevio.android.analytic.CampaignData
import id.jalvevio.android.analytic.spi.AnalyticServiceFacebookAndGoogle
import id.jalvevio.android.mobiletracking.TrackingParameters
import id.jalvevio.android.story.ScreenKit
import id.jalvevio.android.ui.discover.DiscoverActivity
import id.jalvevio.library.biz.service.dscanalytic.Locator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubserver.AppRoutes
import java.util.Locale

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
        // ev is set inside the wait's condition, so it holds the matching event when the wait
        // returns.
        var ev: JsonObject? = null
        kit.await("the Discover event on the server") {
            // The event is found by its activity_1 and activity_2 values; other events in the log
            // are ignored.
            ev = log().firstOrNull { it.get("activity_1")?.asString == "Open Tab Menu" && it.get("activity_2")?.asString == "Jelajah" }
            ev != null
        }
        // The form carries the shared parameters: the event's date and the network refreshed before sending.
        assertEquals("User Activity", ev!!.get("event").asString)
        // network_type must equal the value held in TrackingParameters.networkType at the time of
        // the check.
        assertEquals(TrackingParameters.networkType, ev!!.get("network_type").asString)
    }

    /** The device's geocoder: it finds an address that names neither a country nor a city. */
    @Implements(Geocoder::class)
    class AddressWithoutCity {
        /**
         * Always returns a single Address with only its locale set, whatever coordinates are asked
         * for.
         */
        @Implementation fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOf(Address(Locale.US))
    }

    @Config(shadows = [AddressWithoutCity::class])
    @Test fun anAddressWithoutCountryOrCityIsTrackedAsNA() {
        val locator = Locator(RuntimeEnvironment.getApplication())
        locator.getLocation()
        // With neither field in the address, Locator must report N/A for both the country and the
        // city.
        assertEquals("N/A", locator.currentCountry)
        assertEquals("N/A", locator.currentCity)
    }

    @Test fun theStoredCampaignIsNamedByItsUtmCampaign() {
        val app = RuntimeEnvironment.getApplication()
        val service = AnalyticServiceFacebookAndGoogle().apply { initApp(app, null) }
        // The row is written through a DAO created on the "campaign" connection source; its last
        // constructor argument is the value expected back as campaignName.
        DaoManager.createDao(AppConfig("campaign").getConnectionSource(app), CampaignData::class.java)
            .create(CampaignData("google", "cpc", null, null, "ramadan"))
        assertEquals("ramadan", service.campaignName)
    }
}
