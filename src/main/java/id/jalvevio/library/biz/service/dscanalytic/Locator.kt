/*
 * Finds the most accurate last-known fix among enabled location providers, stores its coordinates
 * here and in TrackingParameters, then reverse-geocodes them into a country and city. getLocation
 * drives this flow, and getLastKnownLocation resets bestLocation on every call.
 */
package id.jalvevio.library.biz.service.dscanalytic

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import java.io.IOException
import java.util.Locale

class Locator(val context: Context) {
    private var lm: LocationManager? = null
    private var bestLocation:Location? = null
    var longitude = 0.0
    var latitude = 0.0
    var currentCountry: String = "N/A"
    var currentCity: String = "N/A"

    fun getLocation() {
        val l = getLastKnownLocation()
        // Without a fix, latitude and longitude keep their earlier values, 0.0 at first, and the
        // geocoder is still queried with them.
        l?.let {
            longitude = it.longitude
            latitude = it.latitude
            TrackingParameters.latitude = latitude.toString()
            TrackingParameters.longitude = longitude.toString()
        }

        val geocoder: Geocoder
        geocoder = Geocoder(context, Locale.getDefault())
        var addresses: List<Address>? = null
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1)
            // TrackingParameters country and city change only when an address comes back; missing
            // fields fall back to "N/A".
            if (addresses != null && addresses.isNotEmpty()) {
                currentCountry = addresses[0].countryName ?: "N/A"
                currentCity = addresses[0].locality ?: "N/A"
                TrackingParameters.country = currentCountry
                TrackingParameters.city = currentCity
            }
        } catch (e: IOException) {
            // Only the local fields are reset here; TrackingParameters keeps whatever it held
            // before.
            currentCountry = "N/A"
            currentCity = "N/A"
        }

    }

    fun getLastKnownLocation(): Location? {
        lm = context.applicationContext
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = lm!!.getProviders(true)
        bestLocation = null
        for (provider in providers) {
            val l = lm!!.getLastKnownLocation(provider) ?: continue
            // Keep the most accurate fix among the enabled providers
            if (bestLocation == null || l.accuracy < bestLocation!!.accuracy) {
                bestLocation = l
            }
        }
        return bestLocation
    }
}
