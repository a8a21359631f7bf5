/*
 * Stores the user's notification vibration and sound choices in AppPrefs and rotates the
 * notification channel id whenever either changes. Each setter saves the value, then deletes the
 * current channel and increments the counter that getNotificationChannel appends to its id.
 * Rotation is needed because Android fixes a channel's sound and vibration once the channel
 * exists, so a changed setting only takes effect under a new id.
 */
package id.jalvevio.android.utils

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs

object NotificationUtil {

    /**
     * Patterns alternate off and on durations in milliseconds, starting with the delay. The short
     * pattern vibrates once for 300 ms.
     */
    val vibrationShort = longArrayOf(0L, 300L, 0, 0)
    val vibrationStandard = longArrayOf(0L, 300L, 100L, 300L)
    val vibrationLong = longArrayOf(0L, 600L, 100L, 600L)

    const val VIBRATION_DISABLE = "disable"
    const val VIBRATION_SHORT = "short"
    const val VIBRATION_STANDARD = "standard"
    const val VIBRATION_LONG = "long"

    fun setNotificationVibration(context: Context, vibrationType: String) {
        val preferences = AppPrefs(context)
        preferences.setValue("notify_vibration", vibrationType)
        updateNotificationChannel(context)
    }

    fun getNotificationVibration(context: Context): LongArray? {
        val preferences = AppPrefs(context)
        // The default "disable", and any unknown stored value, map to null.
        val notifyVibrationPre = preferences.getStringValue("notify_vibration", "disable")
        return when (notifyVibrationPre){
            "short" -> vibrationShort
            "standard" -> vibrationStandard
            "long" -> vibrationLong
            else -> null
        }
    }

    fun setNotificationSound(context: Context, uri: String) {
        val preferences = AppPrefs(context)
        preferences.setValue("user_ringtone", uri)
        updateNotificationChannel(context)
    }

    fun getDefaultNotificationSound(context: Context): Uri {
        return Uri.parse(
            "android.resource://" + context.applicationContext.packageName + "/raw/jalvevio_default"
        )
    }

    /**
     * With no saved ringtone, falls back to the bundled raw jalvevio_default sound.
     */
    fun getNotificationSound(context: Context): Uri {
        return Uri.parse(AppPrefs(context).getStringValue("user_ringtone", getDefaultNotificationSound(context).toString()))
    }

    fun getNotificationChannel(context: Context): String {
        val preferences = AppPrefs(context)
        // Channel id is "JalveVio" plus the counter, for example counter 2 gives "JalveVio2".
        return "JalveVio" + preferences.getIntValue("notify_pre_id", 0)
    }

    private fun updateNotificationChannel(context: Context) {
        val preferences = AppPrefs(context)
        val idPre = preferences.getIntValue("notify_pre_id", 0)

        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Channel deletion exists only on API 26 and later, but the counter below still
            // advances on older versions.
            mNotificationManager.deleteNotificationChannel("JalveVio$idPre");
        }

        // For example, counter 0 deletes JalveVio0 and stores 1, so the next id is JalveVio1.
        val idNewPre = idPre + 1
        preferences.setValue("notify_pre_id", idNewPre)

    }
}
