/*
 * Collects the device's network details (IP address, carrier name and connection type) into
 * TrackingParameters. using_wifi is set only by getNetworkType and read by getIpAddress and
 * getCarrier, so those two act on the type seen at the previous getNetworkType call.
 * getAllParameter calls them before getNetworkType, so on a new instance both take the mobile
 * path.
 */
package id.jalvevio.android.mobiletracking

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import android.text.format.Formatter
import android.util.Log
import java.net.NetworkInterface
import java.util.Collections

class NetworkOperatorImpl(private var context: Context? = null) {

    private var using_wifi = false

    /**
     * Returns "N/A" when there is no active network or no non-loopback address is found.
     */
    fun getIpAddress(): String {

        if(using_wifi){
            if(checkConnection()) {
                val wifiMgr =
                    context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiMgr.connectionInfo
                // formatIpAddress turns the integer IPv4 address from WifiManager into dotted
                // text.
                val ip = Formatter.formatIpAddress(wifiInfo.ipAddress)
                Log.d("Network", ip)
                return ip
            }
        }else {
            if(checkConnection()) {
                try {
                    // First non-loopback address of any interface
                    val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                    for (intf in interfaces) {
                        val addresses = Collections.list(intf.inetAddresses)
                        for (addr in addresses) {
                            if (!addr.isLoopbackAddress) {
                                val ip = addr.hostAddress
                                Log.d("Network", ip)
                                return ip
                            }
                        }
                    }
                } catch (ex: Exception) {
                }
            }
        }
        return "N/A"
    }

    fun getCarrier():String{
        var operatorName:String
        if(using_wifi){
            // When Wi-Fi is assumed, a fixed label is returned instead of the mobile operator
            // name.
            operatorName = "Using WI-FI"
        }else{
            val telephonyManager: TelephonyManager? = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            operatorName = telephonyManager!!.networkOperatorName
            Log.d("Network",operatorName)
        }
        return operatorName
    }

    fun checkConnection():Boolean{
        var activeNetwork: NetworkInfo?
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        activeNetwork = cm.activeNetworkInfo

        // Checks only that an active network exists, not whether it is connected.
        return activeNetwork != null
    }

    fun getNetworkType():String{
        var network: String
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo

        if (activeNetwork != null) {
            if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE) {
                using_wifi = false
                network = "MOBILE"
            }else if(activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
                using_wifi = true
                network = "WIFI"
            }else{
                // Any other active type gets the same label as having no network at all.
                network = "Air Plane Mode"
            }
        }else{
            network = "Air Plane Mode"
        }

        return network
    }

    fun getAllParameter(){
        TrackingParameters.ipAddress = getIpAddress()
        TrackingParameters.carrier = getCarrier()
        TrackingParameters.networkType = getNetworkType()
    }

    fun getPublicIPAddress(): String? {
        return null
    }

}
