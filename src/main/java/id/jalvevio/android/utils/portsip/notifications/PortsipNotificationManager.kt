/*
 * Builds, posts and cancels Android notifications for PortSip call sessions, keyed by each call's
 * remote address so that repeated updates reuse one notification id.
 * displayOrCloseCallNotification chooses an incoming or in-call notification from the session
 * state and video flag, and cancels it when the call is closed. When the context is
 * PortsipService, an in-call notification can also become that service's foreground notification.
 * Missed calls are posted under a fixed id, and dismissNotificationBySession drops the id mapping
 * so that a later call from the same remote gets a fresh id.
 */
package id.jalvevio.android.utils.portsip.notifications

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log
import id.jalvevio.android.R
import id.jalvevio.android.services.PortsipService
import id.jalvevio.android.ui.call.portsip.CallActivity
import id.jalvevio.android.ui.call.portsip.CallIncomingActivity
import id.jalvevio.android.ui.main.MainActivity
import id.jalvevio.android.utils.portsip.CallUtils
import id.jalvevio.android.utils.portsip.compatibility.Compatibility
import id.jalvevio.android.utils.portsip.util.CallManager
import id.jalvevio.android.utils.portsip.util.DeviceUtils
import id.jalvevio.android.utils.portsip.util.Session

class PortsipNotificationManager (
    mContext: Context) {

    private val context: Context = mContext

    private val mNM: NotificationManager
    /**
     * Next id to hand out. Ids start at 5 and grow by one for each new remote, so the first caller
     * gets 5 and the second gets 6.
     */
    private var mLastNotificationId = 5
    private val mCallNotifMap =
        HashMap<String, Notifiable>()
    private val mCurrentChatRoomAddress: String? = null
    /**
     * Id of the notification currently keeping the service in the foreground, where 0 means none.
     * Because the starting value is non-zero, the foreground branch below is reached only after
     * stopForeground has reset this field to 0.
     */
    private var mCurrentForegroundServiceNotification = 31414

    init {
        mNM = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Every new instance clears all of this app's notifications, so creating one has a visible
        // effect.
        mNM.cancelAll()
    }

    fun displayOrCloseCallNotification(session: Session) {
        Log.d("NLOG", "incoming normal calls")

        val number = CallUtils.getNumberFromSession(session)

        var cls: Class<*> = CallActivity::class.java
        if (session.state == Session.CALL_STATE_FLAG.INCOMING) {
            cls = CallIncomingActivity::class.java
        }

        val intent = Intent(context, cls)
        intent.putExtra("SessionID", session.sessionID)
        intent.putExtra("EXTRA_ROOM_PHONENUMBER", number)

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("EXTRA_ROOM_ISCALLER", session.isCaller)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call notification share one pending
        // intent, and the latest call replaces its extras.
        val pendingIntent = PendingIntent.getActivity(this.context,0, intent,PendingIntent.FLAG_UPDATE_CURRENT)

        val remote = session.remote
        var notif = mCallNotifMap[remote]
        // An unknown remote gets a new id. A known remote keeps its id, so each update replaces
        // the existing notification.
        if (notif == null) {
            notif = Notifiable(mLastNotificationId)
            mLastNotificationId++
            mCallNotifMap[remote] = notif
        }

        val state = session.state
        if (state != null) {
            when (state) {
                Session.CALL_STATE_FLAG.CLOSED -> {
                    // If this call's notification is the one keeping the service in the
                    // foreground, the service leaves the foreground before the notification is
                    // cancelled.
                    if (mCurrentForegroundServiceNotification == notif.notificationId) {
                        Log.d(
                            "NLOG",
                            "[Notifications Manager] Call ended, stopping notification used to keep service alive"
                        )
                        stopForeground()
                    }
                    mNM.cancel(notif.notificationId)
                    mCallNotifMap.remove(remote)
                    return
                }
                else -> {}
            }
        }

        var icon: Int
        val msg: Int
        if (session.hasVideo) {
            msg = R.string.linphone_incall_notif_video
            icon = R.drawable.linphone_topbar_videocall_notification
        } else {
            msg = R.string.linphone_incall_notif_active
            icon = R.drawable.linphone_topbar_call_notification
        }

        // Skips re-posting when the icon and text are unchanged, except for the active voice text.
        // An unchanged video call returns here, while an active voice call is posted again on
        // every call.
        if (icon == notif.iconResourceId && msg == notif.textResourceId && msg != R.string.linphone_incall_notif_active) {
            return
        }

        // A notification still showing the incoming text is cancelled before the in-call one is
        // posted under the same id.
        if (notif.textResourceId == R.string.linphone_incall_notif_incoming) {
            val notificationId = getNotifIdBySession(session)
            dismissNotification(notificationId)
        }
        notif.iconResourceId = icon
        notif.textResourceId = msg

        Log.d(
            "NLOG",
            "[Notifications Manager] Call notification notifiable is " + notif.toString() + ", pending intent " + cls
        )

        val largeIcon = BitmapFactory.decodeResource(this.context.resources, R.drawable.main_logo)

        var name = session.displayName
        if (TextUtils.isEmpty(name)) {
            name = number
        }

        val notification: Notification

        // Incoming calls use the incoming-call layout with the session id. Every other state uses
        // the in-call layout with the text chosen above.
        if (cls == CallIncomingActivity::class.java) {
            notification = Compatibility.createIncomingCallNotification(
                this.context,
                session.sessionID,
                notif.notificationId,
                largeIcon,
                name,
                number,
                pendingIntent
            )
        } else {
            notification = Compatibility.createInCallNotification(
                this.context,
                notif.notificationId,
                this.context.getString(msg),
                icon,
                largeIcon,
                name,
                pendingIntent
            )
        }

        if (cls == CallIncomingActivity::class.java) {
            sendNotification(notif.notificationId, notification)
        } else {
            // An ongoing call notification may also serve to keep the service in the foreground
            val manager = CallManager.Instance()
            // With no current session, the foreground notification is released and nothing is
            // posted for this call.
            if (manager.getCurrentSession() == null) {
                Log.d(
                    "NLOG",
                    "[Notifications Manager] Foreground service mode is disabled, stopping call notification used to keep it alive"
                )
                stopForeground()
            } else {
                // This call's notification tries to take the foreground role only when no
                // notification already holds it. If the app is user-restricted, the notification
                // is only posted.
                if (mCurrentForegroundServiceNotification == 0) {
                    if (DeviceUtils.isAppUserRestricted(this.context)) {
                        Log.d(
                            "NLOG",
                            "[Notifications Manager] App has been restricted, can't use call notification to keep service alive !"
                        )
                        sendNotification(notif.notificationId, notification)
                    } else {
                        Log.d(
                            "NLOG",
                            "[Notifications Manager] Foreground service mode is disabled, using call notification to keep it alive"
                        )
                        startForeground(notification, notif.notificationId)
                    }
                } else {
                    sendNotification(notif.notificationId, notification)
                }
            }
        }
    }

    fun displayMissedCallNotification(session: Session) {

        // Cancels the call notification tracked for this remote, or id 0 if none is tracked,
        // before posting the missed-call notification.
        val notificationId = getNotifIdBySession(session)
        dismissNotification(notificationId)

        val intent = Intent(this.context, MainActivity::class.java)
        addFlagsToIntent(intent)
        val pendingIntent = PendingIntent.getActivity(this.context,2,intent,PendingIntent.FLAG_UPDATE_CURRENT)

        var name = session.displayName
        if (TextUtils.isEmpty(name)) {
            name = CallManager.Instance().getNumberFromSession(session)
        }

        val notification = Compatibility.createMissedCallNotification(
            this.context,
            this.context.getString(R.string.call_call_not_answered2),
            name,
            pendingIntent,
            1
        )

        // The fixed id 2 means each missed call replaces the previous missed-call notification
        // instead of stacking.
        sendNotification(2, notification)
    }

    /**
     * Returns 0 when the remote has no tracked notification.
     */
    fun getNotifIdBySession(session: Session): Int {
        if (mCallNotifMap == null) {
            return 0
        }
        val remote = session.remote
        val notifiable = mCallNotifMap[remote]
        return notifiable?.notificationId ?: 0
    }

    fun sendNotification(notificationId: Int, notif: Notification) {
        mNM.notify(notificationId, notif)
    }

    fun dismissNotification(notifId: Int) {
        mNM.cancel(notifId)
    }

    /**
     * Removing the map entry makes a later call from the same remote allocate a new id.
     */
    fun dismissNotificationBySession(session: Session) {
        val notificationId = getNotifIdBySession(session)
        dismissNotification(notificationId)
        if (mCallNotifMap != null) {
            val remote = session.remote
            mCallNotifMap.remove(remote)
        }
    }

    private fun addFlagsToIntent(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION)
    }

    private fun startForeground(notification: Notification, notificationId: Int) {
        // When the context is not PortsipService, the notification is only posted and the
        // foreground id stays unchanged.
        val s = context as? PortsipService
        if (s == null) {
            sendNotification(notificationId, notification)
            return
        }
        s.startForeground(notificationId, notification)
        mCurrentForegroundServiceNotification = notificationId
    }

    fun stopForeground() {
        val s = context as? PortsipService
        // The foreground id is reset to 0 even when the context is not the service, which lets the
        // next in-call notification try to take the foreground.
        s?.stopForeground(true)
        mCurrentForegroundServiceNotification = 0
    }

    companion object {
        private val SERVICE_NOTIF_ID = 1
        private val MISSED_CALLS_NOTIF_ID = 2
    }
}
