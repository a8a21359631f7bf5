/*
 * Collects tracking data into the shared TrackingParameters object and starts sending it. Each
 * addEvent or check method stamps dateTime, writes the fields for its event, sets event to a label
 * and then calls executeTracking, which refreshes the network fields and asks trackingService to
 * send. All values live in one singleton, so fields an event does not touch keep whatever an
 * earlier event wrote. setAppConfig is expected before events so that appName, version and the
 * database helper are set up, and the constructor needs a non-null context.
 */
package id.jalvevio.android.mobiletracking

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.stringcare.library.SC

import id.jalvevio.android.mobiletracking.entity.UserActivity
import id.jalvevio.android.mobiletracking.entity.UserDetails

/**
 * Fields initialize in declaration order, so a null context fails with a NullPointerException at
 * deviceSpecs, before any of the other helpers are built.
 */
class TrackingManager(context: Context?) {
    private var isLaunch = false
    private var context : Context? = context
    val deviceSpecs : DeviceSpecsImpl = DeviceSpecsImpl(context!!)
    val networkOperator : NetworkOperatorImpl = NetworkOperatorImpl(this.context)
    val location : LocationImpl = LocationImpl(this.context!!)
    val trackingService = TrackingService(this.context)
    val dbHelper = DBHelper()
    var isInitTrackingSend = false

    // Launch type values and app lifecycle activity names
    val FIRST_LAUNCH = "First Launch"
    val LAUNCH = "Launch"
    val ON_RESUME = "On Resume"
    val ON_PAUSE  = "App On Pause"
    val ON_EXIT = "Application Exit"

    /**
     * Network fields are refreshed right before each send, so every event carries the current
     * connection type, carrier and IP address, even events such as addCustomEvent that set nothing
     * else.
     */
    private fun executeTracking(){
        addEventNetworkOperator()
        trackingService.sendTracking()
    }

    /**
     * A non-live config tags the name, so "Shop" becomes "Shop_test". A null version throws at the
     * !! after Foreground and SC have already been initialized.
     */
    fun setAppConfig(appName: String, isLive : Boolean, version: String?, apps: Application){
        if(isLive){
            TrackingParameters.appName = appName
        }
        else{
            TrackingParameters.appName = "${appName}_test"
        }
        Foreground.init(apps)
        SC.init(apps)
        TrackingParameters.version = version!!

        this.dbHelper.initDBHelper(this.context)
    }

    fun addEventAppDetails() {
        TrackingParameters.platform = "Android"
    }

    /**
     * time_spent is reset to "0" on every launch or resume. Any launchType other than ON_RESUME
     * also refreshes the device spec and network fields, while a resume reuses the spec values
     * already stored.
     */
    fun addEventLaunchResume(launchType: String){
        addEventAppDetails()
        TrackingParameters.dateTime = TrackingParameters.getCurrentDate()

        TrackingParameters.launchType = launchType
        TrackingParameters.time_spent = 0.toString()

        if(launchType != ON_RESUME){
            addEventUserDeviceSpecs()
            addEventNetworkOperator()
        }

        // This is set after addEventUserDeviceSpecs writes its own label, so launchResume is the
        // label in place when executeTracking runs.
        TrackingParameters.event = TrackingParameters.launchResume
        executeTracking()
    }

    fun addEventNetworkOperator(){
        TrackingParameters.dateTime = TrackingParameters.getCurrentDate()
        TrackingParameters.networkType = networkOperator.getNetworkType()!!
        TrackingParameters.carrier = networkOperator.getCarrier()!!
        TrackingParameters.ipAddress = networkOperator.getIpAddress()!!
    }

    fun addEventUserActivity(user : UserActivity){
        TrackingParameters.dateTime = TrackingParameters.getCurrentDate()
        // On pause or exit, time_spent is left unchanged and keeps the value from the previous
        // event instead of being read from TimerImpl.
        if(!(user.act1 == ON_PAUSE || user.act1 == ON_EXIT)){
            TrackingParameters.time_spent = TimerImpl().getTimeSpent().toString()
        }

        TrackingParameters.event = TrackingParameters.userActivity
        TrackingParameters.activity1 = user.act1
        TrackingParameters.activity2 = user.act2
        TrackingParameters.activity3 = user.act3

        executeTracking()
    }

