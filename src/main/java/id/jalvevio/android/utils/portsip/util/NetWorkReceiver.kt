/*
 * Reports the active network's type to the one listener set through setListener on every
 * CONNECTIVITY_ACTION broadcast; other actions are ignored.
 */
package id.jalvevio.android.utils.portsip.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Tells its listener the type of the active network (a ConnectivityManager.TYPE_ value) on each
 * connectivity change, or -1 when there is none.
 */
class NetWorkReceiver : BroadcastReceiver() {
    interface NetWorkListener {
        fun onNetworkChange(netMobile: Int)
    }

    private var listener: NetWorkListener? = null

    fun setListener(listener: NetWorkListener?) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ConnectivityManager.CONNECTIVITY_ACTION) return
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        // A network that exists but is not yet connected also reports -1, for example while it is
        // still connecting. A null listener drops the change.
        listener?.onNetworkChange(if (info != null && info.isConnected) info.type else -1)
    }
}
