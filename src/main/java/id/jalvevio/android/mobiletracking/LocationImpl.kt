/*
 * Finds the most accurate last known position among the enabled location providers, turns it into
 * a country and city with the geocoder, and publishes all four values to TrackingParameters.
 * getLocation does the work. getAllParameter wraps it and writes the values again, so the current
 * fields are published even when a lookup returns nothing.
 */
package id.jalvevio.android.mobiletracking

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import java.io.IOException
import java.util.Locale

class LocationImpl(private val context: Context) {

    private var lm: LocationManager? = null
    private var bestLocation: Location? = null

    var longitude: Double = 0.0
    var latitude: Double = 0.0

    var currentCountry = "-"
    var currentCity = "-"



    /**
     * With no fix, latitude and longitude keep their earlier values, 0.0 at first, and the
     * geocoder is still queried with them.
     */
    fun getLocation() {

        getLastKnownLocation()
        if (bestLocation != null) {
            longitude = bestLocation!!.longitude
            latitude = bestLocation!!.latitude

        TrackingParameters.latitude = latitude.toString()
        TrackingParameters.longitude = longitude.toString()
        }

        val geocoder = Geocoder(context, Locale.getDefault())
        try {
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            if (addresses != null && !addresses.isEmpty()) {
                currentCountry = addresses[0].countryName ?: "-"
                currentCity = addresses[0].locality ?: "-"
                TrackingParameters.country = currentCountry
                TrackingParameters.city = currentCity
            }
        } catch (e: IOException) {
            // A failed lookup resets the names here, but TrackingParameters keeps its earlier
            // values until getAllParameter copies these over.
            currentCountry = "-"
            currentCity = "-"
        }


    }

    fun getLastKnownLocation(): Location? {
        lm = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = lm!!.getProviders(true)
        bestLocation = null

        // Keep the most accurate last known location among enabled providers
        for (provider in providers) {
            val l = lm!!.getLastKnownLocation(provider) ?: continue
            // A lower accuracy value means a smaller error radius, so a 5 m fix replaces a 20 m
            // one.
            if (bestLocation == null || l.accuracy < bestLocation!!.accuracy) {
                bestLocation = l
            }
        }
        return bestLocation
    }

    fun getAllParameter(){
        getLocation()
        TrackingParameters.country = currentCountry
        TrackingParameters.city = currentCity
        TrackingParameters.latitude = latitude.toString()
        TrackingParameters.longitude = longitude.toString()
    }
}
