/*
 * Declares seven addEvent methods, each taking only the values for one group of details, plus a
 * separate sendTracking call.
 */
package id.jalvevio.library.biz.service.dscanalytic

interface TrackingService {

    fun addEventLaunchResume(launchType: String)

    fun addEventAppDetails(platform_value: String, version_value: String)

    fun addEventNetworkOperator()

    fun addEventUserDeviceSpecs()

    fun addEventUserLocation()

    /**
     * Only genderValue may be null here.
     */
    fun addEventUserDetails(userID: String, emailValue: String, nameValue: String, phoneValue: String, genderValue: String?, avaUrl: String)

    fun addEventUserActivity(act1: String, act2: String, act3: String)

    fun sendTracking()

}
