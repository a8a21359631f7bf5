/*
 * Shows an outgoing voice call while it is being set up, and either hands it to CallActivity once
 * it connects or shows why it ended and closes. onCreate reads the contact extras and finds the
 * Session in CallManager by the "SessionID" extra. From then on, call status broadcasts drive the
 * screen through onBroadcastReceiver. A local contact lookup can replace the shown name and avatar
 * when a contact matches the remote SIP number. Ending by button, back dialog or remote state all
 * go through handlingFinishEvent, which sets the final status, saves call history for the caller,
 * logs one tracking event and finishes after a delay.
 */
package id.jalvevio.android.ui.call.portsip

import android.Manifest
import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.WindowManager
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.CaLinphoneOutgoingCallBinding
import id.jalvevio.android.mobiletracking.CustomEventParameter
import id.jalvevio.android.mobiletracking.TrackingManager
import id.jalvevio.android.mobiletracking.entity.UserActivity
import id.jalvevio.android.services.PortsipService
import id.jalvevio.android.ui.call.AsteriskViewModel
import id.jalvevio.android.ui.contact.ContactListViewModel
import id.jalvevio.android.utils.portsip.CallUtils
import id.jalvevio.android.utils.portsip.PortsipContext
import id.jalvevio.android.utils.portsip.receiver.PortMessageReceiver
import id.jalvevio.android.utils.portsip.util.CallManager
import id.jalvevio.android.utils.portsip.util.Ring
import id.jalvevio.android.utils.portsip.util.Session

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class CallOutgoingActivity : JalveVioActivity<CaLinphoneOutgoingCallBinding>(),
    PortMessageReceiver.BroadcastListener {

    private lateinit var trackingManager: TrackingManager
    /**
     * Request code sent with the RECORD_AUDIO request; onRequestPermissionsResult only acts on
     * results carrying this code.
     */
    private val REQ_DANGERS_PERMISSION = 2
    private val portsip: PortsipContext = get()
    private val contactVM: ContactListViewModel by viewModel()
    private val asteriskVM: AsteriskViewModel by viewModel()
    private val receiver = PortMessageReceiver()

    /**
     * Stays at the -1 sentinel when the extra is missing; onCreate then shows a toast and skips
     * button setup.
     */
    private var mSessionid: Long = 0
    private var mSession: Session? = null
    private var mAvatarUrl: String? = null
    private var mName: String? = null
    private var mNumber: String? = null
    private var mEmail: String? = null
    private var userActivity = UserActivity()
    /**
     * Null until onCreate has a valid session, then false. handlingFinishEvent logs the "ended,
     * not connected" event only while this is false, then sets it true, so that event is sent at
     * most once per activity even if several end paths run.
     */
    private var isCalledEnded: Boolean? = null

    override fun getLayoutResId(): Int {
        return R.layout.ca_linphone_outgoing_call
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showWhenPhoneLocked()
        initReceiver()
        observe()
        setupUI()

        trackingManager = TrackingManager(applicationContext)

        // The receiver, observer and UI are already set up before this check. An invalid session
        // only skips the end-call button, the contact lookup and the start-call tracking event;
        // the activity is not finished here.
        intent?.let {
            mSessionid = intent.getLongExtra("SessionID", -1L)
            mSession = CallManager.Instance().findSessionBySessionID(mSessionid)

            if (mSessionid == -1L || mSession == null) {
                Toast.makeText(this, "invalid session", Toast.LENGTH_SHORT).show()
                return
            }
        }

        setupButton()
        // Results arrive through the localContact observer set up in observe(), which matches them
        // against the remote party.
        checkLocalContact()
        isCalledEnded = false

        userActivity.act1 = CustomEventParameter.START_CALL
        userActivity.act2 = CustomEventParameter.VOICE_CALL
        // mNumber comes from the intent extra read in setupUI; if that extra is absent, toString()
        // records the text "null".
        userActivity.act3 = mNumber.toString()
        trackingManager.addEventUserActivity(userActivity)
    }

    override fun onResume() {
        super.onResume()
        requestPermissions(this)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onBackPressed() {
        showBackDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    private fun checkLocalContact() {
        contactVM.getLocalContact("")
    }

    private fun observe() {
        // Every contact whose phone_number equals the normalized remote number overwrites the name
        // and avatar. If several match, the last one in the list wins. The name is also written to
        // the Session's displayName, so it travels with the session.
        contactVM.localContact.observe(this, { remoteData ->
            // Number of the remote party, taken from its SIP address
            var session = mSession?.remote?.substringBefore("@")?.replace("sip:", "")

            for (i in remoteData.indices) {
                // Example: a remote of "sip:0812@host" becomes "0812" through the steps above,
                // then goes through makeCodeCountryPhoneNumber before comparison. The !! throws if
                // mSession or its remote is null.
                if (remoteData[i].phone_number == CallUtils.makeCodeCountryPhoneNumber(session!!)) {
                    mAvatarUrl = remoteData[i].avatar_url
                    mName = remoteData[i].fullname

                    mSession?.displayName = remoteData[i].fullname

                    Glide.with(this)
                        .load(mAvatarUrl)
                        .into(binding.bgImageContainer)

                    binding.tvDisplayName.text = mName
                }
            }
        })
    }

    /**
     * Listens for three PortSip actions, but onBroadcastReceiver ignores every action except the
     * call status one. The receiver is unregistered in onDestroy, so this must run exactly once
     * per registration.
     */
    private fun initReceiver() {
        val intent = IntentFilter()
        intent.apply {
            addAction("PortSip.AndroidSample.Test.RegisterStatusChagnge")
            addAction("PortSip.AndroidSample.Test.CallStatusChagnge")
            addAction("PortSip.AndroidSample.Test.PRESENCEStatusChagnge")
            registerReceiver(receiver, this)
        }

        // PortMessageReceiver forwards each broadcast it receives to this listener.
        receiver.broadcastReceiver = this
    }

    private fun setupUI() {
        intent.apply {
            mAvatarUrl = intent.getStringExtra("EXTRA_ROOM_AVATARURL")
            mName = intent.getStringExtra("EXTRA_ROOM_FULLNAME")
            mNumber = intent.getStringExtra("EXTRA_ROOM_PHONENUMBER")
            mEmail = intent.getStringExtra("EXTRA_ROOM_EMAIL")
        }

        binding.tvDisplayName.text = mName
        binding.tvPhoneNumber.text = mNumber
        binding.tvCallStats.text = getString(R.string.linphone_state_connecting)

        Glide.with(this)
            .load(mAvatarUrl)
            .into(binding.bgImageContainer)
    }

    private fun setupButton() {
        binding.btnEndCall.setOnClickListener {
            binding.btnEndCall.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_endcall_disable
                )
            )
            // Setting the canceled text before handlingFinishEvent matters: the END state falls
            // into its else branch, which checks this text to record "cancel" instead of "missed".
            binding.tvCallStats.text = getString(R.string.linphone_state_cancled)

            portsip.engine.hangUp(mSessionid)
            Ring.getInstance(this).stopRingBackTone()
            Ring.getInstance(this).stopRingTone()

            handlingFinishEvent(Session.CALL_STATE_FLAG.END)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // hasPermission stays false after the first denied result. At that point the app shows the
        // permission name, stops PortsipService and exits the whole process.
        if (requestCode == REQ_DANGERS_PERMISSION) {
            var hasPermission = true
            for (i in grantResults.indices) {
                hasPermission = hasPermission and (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                if (!hasPermission) {
                    Toast.makeText(
                        this,
                        "you must grant the permission " + permissions[i],
                        Toast.LENGTH_SHORT
                    ).show()
                    stopService(Intent(this@CallOutgoingActivity, PortsipService::class.java))
                    System.exit(0)
                }
            }
        }
    }

    /**
     * Runs on every onResume, so RECORD_AUDIO is asked for again each time the screen returns
     * while it is not granted.
     */
    fun requestPermissions(activity: Activity?) {
        if (ActivityCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.RECORD_AUDIO),
                REQ_DANGERS_PERMISSION
            )
        }
    }

    private fun showWhenPhoneLocked() {
        // API 27 and above use the activity methods and ask the keyguard to dismiss. Older
        // versions use the equivalent window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val keyguardManager =
                getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, null)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            )
        }
    }

    private fun dialogUpdateApps() {
        MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme).apply {
            setMessage(getString(R.string.linphone_other_user_outdate))
                .setPositiveButton("Ok") { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
        }.show()
    }

    /**
     * Maps how the call ended to a status text and a history sub-event. FAILED gives declined with
     * "reject". OFFLINE, OTHERCALL and CLOSED each get their own text with "missed". Any other
     * state gives canceled with "cancel" if the status text already reads canceled, for example
     * after the user taps end; otherwise it gives offline with "missed".
     */
    private fun handlingFinishEvent(state: Session.CALL_STATE_FLAG) {
        val mEvent: String
        var mSubEvent = "missed"

        when (state) {
            Session.CALL_STATE_FLAG.FAILED -> {
                mEvent = getString(R.string.linphone_state_declined)
                mSubEvent = "reject"
            }

            Session.CALL_STATE_FLAG.OFFLINE -> {
                mEvent = getString(R.string.linphone_state_offline)
            }
            Session.CALL_STATE_FLAG.OTHERCALL -> {
                mEvent = getString(R.string.linphone_state_othercall)
            }
            Session.CALL_STATE_FLAG.CLOSED -> {
                mEvent = getString(R.string.linphone_state_misscall)
            }
            else -> {
                mEvent = if (binding.tvCallStats.text == getString(R.string.linphone_state_cancled)) {
                    mSubEvent = "cancel"
                    getString(R.string.linphone_state_cancled)
                } else {
                    getString(R.string.linphone_state_offline)
                }
            }
        }

        binding.tvCallStats.text = mEvent
        // Only an outgoing session's caller side records history; saveHistoryCalls checks isCaller
        // again.
        if (mSession?.isCaller == true) {
            saveHistoryCalls(mSubEvent)
        }

        // The 3000 ms delay keeps the final status visible before the screen closes. Several end
        // events can each post their own finish.
        Handler(mainLooper).postDelayed({ finish() }, 3000)

        if (isCalledEnded == false) {
            userActivity.act1 = CustomEventParameter.END_CALL_NOTCONNECTED
            userActivity.act2 = CustomEventParameter.VOICE_CALL
            userActivity.act3 = mNumber.toString()
            trackingManager.addEventUserActivity(userActivity)
            isCalledEnded = true
        }
    }

    override fun onBroadcastReceiver(intent: Intent?) {
        // Status changes for sessions other than the one this screen was opened with are dropped.
        if (intent == null || intent.action != "PortSip.AndroidSample.Test.CallStatusChagnge") return
        var sessionid = intent.getLongExtra("SessionID", -1)
        var session = CallManager.Instance().findSessionBySessionID(sessionid)
        if (sessionid != mSessionid || session == null) return

        when (session.state) {
            Session.CALL_STATE_FLAG.RINGING -> {
                binding.tvCallStats.text = getString(R.string.linphone_state_ringing)
            }
            Session.CALL_STATE_FLAG.CONNECTED -> {
                // On connect the same contact extras and session id are passed on, with this side
                // marked as caller. This screen then finishes, so only CallActivity stays for the
                // live call.
                val mIntent = Intent(this, CallActivity::class.java).apply {
                    putExtra("EXTRA_ROOM_FULLNAME", mName)
                    putExtra("EXTRA_ROOM_PHONENUMBER", mNumber)
                    putExtra("EXTRA_ROOM_AVATARURL", mAvatarUrl)
                    putExtra("EXTRA_ROOM_EMAIL", mEmail)
                    putExtra("EXTRA_ROOM_ISCALLER", true)
                    putExtra("SessionID", mSessionid)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(mIntent)
                finish()
            }
            // The activity stays open until the user confirms the dialog, which then finishes it.
            Session.CALL_STATE_FLAG.OUTDATED -> {
                dialogUpdateApps()
            }

            else -> handlingFinishEvent(session.state)
        }
    }

    private fun saveHistoryCalls(mStatus: String) {
        // Duration is measured on the elapsedRealtime clock from the stored start time. For
        // example, a stored 100000 and a current 145000 give 45000 ms, which
        // millsecondToTimeFormat formats.
        val mStartCallTime = prefs.getLongValue("portsip_lastcall_time", 0L)
        val mDuration = SystemClock.elapsedRealtime() - mStartCallTime
        val mDurationFormat = CallUtils.millsecondToTimeFormat(mDuration)

        val dateNow = CallUtils.currentTimeInFormat()

        if (mSession!!.isCaller) {
            // mEmail comes from the intent extra, and the !! throws if that extra was absent.
            asteriskVM.saveHistoryCall(
                mEmail!!,
                "callee",
                false,
                mStatus,
                mDurationFormat,
                dateNow
            )
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Its message depends on whether this
     * side is the caller. Yes repeats the end-call button path, including the canceled text that
     * handlingFinishEvent reads. No only closes the dialog and leaves the call running.
     */
    private fun showBackDialog() {
        MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme).apply {
            setCancelable(false)
            setMessage(
                when (mSession?.isCaller) {
                    true -> getString(R.string.call_confirm_cancel_call)
                    else -> getString(R.string.call_confirm_decline_call)
                }
            ).setPositiveButton(getString(R.string.txt_yes)) { dialog, _ ->
                dialog.dismiss()
                binding.btnEndCall.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@CallOutgoingActivity,
                        R.drawable.ic_endcall_disable
                    )
                )
                binding.tvCallStats.text = getString(R.string.linphone_state_cancled)
                portsip.engine.hangUp(mSessionid)

                Ring.getInstance(this@CallOutgoingActivity).stopRingBackTone()
                Ring.getInstance(this@CallOutgoingActivity).stopRingTone()

                handlingFinishEvent(Session.CALL_STATE_FLAG.END)

            }.setNegativeButton(getString(R.string.tidak)) { dialog, id ->
                dialog.dismiss()

            }
        }.show()
    }

}
