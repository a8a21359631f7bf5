// Stand-in for quickpermissions-kotlin's runWithPermissions (not served by any registry): runs the
// callback when every permission is granted; otherwise asks the system for them and hands the
// denied ones to the options' rationale method.
package com.livinglifetechway.quickpermissions_kotlin

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest

/**
 * Asks once and returns null without waiting for the answer, so the callback runs only when a call
 * finds everything granted, as when proceed() reruns the check. Unlike the library, it never
 * reports a permanent denial.
 */
private fun Context.runWith(
    activity: Activity?,
    permissions: Array<out String>,
    options: QuickPermissionsOptions,
    callback: () -> Any?
): Any? {
    val denied = permissions.filter {
        ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
    }.toTypedArray()
    if (denied.isEmpty()) return callback()
    activity?.let { ActivityCompat.requestPermissions(it, denied, 0x5150) }
    val request = QuickPermissionsRequest(arrayOf(*permissions), denied, emptyArray()) {
        runWith(activity, permissions, options, callback)
    }
    if (options.handleRationale) options.rationaleMethod?.invoke(request)
    else options.permissionsDeniedMethod?.invoke(request)
    return null
}

fun Activity.runWithPermissions(
    vararg permissions: String,
    options: QuickPermissionsOptions = QuickPermissionsOptions(),
    callback: () -> Unit
): Any? = runWith(this, permissions, options, callback)

fun Fragment.runWithPermissions(
    vararg permissions: String,
    options: QuickPermissionsOptions = QuickPermissionsOptions(),
    callback: () -> Unit
): Any? = requireContext().runWith(activity, permissions, options, callback)
