/*
 * Collects stateless call helpers for a SIP and chat calling app: overlay permission checks, phone
 * number conversion between local "0" and "+62" forms, date and duration formatting, call-log time
 * extraction, and ready-made dialogs. Nested objects hold the status, direction and format string
 * constants that these helpers and callers compare against. Timer is the one stateful part: a
 * single shared stopwatch whose fields persist between calls, so start, pause and reset act on the
 * same running count.
 */
package id.jalvevio.android.utils.portsip

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.provider.Settings
import android.view.Window
import android.widget.Button
import android.widget.Chronometer
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.android.R
import id.jalvevio.android.utils.portsip.util.Session
import id.jalvevio.domain.models.call.CaHistoryCall
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.json.JSONObject

object CallUtils {

    /**
     * Shows a toast and opens the system overlay settings only when the permission can be
     * requested and is not yet granted; the result comes back to the activity with
     * OVERLAY_PERMISSION_REQUEST_CODE.
     */
    fun cekOverlayPermission(mContext: Context, mActivity: Activity){
        if(canRequestOverlayPermission(mContext)){
            if (!Settings.canDrawOverlays(mContext)){
                Toast.makeText(mContext, "Harap Izinkan Permission", Toast.LENGTH_SHORT).show()
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + mContext.packageName))
                mActivity.startActivityForResult(intent, OVERLAY_PERMISSION_REQUEST_CODE)
            }
        }
    }

    /**
     * Both the device and the app's target SDK must be at least Android O.
     */
    fun canRequestOverlayPermission(mContext: Context): Boolean {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mContext.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.O)
    }

    /**
     * "sip:1001@host" becomes "1001": the text after "@" is dropped, then "sip:" is removed.
     */
    fun getNumberFromSession(mSession: Session): String{
        var number = mSession.remote.substringBefore("@")
        number = number.replace("sip:","")
        return number
    }

    /**
     * "08123" becomes "+628123": the first character is replaced by "+62", so input without "+"
     * must be non-empty.
     */
    fun makeCodeCountryPhoneNumber(phoneNumber: String) : String{
        var newphoneNumber : String = phoneNumber
        if(!phoneNumber.contains("+")){
            newphoneNumber = "+62"+phoneNumber.substring(1)
        }
        return newphoneNumber
    }

    /**
     * "+628123" becomes "08123"; exactly three leading characters are dropped, which fits only a
     * two-digit country code.
     */
    fun makePhoneNumber(phoneNumber: String) : String{
        var newphoneNumber : String = phoneNumber
        if(phoneNumber.contains("+")){
            newphoneNumber = "0"+phoneNumber.substring(3)
        }
        return newphoneNumber
    }

    /**
     * "abc_628123@host" gives "628123", then "08123"; the !! throws on a null email.
     */
    fun getNumberFromEmail(email: String?) : String{
        var id = email!!.substringAfterLast("_").substringBefore("@")
        if(id.startsWith("62")){
            id = "0"+id.substring(2)
        }
        return id
    }

    fun dateFromServer(dateString: String, format: String): String {
        // The trailing Z is matched as literal text, and the value is read in UTC. Input in any
        // other shape throws ParseException.
        var commentDateServer = SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss\'Z\'", Locale.ENGLISH)
        commentDateServer.timeZone = TimeZone.getTimeZone("UTC")
        // Output uses the caller's pattern in the device's default time zone, so the UTC value is
        // shifted to local time.
        var myFormat = SimpleDateFormat(format, Locale.ENGLISH)
        var convert = commentDateServer.parse(dateString)
        return myFormat.format(convert!!);
    }

    fun convertLongToTime(time: Long): String {
        // The input is in seconds, so 60 becomes 60000 ms after the epoch, shown as HH:mm in local
        // time.
        val date = Date(time * 1000)
        val format = SimpleDateFormat(Constant.FORMAT_DATE_TIME, Locale.ENGLISH)
        return format.format(date)
    }

    fun convertLongToDate(time: Long): String {
        val date = Date(time * 1000)
        val format = SimpleDateFormat(Constant.FORMAT_DATE_DEFAULT, Locale.ENGLISH)
        return format.format(date)
    }

    fun getTimeNow() : String{
        val date = Calendar.getInstance().time
        val format = SimpleDateFormat(Constant.FORMAT_DATE_TIME, Locale.ENGLISH)
        return format.format(date)
    }

    fun getDateToday(): String{
        val date = Calendar.getInstance().time
        val format = SimpleDateFormat(Constant.FORMAT_DATE_DEFAULT, Locale.ENGLISH)
        return format.format(date)
    }

    fun millsecondToTimeFormat(millis: Long) : String{
        // 3725000 ms gives "01:02:05"; hours wrap modulo 24, so 25 hours shows as "01".
        return "${String.format("%02d", TimeUnit.MILLISECONDS.toHours(millis)%24)}:${String.format("%02d",
            TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1)
        )}:${String.format("%02d",
            TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1)
        )}"
    }

    fun currentTimeInFormat(): String {
        // Uses the Indonesian locale and the device time zone.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("id", "ID"))
        return format.format(Date())
    }

    fun timestampToSecond(times: String?) : Int{
        var seconds = 0
        // "01:02:05" gives 3725; a non-empty string needs at least three colon-separated integers
        // or it throws.
        if(!times.isNullOrEmpty()){
            val times = times.split(":")
            seconds = times[0].toInt() * 60 * 60 + times[1].toInt() * 60 + times[2].toInt()
        }
        return seconds
    }

    fun calllogToTime(calllog: CaHistoryCall): String{
        var calltime = ""
        if(calllog.connected_at.isNullOrEmpty()){
            // A created_at ending in "T10:15:30Z" gives "10:15:30"; connected_at is preferred when
            // present and loses its fractional part after the last ".".
            calltime = calllog.created_at.substringAfter("T").substringBefore("Z")
        }else{
            calltime = calllog.connected_at!!.substringAfter("T").substringBeforeLast(".")
        }
        return calltime
    }

    fun calllogToDate(calllog: CaHistoryCall): String{
        var calldate = ""
        if(calllog.connected_at.isNullOrEmpty()){
            calldate = calllog.created_at.substringBefore("T")
        }else{
            calldate = calllog.connected_at!!.substringBefore("T")
        }
        return calldate
    }

    fun parseDuration(mSecond: Int) : String {
        // 45 gives "45 Detik", 125 gives "2 Menit", 3600 gives "1 Jam"; minutes are checked before
        // hours, and only 0 yields "Misscall".
        val hours = mSecond / 3600
        val minutes = (mSecond % 3600) / 60
        val seconds = mSecond
        if(mSecond == 0){
            return "Misscall"
        }else{
            return if (1 > seconds || 60 < seconds) {
                if (minutes > 0) "$minutes Menit" else if (hours > 0) "$hours Jam" else ""
            } else {
                "$seconds Detik"
            }
        }
    }

    /**
     * Fields are shared by every caller, so only one count runs at a time; TimeBuff carries
     * elapsed time across pause and start.
     */
    object Timer{
        private var MillisecondTime: Long = 0
        private var StartTime: Long = 0
        private var TimeBuff: Long = 0
        private var UpdateTime = 0L
        private var Seconds = 0
        private var Minutes = 0
        private var MilliSeconds = 0
        /**
         * Bound to the Looper of the thread where Timer is first initialized, so the text updates
         * run on that thread.
         */
        private val handler = Handler()
        // the runnable currently posted, so that pauseTime can stop it
        private var runningTask: Runnable? = null
        private fun runnable(textView: TextView) : Runnable {
            return object : Runnable {
                override fun run() {
                    MillisecondTime = SystemClock.uptimeMillis() - StartTime
                    UpdateTime = TimeBuff + MillisecondTime
                    Seconds = (UpdateTime / 1000).toInt()
                    Minutes = Seconds / 60
                    Seconds %= 60
                    // Minutes do not wrap, so 3725 s shows "62:05".
                    textView.setText("" + Minutes + ":" + String.format("%02d", Seconds))
                    // Reposts itself with no delay, so the text refreshes until pauseTime removes
                    // runningTask.
                    handler.postDelayed(this, 0)
                }
            }
        }

        fun startTime(textView: TextView) {
            StartTime = SystemClock.uptimeMillis()
            val task = runnable(textView)
            runningTask = task
            handler.postDelayed(task,0)
        }

        fun startTime(textView: TextView, timeStart: Long) {
            // The expression reduces to StartTime = timeStart, which must be an uptimeMillis
            // value.
            StartTime = SystemClock.uptimeMillis() - (SystemClock.uptimeMillis() - timeStart)
            val task = runnable(textView)
            runningTask = task
            handler.postDelayed(task, 0)
        }

        fun pauseTime(textView: TextView){
            // Saves the elapsed time so the next startTime adds to it rather than restarting from
            // zero.
            TimeBuff += MillisecondTime
            runningTask?.let { handler.removeCallbacks(it) }
        }

        /**
         * Clears the counters and text but does not remove a posted runnable.
         */
        fun resetTime(textView: TextView){
            MillisecondTime = 0L
            StartTime = 0L
            TimeBuff = 0L
            UpdateTime = 0L
            Seconds = 0
            Minutes = 0
            MilliSeconds = 0
            textView.setText("00:00")
        }
    }

    /**
     * Returns the dialog without showing it; missing button views are skipped by the safe calls.
     */
    fun dialogUpdateApps(context: Context): Dialog {
        val dialog = Dialog(context)
        val mStringnUrl = "https://play.google.com/store/apps/details?id=id.jalvevio.android"
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_update_apk)
            setCancelable(true)
            findViewById<Button>(R.id.btn_update_apk)?.setOnClickListener {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mStringnUrl)))
                dismiss()
            }
            findViewById<TextView>(R.id.btn_dismiss)?.setOnClickListener {
                dismiss()
            }
        }
        return dialog
    }

    fun showInOtherCall(context: Context){
        // Not cancelable, so only the OK button closes it.
        MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
            .setCancelable(false)
            .setMessage(R.string.linphone_in_other_calls)
            .setPositiveButton("OK",
                DialogInterface.OnClickListener { dialog, id -> dialog.dismiss() }).show()
    }

    fun setIncallTime(mChronometer: Chronometer, mTime: Long){
        // Chronometer.base is on the elapsedRealtime clock, so mTime must use that clock.
        mChronometer.isActivated = false
        mChronometer.base = mTime
        mChronometer.start()
    }

    object Linphone{
        // CALL STATUS
        const val LINPHONE_STATUS_SUCCESS = "Success"
        const val LINPHONE_STATUS_DECLINED = "Declined"
        const val LINPHONE_STATUS_DECLINE_ELSEWHERE = "DeclinedElsewhere"
        const val LINPHONE_STATUS_MISSED = "Missed"
        const val LINPHONE_STATUS_ACCEPTED_ELSEWHERE = "AcceptedElsewhere"
        const val LINPHONE_STATUS_ABORTED = "Aborted"
        const val LINPHONE_STATUS_EARLY_ABORTED = "EarlyAborted"

        // DIR STATUS
        const val LINPHONE_DIR_INCOMING = "Incoming"
        const val LINPHONE_DIR_OUTGOING = "Outgoing"
    }

    object Portsip{
        // CALL TYPE
        const val PORTSIP_TYPE_CALLER = "caller"
        const val PORTSIP_TYPE_CALLEE = "callee"

        // CALL STATUS
        const val PORTSIP_STATUS_ACCEPT = "accept"
        const val PORTSIP_STATUS_BUSY = "busy"
        const val PORTSIP_STATUS_DECLINED = "reject"
        const val PORTSIP_STATUS_MISSED = "missed"
        const val PORTSIP_STATUS_END = "end"
        const val PORTSIP_STATUS_ABORTED = "cancel"

        // DIR STATUS
        const val PORTSIP_DIR_INCOMING = "incoming"
        const val PORTSIP_DIR_OUTGOING = "outgoing"

        // CALL STATE
        const val PORTSIP_STATUS_INCOMING= "incoming"
        const val PORTSIP_STATUS_OUTGOING = "outgoing"
        const val PORTSIP_STATUS_CONNECTED = "connected"
    }

    /**
     * FORMAT_DATE_TIME and FORMAT_DATE_DEFAULT feed the date helpers above; the call event and
     * type values match those in Portsip.
     */
    object Constant{
        // CALL STATUS
        const val USER_CALL_EVENT_INCOMMING = "incoming"
        const val USER_CALL_EVENT_ACCEPT = "accept"
        const val USER_CALL_EVENT_BUSY = "busy"
        const val USER_CALL_EVENT_REJECT = "reject"
        const val USER_CALL_EVENT_CANCEL = "cancel"
        const val USER_CALL_EVENT_END = "end"

        // CALL TYPE
        const val USER_CALL_TYPE_CALLER = "caller"
        const val USER_CALL_TYPE_CALLEE = "callee"

        // DEFAULT
        const val USER_CALL_DEFAULT_IS_VIDEO = true

        // DATE
        const val FORMAT_DATE_TIME = "HH:mm"
        /**
         * Used by convertLongToDate and getDateToday.
         */
        const val FORMAT_DATE_DEFAULT = "dd/MM/yyy"
    }

    fun isCallEvent(comment: PeldavikComment): Boolean{
        // extraPayload is parsed twice; invalid JSON, or a "payload" that is not an object, throws
        // instead of returning false.
        return JSONObject(comment.extraPayload).has("payload") && JSONObject(comment.extraPayload).getJSONObject("payload").has("call_event")
    }

    /**
     * The activity's result handler must match this value to see the overlay settings result.
     */
    const val OVERLAY_PERMISSION_REQUEST_CODE = 66
}
