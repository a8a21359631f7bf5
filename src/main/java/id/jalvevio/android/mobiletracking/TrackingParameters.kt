/*
 * Holds process-wide tracking state as a single Kotlin object: event label strings, timer values,
 * flags and the per-event fields that TrackingManager writes before each send. Fields start as
 * "-", zero or a fixed flag value and are overwritten in place, so a reader sees the last value
 * written until something resets it explicitly.
 */
package id.jalvevio.android.mobiletracking

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
object TrackingParameters {
    /**
     * A new formatter is built on each call, so no SimpleDateFormat instance is shared between
     * threads. The output is the day, short month name in the default locale, four-digit year and
     * 24-hour time with milliseconds.
     */
    fun getCurrentDate(): String {
        val currentTime = Date()
        val formatter = SimpleDateFormat("dd-MMM-yyyy HH:mm:ss:SSS")
        return formatter.format(currentTime)
    }

    var resultTimer : Long = 0
    var startTimer : Long = 0
    var wasSendCached : Boolean = false
    var isLive : Boolean = true

    /**
     * These labels are vars, so comparisons against them, such as in ResetEventParameter, use
     * whatever value they hold at that moment.
     */
    var launchResume = "Launch Resume"
    var appDetails = "Application Details"
    var networkOperator = "Network Operator"
    var deviceSpecs = "User Device Spec"
    var userLocation = "User Location"
    var userDetails = "User Details"
    var userActivity = "User Activity"

    var appName: String = "-"
    var event: String = "-"
    var dateTime: String = "-"
    var userId: String = "-"
    var launchType: String = "-"
    var deviceName: String = "-"
    var ram: String = "-"
    var storage: String = "-"
    var cpu: String = "-"
    var fw: String = "-"
    var country: String = "-"
    var city: String = "-"
    var longitude: String = "-"
    var latitude: String = "-"
    var time_spent: String = "-"
    var activity1: String = "-"
    var activity2: String = "-"
    var activity3: String = "-"
    var custom1: String = "-"
    var custom2: String = "-"
    var custom3: String = "-"
    var email: String = "-"
    var name: String = "-"
    var phone: String = "-"
    var gender: String = "-"
    var ipAddress: String = "-"
    var carrier :String = "-"
    var networkType: String = "-"
    var platform: String = "-"
    var version : String = "-"
    var deviceId : String = "-"
}
