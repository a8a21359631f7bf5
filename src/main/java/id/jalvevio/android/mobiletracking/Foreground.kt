/*
 * Detects when the app as a whole moves between foreground and background, using activity pause
 * and resume callbacks, and records tracking events for those moves. A pause schedules a check
 * CHECK_DELAY ms later, and a resume inside that window cancels it, so moving from one activity to
 * the next gives no event. If the check does run, a pause event with time spent goes to
 * trackingManager and listeners are told. One instance lives in the companion object and must be
 * created by init or a parameterised get before the no-argument get.
 */
package id.jalvevio.android.mobiletracking

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.util.Log
import id.jalvevio.android.mobiletracking.entity.UserActivity
import java.util.concurrent.CopyOnWriteArrayList

class Foreground(context : Context) : Application.ActivityLifecycleCallbacks{

    interface Listener {
        fun onBecameForeground()
        fun onBecameBackground()
    }

    /**
     * isForeground changes only on a confirmed transition, while paused follows the latest pause
     * or resume callback.
     */
    private var isForeground = false
    private var paused = true

    /**
     * True until this instance first comes to the foreground, so a launch event is sent once and
     * resume events are sent afterwards.
     */
    private var launch : Boolean = true

    private val handler = Handler()
    /**
     * Copy-on-write, so listeners can be added or removed while a notification loop is iterating
     * over them.
     */
    private val listeners: MutableList<Listener> = CopyOnWriteArrayList<Listener>()
    /**
     * Holds the single pending background check so a later pause or resume can cancel it.
     */
    private var check: Runnable? = null

    var trackingManager = TrackingManager(context)
    var deviceSpecs = DeviceSpecsImpl(context)
    /**
     * Reused for every background event, and its fields are overwritten each time.
     */
    var userActivity = UserActivity()
    private var deviceid : String? = ""
    val prefs : SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

    private var timeSession : Long = 0

    fun isForeground(): Boolean {
        return isForeground
    }

    fun isBackground(): Boolean {
        return !isForeground
    }


    fun addListener(listener: Listener) {
        listeners.add(listener)
    }


    fun removeListener(listener: Listener?) {
        (listeners as MutableCollection<Listener?>).remove(listener)
    }

    override fun onActivityPaused(activity: Activity) {
        paused = true

        // Drops the check from an earlier pause, so only the latest pause can report background.
        check?.let { handler.removeCallbacks(it) }

        // Report going to background only if no activity resumes within CHECK_DELAY
        check = Runnable {
            if (isForeground && paused) {
                isForeground = false
                Log.i(TAG, "went background")
                    userActivity.act1 = trackingManager.ON_PAUSE
                    userActivity.act2 = "-"
                    userActivity.act3 = "-"

                // Measured from the last foreground transition and includes the check delay:
                // resumed at 10000 ms and checked at 70500 ms gives "60500".
                TrackingParameters.time_spent = (System.currentTimeMillis() - timeSession).toString()


                trackingManager.addEventUserActivity(userActivity)


                for (l in listeners) {
                    try {
                        l.onBecameBackground()
                    }catch(exc:Exception) {
                        Log.e(TAG, "Listener threw exception!", exc)
                    }
                }
            }
        }
        handler.postDelayed(check!!, CHECK_DELAY)

    }

    override fun onActivityResumed(activity: Activity) {
        paused = false
        // Read before isForeground is set, so events fire only on a change from background to
        // foreground.
        val wasBackground = !isForeground
        isForeground = true

        check?.let {
            handler.removeCallbacks(it) }

        if (wasBackground) {
            Log.i(TAG, "went foreground")
            timeSession = System.currentTimeMillis()

            if(launch){
                // The id is cached in preferences, and an absent entry returns the default, which
                // triggers generating and storing a new id.
                deviceid = prefs.getString("deviceid","")
                if(deviceid == ""){
                    deviceid = deviceSpecs.getDeviceID().toString()
                    prefs.edit().putString("deviceid",deviceid).apply()
                }

                TrackingParameters.deviceId = deviceid.toString()

                // firstrun defaults to true, so FIRST_LAUNCH is sent once per preferences store
                // and LAUNCH on later process starts.
                if(prefs.getBoolean("firstrun",true)){
                    trackingManager.addEventLaunchResume(trackingManager.FIRST_LAUNCH)
                    prefs.edit().putBoolean("firstrun",false).apply()
                }else {
                    trackingManager.addEventLaunchResume(trackingManager.LAUNCH)
                }

                launch = false
            }else {
                trackingManager.addEventLaunchResume(trackingManager.ON_RESUME)
            }


            for (l in listeners) {
                try {
                    l.onBecameForeground()
                }catch(exc:Exception) {
                    Log.e(TAG, "Listener threw exception!", exc)
                }

            }
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }


    companion object {
        const val CHECK_DELAY = 500L
        const val TAG = "tracking"

        private var instance: Foreground? = null


        /**
         * Creates and registers the instance on first use, and later calls return the same one.
         */
        fun get(application: Application): Foreground? {
            if (instance == null)
                init(application)
            return instance
        }

        /**
         * Throws until init or another overload has created the instance.
         */
        fun get(): Foreground? {
            if (instance == null) {
                val msg = "Foreground is not initialised - invoke at " +
                        "least once with parameterised init/get"
                throw IllegalStateException(msg)
            }
            return instance

        }

        fun init(application: Application): Foreground? {
            // The null check makes sure the callbacks are registered with the application only
            // once.
            if (instance == null) {
                instance = Foreground(application.applicationContext)
                application.registerActivityLifecycleCallbacks(instance)
            }
            return instance
        }

        fun get(ctx: Context): Foreground? {
            if (instance == null) {

                val appContext = ctx.applicationContext
                // Only an Application can register lifecycle callbacks, so any other application
                // context causes an exception.
                if (appContext is Application) {
                    init(appContext)
                } else {
                    throw IllegalStateException("Foreground is not initialised and cannot obtain the Application object")
                }
            }
            return instance
        }
    }
}
