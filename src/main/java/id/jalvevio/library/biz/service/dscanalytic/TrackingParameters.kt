/*
 * A single shared object holds tracking values as mutable strings, each starting as "N/A" until
 * some caller assigns it, plus fixed event label strings and a timestamp helper. Because it is a
 * process-wide singleton, every writer and reader sees the same values, and each field keeps
 * whatever was last written until someone overwrites it.
 */
package id.jalvevio.library.biz.service.dscanalytic

import java.text.SimpleDateFormat
import java.util.Date

object TrackingParameters {

    /**
     * Common
     * */
    var event = "N/A"
    var dateTime = "N/A"

    /**
     * User Details
     * */
    var userId = "N/A"
    var launchType= "N/A"

    /**
     * Device
     * */
    var deviceName = "N/A"
    var ram = "N/A"
    var storage = "N/A"
    var cpu = "N/A"
    var fw = "N/A"

    /**
     * Location
     * */
    var country = "N/A"
    var city = "N/A"
    var longitude = "N/A"
    var latitude = "N/A"

    /**
     * User Activity
     * */
    var time_spent = "N/A"
    var activity1 = "N/A"
    var activity2 = "N/A"
    var activity3 = "N/A"

    /**
     * Other
     * */
    var email = "N/A"
    var name = "N/A"
    var phone = "N/A"
    var gender = "N/A"
    var avaUrl = "N/A"

    /**
     * Network Operator
     * */
    var ipAddress = "N/A"
    var carrier = "N/A"
    var networkType = "N/A"
    var macAddress = "N/A"

    /**
     * App Details
     * */
    var platform = "N/A"
    var version = "N/A"



    /**
     * Event Label
     * */
    var launchResume = "Launch Resume"
    var appDetails = "Application Details"
    var networkOperator = "Network Operator"
    var deviceSpecs = "User Device Spec"
    var userLocation = "User Location"
    var userDetails = "User Details"
    var userActivity = "User Activity"

    /**
     * Get Current DateTime
     * */
    fun getCurrentDate(): String {
        val date : Date = Date()
        // SimpleDateFormat built this way uses the default locale and time zone, so month names
        // and the clock follow device settings; milliseconds come after a colon, not a dot.
        val pattern = "dd-MMM-yyyy HH:mm:ss:SSS"
        val simpleDateFormat = SimpleDateFormat(pattern)
        return simpleDateFormat.format(date)
    }
}
