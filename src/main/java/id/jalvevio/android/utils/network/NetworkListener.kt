/*
 * Wraps two lambdas in a ConnectivityManager.NetworkCallback (create) and adds or removes it for a
 * default network request (register, unregister). The caller keeps the same callback object
 * between the two calls.
 */
package id.jalvevio.android.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest

/** Tells a screen when the device goes on- or offline, while it is registered. */
object NetworkListener {

    fun create(onAvailable: () -> Unit, onLost: () -> Unit): ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            // Runs once per network that comes up, so with Wi-Fi and mobile data both up it is
            // called twice. onLost likewise fires for one lost network while another may still be
            // up.
            override fun onAvailable(network: Network) = onAvailable()
            override fun onLost(network: Network) = onLost()
        }

    fun register(context: Context, callback: ConnectivityManager.NetworkCallback) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
    }

    fun unregister(context: Context, callback: ConnectivityManager.NetworkCallback) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            cm.unregisterNetworkCallback(callback)
        } catch (e: IllegalArgumentException) {
            // not registered
        }
    }
}
