package id.jalvevio.android.mobiletracking

import android.content.Context
import id.jalvevio.library.biz.service.dscanalytic.TrackingNetwork

/**
 * Sends the current TrackingParameters as one tracking event: a non-live config posts to the
 * test endpoint, a live one to the live endpoint. The values are taken when sendTracking is
 * called, so later events don't change a request already queued.
 */
class TrackingService(val context: Context?) {
    fun sendTracking() {
        // The same 27 values, in the order TrackingNetwork reads them; this stack keeps no avatar
        // URL, so that field is sent as "-".
        TrackingNetwork(!TrackingParameters.isLive).execute(
            TrackingParameters.event, TrackingParameters.dateTime, TrackingParameters.userId,
            TrackingParameters.launchType, TrackingParameters.deviceName, TrackingParameters.ram,
            TrackingParameters.storage, TrackingParameters.cpu, TrackingParameters.fw,
            TrackingParameters.country, TrackingParameters.city, TrackingParameters.longitude,
            TrackingParameters.latitude, TrackingParameters.time_spent, TrackingParameters.activity1,
            TrackingParameters.activity2, TrackingParameters.activity3, TrackingParameters.email,
            TrackingParameters.name, TrackingParameters.phone, TrackingParameters.gender, "-",
            TrackingParameters.ipAddress, TrackingParameters.carrier, TrackingParameters.networkType,
            TrackingParameters.platform, TrackingParameters.version
        )
    }
}
