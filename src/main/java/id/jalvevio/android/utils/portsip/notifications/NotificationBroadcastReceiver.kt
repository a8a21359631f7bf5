/*
 * Handles the answer and hang-up actions sent from a call notification. It finds the call session
 * from the SessionID extra and answers or rejects it through the PortSip engine, then removes that
 * session's notification. Answering also opens CallActivity for the session.
 */
package id.jalvevio.android.utils.portsip.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils
import com.portsip.PortSipSdk
import id.jalvevio.android.ui.call.portsip.CallActivity
import id.jalvevio.android.utils.portsip.PortsipContext
import id.jalvevio.android.utils.portsip.util.CallManager
import id.jalvevio.android.utils.portsip.util.Ring
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class NotificationBroadcastReceiver : BroadcastReceiver(), KoinComponent {
    override fun onReceive(context: Context, intent: Intent) {
        // Dependencies come from Koin. Constructing PortsipNotificationManager here runs its init
        // block, which cancels every notification this app has posted.
        val ctx: PortsipContext = get()
        val notificationManager = PortsipNotificationManager(context)
        val mEngine: PortSipSdk = ctx.engine
        val mPrefs : AppPrefs = get()

        intent.getIntExtra("NOTIFICATION_ID", 0)
        // -1 is the fallback when the extra is absent, and the check below then skips all work, as
        // it also does when no session matches the id.
        val sessionIDInAction =
            intent.getLongExtra("SessionID", -1)
        val callInAction = CallManager.Instance().findSessionBySessionID(sessionIDInAction)

        if (sessionIDInAction != -1L && callInAction != null) {
            if (intent.action == "id.jalvevio.android.view.call.linphone.ANSWER_CALL_ACTION" ||
                intent.action == "id.jalvevio.android.view.call.linphone.HANGUP_CALL_ACTION"
            ) {
                if (intent.action == "id.jalvevio.android.view.call.linphone.ANSWER_CALL_ACTION") {
                    // Stores the moment of answering on the elapsed-realtime clock, which counts
                    // from boot and ignores wall-clock changes.
                    mPrefs.setValue("portsip_lastcall_time",SystemClock.elapsedRealtime())
                    mEngine.answerCall(sessionIDInAction, false)
                    var name = callInAction!!.displayName
                    val callIntent = Intent(context, CallActivity::class.java)
                    if (TextUtils.isEmpty(name)) {
                        name = CallManager.Instance().getNumberFromSession(callInAction!!)
                    }
                    callIntent.putExtra("EXTRA_ROOM_FULLNAME", name)
                    // The phone number is always passed, while the full name falls back to that
                    // same number when the session has no display name.
                    callIntent.putExtra("EXTRA_ROOM_PHONENUMBER", CallManager.Instance().getNumberFromSession(callInAction!!))
                    callIntent.putExtra("SessionID", sessionIDInAction)
                    callIntent.putExtra("EXTRA_ROOM_ISCALLER", false)
                    // Needed because a broadcast receiver's context is not an activity.
                    callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(callIntent)
                } else {
                    // Any action other than answer reaching here is the hang-up action. The call
                    // is rejected with status 486, the session is reset and the ringtone is
                    // stopped.
                    mEngine.rejectCall(sessionIDInAction, 486)
                    callInAction!!.Reset()
                    Ring.getInstance(context).stopRingTone()
                }
                notificationManager.dismissNotificationBySession(callInAction!!)
            }
        }
    }
}
