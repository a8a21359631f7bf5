/*
 * Builds the three notification channels of the SIP service and the call notifications posted on
 * them. Incoming calls go on the high-importance call channel, an ongoing call on the
 * low-importance service channel, and missed calls on the default-importance missed-call channel.
 * On Android O and later createNotificationChannels must run before any of these are posted, since
 * each builder names its channel by id only. The incoming-call actions reach
 * NotificationBroadcastReceiver through broadcasts built by callAction.
 */
package id.jalvevio.android.utils.portsip.compatibility

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import id.jalvevio.android.R
import id.jalvevio.android.utils.portsip.notifications.NotificationBroadcastReceiver

/**
 * The notification channels of the SIP service and the call notifications posted on them.
 */
object Compatibility {

    @JvmStatic
    fun createNotificationChannels(context: Context) {
        // Before Android O there are no channels, and the channel ids given to the builders are
        // ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel that already exists keeps its importance, so this can run on every
        // start.
        nm.createNotificationChannel(NotificationChannel(
            context.getString(R.string.linphone_notification_service_channel_id),
            context.getString(R.string.linphone_notification_service_channel_name),
            NotificationManager.IMPORTANCE_LOW))
        nm.createNotificationChannel(NotificationChannel(
            context.getString(R.string.linphone_notification_call_channel_id),
            context.getString(R.string.linphone_notification_call_channel_name),
            NotificationManager.IMPORTANCE_HIGH))
        nm.createNotificationChannel(NotificationChannel(
            context.getString(R.string.linphone_notification_missed_call_channel_id),
            context.getString(R.string.linphone_notification_missed_call_channel_name),
            NotificationManager.IMPORTANCE_DEFAULT))
    }

    /** An incoming call with answer and decline actions, handled by NotificationBroadcastReceiver. */
    @JvmStatic
    fun createIncomingCallNotification(
        context: Context, sessionId: Long, notificationId: Int, largeIcon: Bitmap?,
        name: String?, number: String?, pendingIntent: PendingIntent
    ): Notification {
        // Ongoing, so the user cannot swipe it away while it rings. The same pendingIntent opens
        // on tap and, as a full-screen intent, can bring up the call screen at once on a locked
        // device. The hang-up action comes first, then answer, and both carry SessionID and
        // NOTIFICATION_ID.
        return NotificationCompat.Builder(context, context.getString(R.string.linphone_notification_call_channel_id))
            .setSmallIcon(R.drawable.linphone_topbar_call_notification)
            .setLargeIcon(largeIcon)
            .setContentTitle(name)
            .setContentText(number)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOngoing(true)
            .setContentIntent(pendingIntent)
            .setFullScreenIntent(pendingIntent, true)
            .addAction(0, context.getString(R.string.linphone_notification_hangup),
                callAction(context, "id.jalvevio.android.view.call.linphone.HANGUP_CALL_ACTION", sessionId, notificationId))
            .addAction(0, context.getString(R.string.linphone_notification_answer),
                callAction(context, "id.jalvevio.android.view.call.linphone.ANSWER_CALL_ACTION", sessionId, notificationId))
            .build()
    }

    @JvmStatic
    fun createInCallNotification(
        context: Context, notificationId: Int, msg: String, icon: Int, largeIcon: Bitmap?,
        name: String?, pendingIntent: PendingIntent
    ): Notification {
        // The chronometer counts from the builder's creation time, so rebuilding this notification
        // restarts the call time it shows.
        return NotificationCompat.Builder(context, context.getString(R.string.linphone_notification_service_channel_id))
            .setSmallIcon(icon)
            .setLargeIcon(largeIcon)
            .setContentTitle(name)
            .setContentText(msg)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setOngoing(true)
            .setUsesChronometer(true)
            .setContentIntent(pendingIntent)
            .build()
    }

    @JvmStatic
    fun createMissedCallNotification(
        context: Context, title: String, text: String?, pendingIntent: PendingIntent, count: Int
    ): Notification {
        // count is shown as the notification's number; tapping opens pendingIntent and removes the
        // notification.
        return NotificationCompat.Builder(context, context.getString(R.string.linphone_notification_missed_call_channel_id))
            .setSmallIcon(R.drawable.linphone_topbar_call_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setNumber(count)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
    }

    private fun callAction(context: Context, action: String, sessionId: Long, notificationId: Int): PendingIntent {
        val intent = Intent(context, NotificationBroadcastReceiver::class.java)
            .setAction(action)
            .putExtra("SessionID", sessionId)
            .putExtra("NOTIFICATION_ID", notificationId)
        // Each notification id gets two request codes of its own, 2n for hang-up and 2n+1 for
        // answer. Id 7 gives 14 and 15 and id 8 gives 16 and 17, so PendingIntents of different
        // calls never collide, and FLAG_UPDATE_CURRENT only refreshes the extras of the same
        // action.
        return PendingIntent.getBroadcast(context, notificationId * 2 + if (action.endsWith("ANSWER_CALL_ACTION")) 1 else 0,
            intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
