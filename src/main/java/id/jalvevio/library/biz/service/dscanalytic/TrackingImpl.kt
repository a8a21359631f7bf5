/*
 * Records analytics events by writing their fields into the shared TrackingParameters object, then
 * posting the whole parameter set through a new TrackingNetwork task. Each addEvent method sets
 * the event name and that event's fields, and then calls sendTracking. Fields set by earlier
 * events stay in TrackingParameters, so every post carries all 27 values current at that moment.
 * Device, network and location details are read on demand from DeviceSpecs, NetworkOperator and
 * Locator, each built from the stored context.
 */
package id.jalvevio.library.biz.service.dscanalytic

import android.content.Context
import android.content.pm.ApplicationInfo

class TrackingImpl(private val context: Context) : TrackingService {
    /**
     * Shared Timer object; addEventUserActivity reads its endTime() into time_spent.
     */
    val timer: Timer = Timer

    /**
     * Builds a fresh TrackingNetwork on each call, because an AsyncTask instance can be executed
     * only once. The debug flag comes from the app's FLAG_DEBUGGABLE bit and selects the test or
     * live endpoint. The argument order below is the index contract that
     * TrackingNetwork.doInBackground reads, so adding or moving a field means changing both
     * places.
     */
    override fun sendTracking() {
        TrackingNetwork((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0).execute(
            TrackingParameters.event,
            TrackingParameters.dateTime,
            TrackingParameters.userId,
            TrackingParameters.launchType,
            TrackingParameters.deviceName,
            TrackingParameters.ram,
            TrackingParameters.storage,
            TrackingParameters.cpu,
            TrackingParameters.fw,
            TrackingParameters.country,
            TrackingParameters.city,
            TrackingParameters.longitude,
            TrackingParameters.latitude,
            TrackingParameters.time_spent,
            TrackingParameters.activity1,
            TrackingParameters.activity2,
            TrackingParameters.activity3,
            TrackingParameters.email,
            TrackingParameters.name,
            TrackingParameters.phone,
            TrackingParameters.gender,
            TrackingParameters.avaUrl,
            TrackingParameters.ipAddress,
            TrackingParameters.carrier,
            TrackingParameters.networkType,
            TrackingParameters.platform,
            TrackingParameters.version
        )
    }

    /**
     * Stamps the current date and the caller's platform and version, then posts them under the
     * appDetails event name.
     */
    override fun addEventAppDetails(platform_value: String, version_value: String) {
        TrackingParameters.dateTime = TrackingParameters.getCurrentDate()
        TrackingParameters.platform = platform_value
        TrackingParameters.version = version_value
        TrackingParameters.event = TrackingParameters.appDetails
        sendTracking()
    }

    /**
     * Unlike the other events, this one leaves dateTime untouched, so the post reuses whatever
     * date the last dated event stored.
     */
    override fun addEventNetworkOperator() {
        val networkOperator = NetworkOperator(context)
        val ip = networkOperator.getIPAddress()
        val carrier = networkOperator.getCarrier()
        val networkType = networkOperator.getNetworkType()
        val macAddress = networkOperator.getMacAddress()

        TrackingParameters.ipAddress = ip
        // The !! makes a null carrier or network type throw a NullPointerException before anything
        // is posted.
        TrackingParameters.carrier = carrier!!
        TrackingParameters.networkType = networkType!!
        TrackingParameters.macAddress = macAddress

        TrackingParameters.event = TrackingParameters.networkOperator

        sendTracking()
    }

    override fun addEventLaunchResume(launchType: String) {
        TrackingParameters.dateTime = TrackingParameters.getCurrentDate()
        TrackingParameters.launchType = launchType
        TrackingParameters.event = TrackingParameters.launchResume

        sendTracking()
    }

    /**
     * time_spent is taken from timer.endTime() at the moment the event is recorded. The three
     * strings are posted as activity_1 to activity_3.
     */
    override fun addEventUserActivity(act1: String, act2: String, act3: String) {
        TrackingParameters.dateTime = TrackingParameters.getCurrentDate()
        TrackingParameters.event = TrackingParameters.userActivity
        TrackingParameters.time_spent = timer.endTime()
        TrackingParameters.activity1 = act1
        TrackingParameters.activity2 = act2
        TrackingParameters.activity3 = act3

        sendTracking()
    }

    override fun addEventUserDetails(
        userID: String,
        emailValue: String,
        nameValue: String,
        phoneValue: String,
        genderValue: String?,
        avaUrl: String
    ) {
        TrackingParameters.dateTime = TrackingParameters.getCurrentDate()
        TrackingParameters.userId = userID
        TrackingParameters.name = nameValue
        TrackingParameters.phone = phoneValue
        TrackingParameters.email = emailValue
        // A null gender is stored as "N/A", the same placeholder TrackingNetwork uses for null
        // fields.
        if (genderValue != null) {
            TrackingParameters.gender = genderValue
        } else {
            TrackingParameters.gender = "N/A"
        }
        TrackingParameters.avaUrl = avaUrl
        TrackingParameters.event = TrackingParameters.userDetails

        sendTracking()
    }

    override fun addEventUserDeviceSpecs() {
        val deviceSpecs = DeviceSpecs(context)
        TrackingParameters.dateTime = TrackingParameters.getCurrentDate()
        TrackingParameters.event = TrackingParameters.deviceSpecs
        // Each spec getter may return null, and "Unknown" is stored instead, so these five fields
        // never reach the network task as null.
        TrackingParameters.deviceName = deviceSpecs.getDeviceName() ?: "Unknown"
        TrackingParameters.ram = deviceSpecs.getTotalRam() ?: "Unknown"
        TrackingParameters.storage = deviceSpecs.getStorage() ?: "Unknown"
        TrackingParameters.cpu = deviceSpecs.getCPU() ?: "Unknown"
        TrackingParameters.fw = deviceSpecs.getFirmware() ?: "Unknown"

        sendTracking()
    }

    override fun addEventUserLocation() {
        val locator = Locator(context)
        TrackingParameters.dateTime = TrackingParameters.getCurrentDate()
        TrackingParameters.event = TrackingParameters.userLocation
        // getLocation must run before the reads below, because country, city and coordinates are
        // taken from the locator's fields afterwards. Latitude and longitude are converted to
        // strings with toString.
        locator.getLocation()
        TrackingParameters.country = locator.currentCountry
        TrackingParameters.city = locator.currentCity
        TrackingParameters.latitude = locator.latitude.toString()
        TrackingParameters.longitude = locator.longitude.toString()

        sendTracking()
    }
}