    fun addEventUserDetails(user : UserDetails){
        TrackingParameters.dateTime = TrackingParameters.getCurrentDate()
        TrackingParameters.userId = user.userID
        TrackingParameters.name = user.name
        TrackingParameters.phone = user.phone
        // Only gender is null-checked. A null gender puts "-" into both email and gender.
        if(user.gender != null){
            TrackingParameters.email = user.email.toString()
            TrackingParameters.gender = user.gender.toString()
        }
        else{
            TrackingParameters.email = "-"
            TrackingParameters.gender = "-"
        }

        TrackingParameters.event = TrackingParameters.userDetails

        executeTracking()

        // The Firebase user id is set only after the tracking send has been started.
        val fb = FirebaseAnalytics.getInstance(context!!)
        fb.setUserId(user.userID)
    }

    /**
     * This fills the spec fields but does not send. It relies on a later executeTracking, as
     * addEventLaunchResume provides.
     */
    fun addEventUserDeviceSpecs(){
        TrackingParameters.dateTime = TrackingParameters.getCurrentDate()

        TrackingParameters.deviceName = deviceSpecs.getDeviceName()!!
        TrackingParameters.ram = deviceSpecs.getTotalRam()!!
        TrackingParameters.storage = deviceSpecs.getStorage()!!
        TrackingParameters.cpu = deviceSpecs.getCPU()!!
        TrackingParameters.fw = deviceSpecs.getFirmware()!!

        TrackingParameters.event = TrackingParameters.deviceSpecs
    }

    fun addEventUserLocation(){
        TrackingParameters.dateTime = TrackingParameters.getCurrentDate()

        TrackingParameters.event = TrackingParameters.userLocation

        // getLocation is called before the country, city and coordinate values are read from the
        // location object.
        location.getLocation()
        TrackingParameters.country = location.currentCountry
        TrackingParameters.city = location.currentCity
        TrackingParameters.latitude = location.latitude.toString()
        TrackingParameters.longitude = location.longitude.toString()

        executeTracking()
    }

    /**
     * This builds its own NetworkOperatorImpl from the passed context instead of using the field,
     * logs the type as a User Activity and returns it. A null type is logged as "null" through
     * toString.
     */
    fun checkConnection(context: Context?): String? {
        val activity = UserActivity()
        val networkType = NetworkOperatorImpl(context!!).getNetworkType()

        activity.act1 = "Check Network Type"
        activity.act2 = networkType.toString()
        activity.act3 = "-"

        addEventUserActivity(activity)
        return networkType
    }

    /**
     * Both branches log the same act1 and differ only in act2.
     */
    fun checkLocation(enable: Boolean) {
        val activity = UserActivity()
        if(enable){
            activity.act1 = "Check Location Permission"
            activity.act2 = "Location Permission Enabled"
            activity.act3 = "-"

            addEventUserActivity(activity)
        }
        else{
            activity.act1 = "Check Location Permission"
            activity.act2 = "Location Permission Disabled"
            activity.act3 = "-"

            addEventUserActivity(activity)
        }
    }

    /**
     * grantResults is a single permission result. Any value other than PERMISSION_GRANTED is
     * logged as denied.
     */
    fun checkCamera(grantResults: Int){
        val activity = UserActivity()
        if (grantResults == PackageManager.PERMISSION_GRANTED) {
            // Permission Granted
            activity.act1 = "Open Camera"
            activity.act2 = "Camera Permission is Granted"
            activity.act3 = "-"

            addEventUserActivity(activity)
        }
        else {
            // Permission Denied
            activity.act1 = "Open Camera"
            activity.act2 = "Camera Permission is Denied"
            activity.act3 = "-"

            addEventUserActivity(activity)
        }
    }

    /**
     * A null argument throws at its !! after dateTime, and possibly event, have already been
     * overwritten, so values from earlier arguments stay in TrackingParameters.
     */
    fun addCustomEvent(eventName : String?, custom1 : String?, custom2: String?, custom3: String?){
        TrackingParameters.dateTime = TrackingParameters.getCurrentDate()
        TrackingParameters.event = eventName!!
        TrackingParameters.custom1 = custom1!!
        TrackingParameters.custom2 = custom2!!
        TrackingParameters.custom3 = custom3!!
        executeTracking()
    }

    /**
     * This clears the activity fields and resultTimer only when the name equals the userActivity
     * label. Any other name changes nothing.
     */
    fun ResetEventParameter(eventName : String){
        if(eventName.equals(TrackingParameters.userActivity)){
            TrackingParameters.activity1 = "-"
            TrackingParameters.activity2 = "-"
            TrackingParameters.activity3 = "-"
            TrackingParameters.resultTimer = 0
        }
    }
}
