/*
 * Shows the ringing screen for one incoming PortSIP session, identified by the "SessionID" extra,
 * and lets the user answer by voice or reject it. onCreate registers a broadcast receiver, checks
 * that the session exists and is still INCOMING, and shows the number parsed from the SIP remote
 * address. It then looks that number up in local contacts and falls back to an AsteriskViewModel
 * search when the list is empty or nothing matches. Answering passes the session id and caller
 * details to CallActivity, and rejecting sends SIP 486 and clears the session. CLOSED or FAILED
 * call-status broadcasts for the same session show a final status and close the screen three
 * seconds later.
 */
package id.jalvevio.android.ui.call.portsip

import android.Manifest
import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.CaLinphoneIncomingCallBinding
import id.jalvevio.android.mobiletracking.CustomEventParameter
import id.jalvevio.android.mobiletracking.TimerImpl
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

/**
 * Implements the receiver's listener: initReceiver sets this activity as
 * receiver.broadcastReceiver, so onBroadcastReceiver runs for each filtered PortSIP broadcast
 * while the receiver is registered.
 */
class CallIncomingActivity : JalveVioActivity<CaLinphoneIncomingCallBinding>(),
    PortMessageReceiver.BroadcastListener {
    private lateinit var trackingManager: TrackingManager
    /**
     * Shared by requestPermissions and onRequestPermissionsResult; results that carry any other
     * request code are ignored.
     */
    private val REQ_DANGERS_PERMISSION: Int = 2

    /**
     * Null until onCreate sets it to false. handlingFinishEvent sets it to true after logging, so
     * a repeated CLOSED or FAILED broadcast adds no second tracking event.
     */
    private var isCalledEnded: Boolean? = null

    /**
     * Is -1 when the extra is missing, which makes onCreate finish. Otherwise it is used for every
     * engine call and to filter broadcasts to this session.
     */
    private var mSessionid: Long = 0
    private var mSession: Session? = null

    /**
     * mFullname and mAvatar are filled by whichever lookup matches and are forwarded to
     * CallActivity. They stay null if neither lookup matches.
     */
    private var mFullname: String? = null
    private var mNumber: String? = null
    private var mAvatar: String? = null

    private val asteriskVM by viewModel<AsteriskViewModel>()
    private val contactVM by viewModel<ContactListViewModel>()

    private val portsip: PortsipContext = get()
    private val receiver: PortMessageReceiver = PortMessageReceiver()

    /**
     * One instance serves every tracking event, and each event overwrites act1 to act3 before it
     * is added.
     */
    private val userActivity = UserActivity()

    override fun getLayoutResId(): Int = R.layout.ca_linphone_incoming_call


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after super.onCreate so that an incoming call can wake the display and appear
        // over the lock screen.
        showWhenPhoneLocked()

        trackingManager = TrackingManager(applicationContext)

        isCalledEnded = false

        // Registered before the session check, so an early finish() still pairs with the
        // unregisterReceiver call in onDestroy.
        initReceiver()

        intent?.let { _intent ->
            mSessionid = _intent.getLongExtra("SessionID", -1)
            mSession = CallManager.Instance().findSessionBySessionID(mSessionid)

            // Example: with no extra the id is -1 and the screen finishes. With a session found in
            // CONNECTED or CLOSED state it also finishes, so only a call that is still ringing
            // gets this screen.
            if (mSessionid == -1L || mSession == null
                || !(mSession!!.state == Session.CALL_STATE_FLAG.INCOMING)
            ) {
                finish()
                // Returning here skips observer setup, UI binding and the contact lookup for an
                // invalid session.
                return
            }
        }

        // Observers are registered before checkLocalContact starts the query. setupUI shows the
        // raw number first, and any lookup result overwrites it later.
        observe()
        setupUI()
        setupButton()
        checkLocalContact()
    }

    private fun initReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("PortSip.AndroidSample.Test.RegisterStatusChagnge")
        intentFilter.addAction("PortSip.AndroidSample.Test.CallStatusChagnge")
        intentFilter.addAction("PortSip.AndroidSample.Test.PRESENCEStatusChagnge")
        registerReceiver(receiver, intentFilter)

        receiver.broadcastReceiver = this
    }

    private fun observe(){
        // An empty local contact list goes straight to the Asterisk search.
        contactVM.isEmpty.observe(this) {
            if (it)
                checkAsterik()
        }
        contactVM.localContact.observe(this) {
            var isContainContact = false
            for (i in it.indices) {
                // Compares each stored phone_number with the remote user part after
                // CallUtils.makeCodeCountryPhoneNumber. The loop does not break, so with duplicate
                // matches the last contact wins.
                if (it[i].phone_number == CallUtils.makeCodeCountryPhoneNumber(
                        mSession?.remote?.substringBefore("@")?.replace("sip:", "")!!))
                {
                    mAvatar = it[i].avatar_url
                    mFullname = it[i].fullname
                    Glide.with(this).load(mAvatar)
                        .into(binding.bgImageContainer)
                    binding.tvDisplayName.text = mFullname
                    isContainContact = true
                }
            }

            if (!isContainContact)
                checkAsterik()
        }
        // A non-null Asterisk result replaces the avatar and name. A null result leaves the values
        // from setupUI on screen.
        asteriskVM.eventGetDetailUser.observe(this) {
            it?.let { _userContact ->
                mAvatar = _userContact.avatarUrl
                mFullname = _userContact.fullname
                Glide.with(this).load(_userContact.avatarUrl)
                    .into(binding.bgImageContainer)
                binding.tvDisplayName.text = _userContact.fullname
            }
        }
    }

    override fun onBackPressed() {
        showBackDialog()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        requestPermissions(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        unregisterReceiver(receiver)
    }

    private fun checkLocalContact() {
        // Results arrive only through the isEmpty or localContact observers set up in observe().
        contactVM.getLocalContact("")
    }

    /**
     * Also rewrites tvPhoneNumber with the extracted number before searching.
     */
    private fun checkAsterik() {
        // "sip:<number>@<host>" => <number>
        val xNumber =
            mSession?.remote?.substringBefore("@")?.replace("sip:", "")
        binding.tvPhoneNumber.text = xNumber
        getDetailUser(xNumber!!)
    }

    private fun getDetailUser(number: String) {
        // Example: "081234" becomes "6281234" before the search.
        val xNumber = number.replaceFirst("0", "62") // first "0" becomes the "62" country code
        asteriskVM.searchContact(xNumber)
    }

    private fun setupUI() {
        // Marks this side as the callee. showBackDialog reads isCaller to choose the decline
        // message over the cancel message.
        mSession?.isCaller = false
        val xNumber =
            mSession?.remote?.substringBefore("@")?.replace("sip:", "")
        binding.tvPhoneNumber.text = xNumber

        // Falls back to the parsed number when the SIP display name is null or empty.
        binding.tvDisplayName.text =
            if (mSession?.displayName.isNullOrEmpty())
                mSession?.remote?.substringBefore("@")?.replace("sip:", "")
            else
                mSession?.displayName
    }

    private fun setupButton() {
        // The tracking event is logged before the engine call. The notification is dismissed with
        // the session before Reset is called on it, and only then is the ringtone stopped and the
        // screen closed.
        binding.btnRejectCall.setOnClickListener {
            userActivity.act1 = CustomEventParameter.DECLINE_CALL
            userActivity.act2 = CustomEventParameter.VOICE_CALL
            userActivity.act3 = binding.tvPhoneNumber.text.toString()
            trackingManager.addEventUserActivity(userActivity)

            // 486 is the SIP "Busy Here" response code.
            portsip.engine.rejectCall(
                mSessionid,
                486
            )

            mSession?.state = Session.CALL_STATE_FLAG.CLOSED

            portsip.notificationManager.dismissNotificationBySession(mSession!!)

            mSession?.Reset()
            Ring.getInstance(this).stopRingTone()
            finish()
        }

        binding.btnAnswerVoiceCall.setOnClickListener {
            // Stores SystemClock.elapsedRealtime(), time since boot, so any reader must compare it
            // against elapsedRealtime and not wall-clock time.
            setCallTime()
            portsip.engine.answerCall(mSessionid, false)
            val intent = Intent(
                this,
                CallActivity::class.java
            )
            intent.putExtra(
                "EXTRA_ROOM_FULLNAME",
                mFullname
            )
            intent.putExtra(
                "EXTRA_ROOM_PHONENUMBER",
                binding.tvPhoneNumber.text
            )
            intent.putExtra(
                "EXTRA_ROOM_AVATARURL",
                mAvatar
            )
            intent.putExtra(
                "EXTRA_ROOM_ISCALLER",
                false
            )
            // Uses the same key this screen reads in onCreate, so CallActivity receives the id of
            // the answered session.
            intent.putExtra("SessionID", mSessionid)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()

            // finish() only schedules closing, so the timer start and tracking below still run in
            // this listener.
            TimerImpl().startTimer()

            userActivity.act1 = CustomEventParameter.ACCEPT_CALL
            userActivity.act2 = CustomEventParameter.VOICE_CALL
            userActivity.act3 = mNumber.toString()
            trackingManager.addEventUserActivity(userActivity)
        }

        binding.btnAnswerVideoCall.setOnClickListener {
        }

        // Hides the video-answer button and shows the voice one, so only voice answering is
        // offered.
        setVideoAnswerVisibility(false)
    }

    private fun setVideoAnswerVisibility(isVisible: Boolean) {
        // The two answer buttons are exclusive: exactly one is visible for either argument.
        binding.btnAnswerVideoCall.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.btnAnswerVoiceCall.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // On the first denied result the loop shows a toast, stops PortsipService and calls
        // System.exit(0). The process ends there, so later results are never checked.
        if (requestCode == REQ_DANGERS_PERMISSION) {
            var count = 0
            for (g in grantResults) {
                if (g != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(
                        this,
                        "you must grant the permission " +
                                permissions[count],
                        Toast.LENGTH_SHORT
                    ).show()
                    count++

                    // Stop PortSIP when request permissoin DENY
                    stopService(
                        Intent(
                            this,
                            PortsipService::class.java
                        )
                    )
                    System.exit(0)
                }
            }
        }
    }

    /**
     * Runs on every onResume and requests RECORD_AUDIO only while it is not granted, so an already
     * granted permission shows no dialog.
     */
    fun requestPermissions(activity: Activity?) {
        if (ActivityCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.RECORD_AUDIO
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.RECORD_AUDIO),
                REQ_DANGERS_PERMISSION
            )
        }
    }

    private fun showWhenPhoneLocked() {
        // API 27 and above use the activity methods and a keyguard dismiss request with no
        // callback. Older versions set the equivalent window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            (getSystemService(KEYGUARD_SERVICE) as KeyguardManager)
                .requestDismissKeyguard(this, null)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            )
        }
    }

    private fun handlingFinishEvent(finishEvent: Session.CALL_STATE_FLAG) {
        // FAILED and CLOSED both map to the missed-call text. Any other state keeps the decline
        // text if it is already shown and otherwise shows the cancelled text.
        binding.tvCallStats.text = when (finishEvent) {
            Session.CALL_STATE_FLAG.FAILED -> getString(R.string.linphone_state_misscall)
            Session.CALL_STATE_FLAG.CLOSED -> getString(R.string.linphone_state_misscall)
            else -> if (binding.tvCallStats.text == getString(R.string.linphone_state_decline)) {
                getString(R.string.linphone_state_decline)
            } else {
                getString(R.string.linphone_state_cancled)
            }
        }

        // Leaves the status visible for 3000 ms on the main looper before closing.
        Handler(
            mainLooper
        ).postDelayed({
            finish()
        }, 3000)

        // The status text set just above decides whether a decline or a not-connected end is
        // logged.
        if (isCalledEnded == false) {
            if (binding.tvCallStats.text == getString(R.string.linphone_state_decline)) {
                userActivity.act1 = CustomEventParameter.DECLINE_CALL
            } else {
                userActivity.act1 = CustomEventParameter.END_CALL_NOTCONNECTED
            }
            userActivity.act2 = CustomEventParameter.VOICE_CALL
            userActivity.act3 = binding.tvPhoneNumber.text.toString()
            trackingManager.addEventUserActivity(userActivity)

            isCalledEnded = true
        }
    }

    override fun onBroadcastReceiver(intent: Intent?) {
        // Only call-status broadcasts are handled. Only a CLOSED or FAILED state on this screen's
        // own session (mSessionid) ends this screen.
        if (intent != null && intent.action == "PortSip.AndroidSample.Test.CallStatusChagnge") {
            // After the id filter, the current state is read again from CallManager and not from
            // the cached mSession. A null session or any state other than CLOSED or FAILED is
            // ignored.
            val sessionID: Long = intent.getLongExtra("SessionID", -1)
            if (sessionID != mSessionid) return
            val sessions =
                CallManager.Instance().findSessionBySessionID(sessionID)

            when (sessions?.state) {
                Session.CALL_STATE_FLAG.CLOSED -> handlingFinishEvent(
                    Session.CALL_STATE_FLAG.CLOSED
                )
                Session.CALL_STATE_FLAG.FAILED -> handlingFinishEvent(
                    Session.CALL_STATE_FLAG.FAILED
                )
                else -> {}
            }
        }
    }

    private fun setCallTime() {
        prefs.setValue("portsip_lastcall_time", SystemClock.elapsedRealtime())
    }

    /**
     * Non-cancelable, so only the two buttons close it. "Yes" runs the same reject sequence as
     * btnRejectCall but logs no tracking event. "No" only closes the dialog and leaves the call
     * ringing on this screen.
     */
    private fun showBackDialog() {
        MaterialAlertDialogBuilder(
            this, R.style.AlertDialogTheme
        )
            .setCancelable(
                false
            )
            .setMessage(
                if (mSession!!.isCaller) {
                    getString(R.string.call_confirm_cancel_call)
                } else {
                    getString(R.string.call_confirm_decline_call)
                }
            )
            .setPositiveButton(
                getString(R.string.txt_yes)
            ) { di, which ->
                di.dismiss()

                portsip.engine.rejectCall(
                    mSessionid,
                    486
                )

                mSession?.state = Session.CALL_STATE_FLAG.CLOSED

                portsip.notificationManager.dismissNotificationBySession(mSession!!)

                mSession?.Reset()
                Ring.getInstance(this).stopRingTone()
                finish()
            }
            .setNegativeButton(getString(R.string.tidak)) { di, which ->
                di.dismiss()
            }
            .show()
    }
}
