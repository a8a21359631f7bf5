/*
 * Turns headset plug broadcasts into a Boolean for the one listener set through setAudioReceiver.
 * With no listener, or with another action, the broadcast is dropped.
 */
package id.jalvevio.android.utils.portsip.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Tells its listener when a headset is plugged in or out (Intent.ACTION_HEADSET_PLUG, "state" 1
 * for plugged).
 */
class AudioReceiver : BroadcastReceiver() {
    interface AudioListener {
        fun onHeadsetPlugged(isPlug: Boolean)
    }

    private var listener: AudioListener? = null

    fun setAudioReceiver(listener: AudioListener?) {
        this.listener = listener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_HEADSET_PLUG) {
            // A missing "state" extra reads as 0, so it reports unplugged.
            listener?.onHeadsetPlugged(intent.getIntExtra("state", 0) == 1)
        }
    }
}
