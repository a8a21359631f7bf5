/*
 * One check that asks ActivityManager.isBackgroundRestricted, an API added in Android P, which is
 * why older versions return false without calling it.
 */
package id.jalvevio.android.utils.portsip.util

import android.app.ActivityManager
import android.content.Context
import android.os.Build

object DeviceUtils {
    /** True when the user restricted the app's background work (Android P and later). */
    @JvmStatic
    fun isAppUserRestricted(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return am.isBackgroundRestricted
    }
}
