/*
 * Passes every intent it receives, whatever its action, to the one listener in broadcastReceiver.
 * The intent filter used when the receiver is registered decides what arrives, and with no
 * listener intents are dropped.
 */
package id.jalvevio.android.utils.portsip.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hands the SIP service's register, call and presence broadcasts to the screen listening.
 */
class PortMessageReceiver : BroadcastReceiver() {
    interface BroadcastListener {
        fun onBroadcastReceiver(intent: Intent?)
    }

    var broadcastReceiver: BroadcastListener? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        broadcastReceiver?.onBroadcastReceiver(intent)
    }
}
