// Stand-in for quickpermissions-kotlin (com.github.quickpermissions:quickpermissions-kotlin), which no
// registry serves: the options and request types the app calls, nothing more.
package com.livinglifetechway.quickpermissions_kotlin.util

/**
 * cancel and openAppSettings do nothing here, unlike the library's, which end the request and open
 * the app's settings.
 */
class QuickPermissionsOptions(
    var handleRationale: Boolean = true,
    var rationaleMessage: String = "",
    var handlePermanentlyDenied: Boolean = true,
    var permanentlyDeniedMessage: String = "",
    var rationaleMethod: ((QuickPermissionsRequest) -> Unit)? = null,
    var permanentDeniedMethod: ((QuickPermissionsRequest) -> Unit)? = null,
    var permissionsDeniedMethod: ((QuickPermissionsRequest) -> Unit)? = null
)

class QuickPermissionsRequest(
    var permissions: Array<String> = emptyArray(),
    var deniedPermissions: Array<String> = emptyArray(),
    var permanentlyDeniedPermissions: Array<String> = emptyArray(),
    internal val retry: () -> Unit = {}
) {
    /** Asks for the permissions again. */
    fun proceed() = retry()
    fun cancel() {}
    fun openAppSettings() {}
}
