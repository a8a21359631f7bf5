/*
 * Tells whether the device has one of a fixed set of vendor autostart settings screens, and opens
 * the first one found. Both public methods build the same intents from screens in the same order
 * and test each with PackageManager.resolveActivity, so the screen opened is always the first in
 * the list that resolves.
 */
package id.jalvevio.android.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * Finds the phone maker's autostart settings screen (the vendor screens that let an app start on
 * boot), so the settings screen can show its autostart row only where such a screen exists.
 */
class AutoStartManager {
    /**
     * Package and activity pairs tried in this order; when several resolve, the earlier one is
     * opened.
     */
    private val screens = listOf(
        ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
        ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
        ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity")
    )

    /**
     * NEW_TASK lets the screen start from a non-activity context as well.
     */
    private fun intents() = screens.map { Intent().setComponent(it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }

    fun isAutoStartPermissionAvailable(context: Context): Boolean =
        intents().any { context.packageManager.resolveActivity(it, PackageManager.MATCH_DEFAULT_ONLY) != null }

    /** Opens the first autostart screen this device has; does nothing where there is none. */
    fun getAutoStartPermission(context: Context) {
        // Resolving before starting means a device without any of these screens doesn't throw
        // ActivityNotFoundException.
        intents().firstOrNull { context.packageManager.resolveActivity(it, PackageManager.MATCH_DEFAULT_ONLY) != null }
            ?.let { context.startActivity(it) }
    }
}
