/*
 * One per Application, created by getInstance, it owns a PortSipSdk engine that initSDK prepares
 * at construction, and it registers the SIP account read from AppPrefs on request. An
 * activity-lifecycle callback counts started activities so isForeground can tell whether any
 * screen is visible. Teardown runs through removeAll, which empties CallManager's lines and
 * unregisters before the engine drops its user and call manager; initSDK must then run again
 * before the engine is used.
 */
package id.jalvevio.android.utils.portsip

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.portsip.PortSipEnumDefine
import com.portsip.PortSipSdk
import id.jalvevio.android.utils.portsip.notifications.PortsipNotificationManager
import id.jalvevio.android.utils.portsip.util.CallManager
import id.jalvevio.data.utils.Constants
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs

/**
 * The app's one PortSIP engine and what goes with it: the signed-in user, the SIP account kept in
 * the preferences (PortsipConstant keys), the call notifications and whether a screen of the app
 * is in the foreground.
 */
class PortsipContext private constructor(private val context: Context) {

    val engine = PortSipSdk()
    val notificationManager = PortsipNotificationManager(context)
    var user: CaUser? = null
    /** The group member picked for a call from a group chat's message options. */
    var groupUserWantToCall: PeldavikComment? = null
    private var startedActivities = 0

    init {
        (context as? Application)?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) { startedActivities++ }
            // Clamped at 0 so a stop without a counted start cannot make the count negative. For
            // example: A started (1), B started (2), A stopped (1) still counts as foreground.
            override fun onActivityStopped(activity: Activity) { if (startedActivities > 0) startedActivities-- }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        initSDK()
    }

    fun isForeground(): Boolean = startedActivities > 0

    fun initSDK() {
        engine.CreateCallManager(context)
        // The engine listens over UDP on all local interfaces, port 5060.
        engine.initialize(PortSipEnumDefine.ENUM_TRANSPORT_UDP, "0.0.0.0", 5060)
    }

    /** Sets the account saved by MainActivity and registers it with the SIP server. */
    fun registerToServer() {
        val prefs = AppPrefs.getInstance(context)
        val userName = prefs.getStringValue(PortsipConstant.PORTSIP_USER_NAME, "")
        val host = prefs.getStringValue(PortsipConstant.PORTSIP_SVR_HOST, Constants.IP_ASTERISK_NEW)
        // A stored port that isn't a number, such as an empty string, falls back to 5060.
        val port = prefs.getStringValue(PortsipConstant.PORTSIP_SVR_PORT, Constants.SIP_SERVER_PORT)
        // The auth name defaults to the user name when none is stored.
        val result = engine.setUser(
            userName,
            prefs.getStringValue(PortsipConstant.PORTSIP_USER_DISPALYNAME, ""),
            prefs.getStringValue(PortsipConstant.PORTSIP_USER_AUTHNAME, userName),
            prefs.getStringValue(PortsipConstant.PORTSIP_USER_PWD, ""),
            prefs.getStringValue(PortsipConstant.PORTSIP_USER_DOMAIN, ""),
            host,
            port.toIntOrNull() ?: 5060
        )
        // Registration is asked for only when setUser returns 0; any other result is dropped and
        // the account stays unregistered.
        if (result == 0) engine.registerServer(90, 0)
    }

    fun unregisterToServer() {
        engine.unRegisterServer()
        // Only regist is cleared; CallManager.online keeps its value.
        CallManager.Instance().regist = false
    }

    /** Drops the engine's calls, account and call manager, before initSDK starts it again. */
    fun removeAll() {
        // Calls end first and the call manager is deleted last, so every earlier step runs while
        // it still exists.
        CallManager.Instance().hangupAllCalls(engine)
        unregisterToServer()
        engine.removeUser()
        engine.DeleteCallManager()
    }

    /** The call tab's button: the contact list, opened to pick whom to call. */
    fun audioVideoCall() {
        // FLAG_ACTIVITY_NEW_TASK is required because the context is the Application, not an
        // Activity.
        context.startActivity(
            Intent().setClassName(context, "id.jalvevio.android.ui.contact.ContactListActivity")
                .putExtra("fragment_call_key", "from_fragment_call")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    companion object {
        @Volatile
        private var instance: PortsipContext? = null

        /**
         * takeIf compares identity, so a different application context builds a fresh
         * PortsipContext and replaces the stored one.
         */
        @JvmStatic
        fun getInstance(context: Context): PortsipContext =
            synchronized(this) {
                // A new Application (a new run of the app in one process) gets a new engine.
                instance?.takeIf { it.context === context.applicationContext }
                    ?: PortsipContext(context.applicationContext).also { instance = it }
            }
    }
}
