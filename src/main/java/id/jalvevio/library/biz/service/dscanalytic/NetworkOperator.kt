/*
 * Reports network facts for the device as strings: IP address, MAC address, carrier and connection
 * type. getIPAddress sets using_wifi when Wi-Fi is connected, and getCarrier and getNetworkType
 * read that flag. Those two therefore depend on getIPAddress running first, which getAllParameter
 * ensures through its call order. Once set, the flag stays true for the life of the instance.
 */
package id.jalvevio.library.biz.service.dscanalytic

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import android.text.format.Formatter
import android.util.Log
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections

class NetworkOperator(val context: Context) {
    private var using_wifi = false

    /**
     * Get the device IP address, from the WIFI connection if connected
     *
     * @return string
     */
    fun getIPAddress(): String {
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)

        if (wifi != null && wifi.state == NetworkInfo.State.CONNECTED) {
            using_wifi = true
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wInfo = wifiManager.connectionInfo
            // Converts the integer address from WifiInfo into dotted-quad text.
            val ipAddressFormat = Formatter.formatIpAddress(wInfo.ipAddress)
            Log.d("Network", ipAddressFormat)
            return ipAddressFormat
        } else {
            try {
                // Fallback when Wi-Fi is not connected: returns the first non-loopback address in
                // interface enumeration order, which may be IPv4 or IPv6. Any exception leads to
                // "N/A".
                val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (intf in interfaces) {
                    val addrs = Collections.list<InetAddress>(intf.getInetAddresses())
                    for (addr in addrs) {
                        if (!addr.isLoopbackAddress) {
                            val sAddr = addr.hostAddress
                            Log.d("Network", sAddr)
                            return sAddr
                        }
                    }
                }
            } catch (ignored: Exception) {
            }

        }
        return "N/A"
    }

    /**
     * Get the device MAC address
     *
     * @return string
     */
    fun getMacAddress(): String {
        try {
            val all = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                // Only the first listed interface is examined. An empty string comes back when it
                // has no hardware address; "N/A" comes back only when the list is empty or
                // enumeration throws.
                val macBytes = nif.getHardwareAddress() ?: return ""

                val sb = StringBuilder()
                for (b in macBytes) {
                    // Each byte is masked to 0..255 and written in hex without zero padding, so
                    // bytes 0x00 and 0x1A give "0:1a".
                    sb.append(Integer.toHexString(b.toInt() and 0xFF) + ":")
                }

                if (sb.length > 0) {
                    // Removes the trailing colon left by the loop.
                    sb.deleteCharAt(sb.length - 1)
                }
                return sb.toString()
            }
        } catch (ignored: Exception) {
        }

        return "N/A"
    }

    /**
     * Get the device network carrier
     *
     * @return string
     */
    fun getCarrier(): String {
        // Returns fixed text instead of querying telephony whenever getIPAddress has seen Wi-Fi.
        if (using_wifi) {
            return "Using WI-FI"
        } else {
            val networkOperator = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName
            Log.d("Network", networkOperator)
            return networkOperator
        }
    }

    /**
     * Get the device WIFI status
     *
     * @return string
     */
    fun getNetworkType(): String {

        val networkType: String

        if (using_wifi) {
            networkType = "WI-FI"
        } else {
            networkType = "Mobile Network"
        }

        Log.d("Network", networkType)
        return networkType

    }


    /**
     * getIPAddress must run first so that using_wifi is set before carrier and type are read.
     */
    fun getAllParameter(){
        TrackingParameters.ipAddress = getIPAddress()
        TrackingParameters.carrier = getCarrier()
        TrackingParameters.networkType = getNetworkType()
    }
}
