/*
 * A process-wide singleton on the application context with two independent tones: the default
 * ringtone for incoming calls and a ToneGenerator ringback for outgoing calls. Each start does
 * nothing while its tone is already running. Each stop releases its tone and may be called when
 * nothing is playing.
 */
package id.jalvevio.android.utils.portsip.util

import android.content.Context
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.media.ToneGenerator

/**
 * Plays the ring tone of an incoming call (the device's default ringtone) and the ringback tone
 * the caller hears while the other side rings.
 */
class Ring private constructor(private val context: Context) {
    private var ringTone: Ringtone? = null
    private var ringBack: ToneGenerator? = null

    fun startRingTone() {
        if (ringTone?.isPlaying == true) return
        // getRingtone may give null, for instance when there is no default ringtone, and then
        // nothing plays.
        ringTone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
        ringTone?.play()
    }

    fun stopRingTone() {
        ringTone?.stop()
        ringTone = null
    }

    fun startRingBackTone() {
        if (ringBack != null) return
        ringBack = ToneGenerator(AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME)
        ringBack?.startTone(ToneGenerator.TONE_SUP_RINGTONE)
    }

    fun stopRingBackTone() {
        ringBack?.stopTone()
        ringBack?.release()
        ringBack = null
    }

    companion object {
        private var instance: Ring? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): Ring =
            instance ?: Ring(context.applicationContext).also { instance = it }
    }
}
