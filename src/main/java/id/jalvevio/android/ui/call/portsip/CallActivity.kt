/*
 * Runs the screen for one ongoing PortSIP call, found through the "SessionID" intent extra in
 * CallManager; without a match the activity finishes at once. onCreate registers the SIP-status
 * and headset broadcast receivers and the proximity sensor before that check, so the unregister
 * calls in onDestroy still find them registered on an early finish. setupUI fills the screen from
 * intent extras, and the contact observers then replace the name and avatar from local contacts or
 * a remote lookup by phone number. The reject button, the end-call dialog and a failed or closed
 * status broadcast each save call history and finish. onDestroy releases the sensor, wake lock and
 * receivers and logs an end-call tracking event.
 */
package id.jalvevio.android.ui.call.portsip

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.app.KeyguardManager
import android.app.PictureInPictureParams
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.os.SystemClock
import android.util.Rational
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar

import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.CaLinphoneCallActivityBinding
import id.jalvevio.android.mobiletracking.CustomEventParameter
import id.jalvevio.android.mobiletracking.TimerImpl
import id.jalvevio.android.mobiletracking.TrackingManager
import id.jalvevio.android.mobiletracking.entity.UserActivity
import id.jalvevio.android.ui.call.AsteriskViewModel
import id.jalvevio.android.ui.contact.ContactListViewModel
import id.jalvevio.android.utils.portsip.CallUtils
import id.jalvevio.android.utils.portsip.PortsipContext
import id.jalvevio.android.utils.portsip.receiver.AudioReceiver
import id.jalvevio.android.utils.portsip.receiver.PortMessageReceiver
import id.jalvevio.android.utils.portsip.util.CallManager
import id.jalvevio.android.utils.portsip.util.Session

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as its own proximity, headset-plug and SIP-broadcast listener, so each callback below runs
 * on this activity.
 */
class CallActivity : JalveVioActivity<CaLinphoneCallActivityBinding>(), SensorEventListener, AudioReceiver.AudioListener, PortMessageReceiver.BroadcastListener {

    private val asteriskVM: AsteriskViewModel by viewModel()
    private val contactVM: ContactListViewModel by viewModel()
    private val portsip: PortsipContext = getKoin().get<PortsipContext>()

    private var mEmail: String? = null
    private var mPhoneNumber: String? = null
    /**
     * Holds -1 when the intent has no "SessionID", and onCreate finishes on that value.
     */
    private var mSessionid = 0L
    /**
     * Set once in onCreate; the later non-null assertions on it rely on onCreate having returned
     * early whenever it stayed null.
     */
    private var mSession: Session? = null

    private lateinit var mAudioManager: AudioManager
    /**
     * Created in enableProximitySensors; onSensorChanged acquires and releases it while the call
     * runs, and onDestroy releases it if still held.
     */
    private var mProximityWakelock: PowerManager.WakeLock? = null
    private var mSensorManager: SensorManager? = null
    private var mProximity: Sensor? = null
    private val portsipReceiver = PortMessageReceiver()
    private val audioReciever = AudioReceiver()

    /**
     * Read from "EXTRA_ROOM_ISCALLER"; saveHistoryCalls records history only when this is true.
     */
    private var isCaller: Boolean = false

    private var userActivity: UserActivity = UserActivity()
    private lateinit var trackingManager: TrackingManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mAudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // These run before the session check so that onDestroy, which runs after an early finish,
        // unregisters receivers and a sensor listener that are really registered.
        showWhenPhoneLocked()
        initReceiver()
        enableProximitySensors()
        enableAudioReciever()

        with(intent) {
            this?.let {
                mSessionid = it.getLongExtra("SessionID", -1L)
                mSession = CallManager.Instance().findSessionBySessionID(mSessionid)
                if (mSessionid == -1L || mSession == null) {
                    finish()
                    return
                }
            }
        }

        // Each call starts on the earpiece, and the mute button shows the mute flag already stored
        // on the session.
        mAudioManager.isSpeakerphoneOn = false
        handleMic(mSession!!.bMute)
        handleSpeaker(false)

        // Created only after the session check, so an early finish leaves it uninitialized;
        // onDestroy guards on that.
        trackingManager = TrackingManager(applicationContext)

        observer()
        setupUI()
    }

    private fun observer() {
        // An empty local contact list falls straight through to the remote lookup by phone number.
        contactVM.isEmpty.observe(this, Observer {
            if (it) {
                getDetailUser(mPhoneNumber!!)
            }
        })
        // Compares each contact against the number after country-code formatting; if several
        // match, the last one's avatar and name stay on screen. No match triggers the remote
        // lookup.
        contactVM.localContact.observe(this, {
            var isContactExist = false
            for (index in 0..it.size - 1) {
                if (it[index].phone_number == CallUtils.makeCodeCountryPhoneNumber(mPhoneNumber!!)) {
                    Glide.with(this).load(it[index].avatar_url).into(binding.bgImageContainer)
                    binding.tvDisplayName.text = it[index].fullname
                    binding.pipCallName.text = it[index].fullname
                    isContactExist = true
                }
            }

            if (!isContactExist) {
                getDetailUser(mPhoneNumber!!)
            }

        })
        // Fills the avatar and email from the remote result, but replaces the displayed name only
        // when the intent has no non-empty "EXTRA_NAME" and the result has a full name.
        asteriskVM.eventGetDetailUser.observe(this, Observer {
            if (it != null) {
                mEmail = it.peldavikEmail
                Glide.with(this).load(it.avatarUrl).into(binding.bgImageContainer)
                if (intent.getStringExtra("EXTRA_NAME").isNullOrEmpty() && !it.fullname.isNullOrEmpty()) {
                    binding.tvDisplayName.text = it.fullname
                    binding.pipCallName.text = it.fullname
                }
            }
        })
    }

    /**
     * On API 26 and later, back shrinks the call into a square picture-in-picture window and the
     * call continues; older versions ask whether to end the call instead.
     */
    override fun onBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val builder = PictureInPictureParams.Builder()
            builder.setAspectRatio(Rational(1, 1))
            setPictureInPictureParams(builder.build())
            enterPictureInPictureMode(builder.build())
        } else {
            showEndCallDialog()
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Passes the mode to the layout binding so the full and picture-in-picture views switch
        // together.
        binding.setPipMode(isInPictureInPictureMode)
    }

    override fun getLayoutResId(): Int = R.layout.ca_linphone_call_activity

    override fun onSensorChanged(event: SensorEvent) {
        // Readings with a zero timestamp are dropped before any wake lock change.
        if (event.timestamp == 0L) {
            return
        }
        val proximitySensorNearby: Boolean = isProximitySensorNearby(event)
        if (proximitySensorNearby) {
            // The wake lock is held while something is near the sensor and released when it moves
            // away. The 10-minute timeout releases it even if no "far" reading arrives.
            if (!mProximityWakelock!!.isHeld) {
                mProximityWakelock!!.acquire(10 * 60 * 1000L) // 10 min
            }
        } else {
            if (mProximityWakelock!!.isHeld) {
                mProximityWakelock!!.release()
            }
        }
    }

    override fun onAccuracyChanged(p0: Sensor?, p1: Int) {}

    /**
     * Unregisters both receivers unconditionally, so it depends on onCreate having registered them
     * on every path.
     */
    override fun onDestroy() {
        super.onDestroy()
        disableProximitySensors()
        disableAudioReciever()
        unregisterReceiver(portsipReceiver)
        TimerImpl().stopTimer()

        // save user activity
        userActivity.apply {
            act1 = CustomEventParameter.END_CALL_CONNECTED
            act2 = CustomEventParameter.VOICE_CALL
            // A missing phone-number extra still becomes a string here, because a Kotlin template
            // turns null into "null".
            act3 = "${intent.getStringExtra("EXTRA_ROOM_PHONENUMBER")}"
        }
        if (::trackingManager.isInitialized) {
            trackingManager.addEventUserActivity(userActivity)
        }
    }

    /**
     * Registers for three actions, but onBroadcastReceiver acts only on the call-status one; the
     * listener is attached right after registration.
     */
    private fun initReceiver() {
        val intentFilter: IntentFilter = IntentFilter()
        intentFilter.addAction("PortSip.AndroidSample.Test.RegisterStatusChagnge")
        intentFilter.addAction("PortSip.AndroidSample.Test.CallStatusChagnge")
        intentFilter.addAction("PortSip.AndroidSample.Test.PRESENCEStatusChagnge")
        registerReceiver(portsipReceiver, intentFilter)
        portsipReceiver.broadcastReceiver = this
    }

    private fun enableProximitySensors() {
        this.mProximityWakelock = (getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(
            32,
            packageName + ";manager_proximity_sensor"
        )
        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mProximity = mSensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        mSensorManager!!.registerListener(this, mProximity, SensorManager.SENSOR_DELAY_NORMAL)
    }

    private fun disableProximitySensors() {
        mSensorManager!!.unregisterListener(this)
        if (mProximityWakelock!!.isHeld) {
            mProximityWakelock!!.release()
        }
    }

    private fun showWhenPhoneLocked() {
        // API 27 and later use the activity methods to show over the lock screen, wake the display
        // and ask to dismiss the keyguard; older versions set the matching window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).requestDismissKeyguard(this, null)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        }
    }

    private fun enableAudioReciever() {
        // Only wired-headset plug events reach onHeadsetPlugged through this receiver.
        val intentFilter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
        registerReceiver(audioReciever, intentFilter)
        audioReciever.setAudioReceiver(this)
    }

    private fun disableAudioReciever() {
        unregisterReceiver(audioReciever)
    }

    private fun setupUI() {
        isCaller = intent.getBooleanExtra("EXTRA_ROOM_ISCALLER", false)
        val displayNameExtra = getIntent().getStringExtra("EXTRA_ROOM_FULLNAME")
        val avatarExtra = getIntent().getStringExtra("EXTRA_ROOM_AVATARURL")
        val phoneNumberExtra = getIntent().getStringExtra("EXTRA_ROOM_PHONENUMBER")
        val emailExtra = getIntent().getStringExtra("EXTRA_ROOM_EMAIL")
        // An empty or missing email extra falls back to the other party's email stored on the
        // session.
        mEmail = if (emailExtra.isNullOrEmpty()) mSession!!.otherEmail else emailExtra
        mPhoneNumber = phoneNumberExtra

        binding.apply {
            tvDisplayName.text = displayNameExtra
            tvDisplayTimeMessage.text = phoneNumberExtra
            pipCallName.text = displayNameExtra
            // Both the full-screen and picture-in-picture timers count from the start time stored
            // in prefs under "portsip_lastcall_time", the same value saveHistoryCalls uses for the
            // duration.
            CallUtils.setIncallTime(this.inCallTime, prefs.getLongValue("portsip_lastcall_time", 0L))
            CallUtils.setIncallTime(this.pipCallTime, prefs.getLongValue("portsip_lastcall_time", 0L))
            if (!avatarExtra.isNullOrEmpty()) Glide.with(this@CallActivity).load(avatarExtra).into(binding.bgImageContainer)
        }

        // Starts the local-contact load whose observer in observer() may replace the name and
        // avatar set above.
        checkLocalContact()

        binding.ivRejectCall.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Hangs up in the engine, then marks the session CLOSED before updating the
                // notification, so the notification sees the closed state.
                portsip.engine.hangUp(mSessionid)

                CallManager.Instance().onCallsClosed()
                mSession?.state = Session.CALL_STATE_FLAG.CLOSED
                portsip.notificationManager.displayOrCloseCallNotification(mSession!!)
                saveHistoryCalls("incoming")
                finish()
            }
        })

        binding.btnMic.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The session's mute flag is the only record of mute state; the engine call and
                // the button's look both follow it.
                mSession!!.bMute = !mSession!!.bMute
                portsip.engine.muteSession(mSessionid, false, mSession!!.bMute, true, true)
                handleMic(mSession!!.bMute)
            }
        })

        binding.btnSpeaker.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Toggles the system speakerphone and redraws the button from the value read back
                // from AudioManager.
                mAudioManager.isSpeakerphoneOn = !mAudioManager.isSpeakerphoneOn
                handleSpeaker(mAudioManager.isSpeakerphoneOn)
            }
        })
    }

    private fun checkLocalContact() {
        contactVM.getLocalContact("")
    }

    private fun getDetailUser(phone: String) {
        // Replaces the first "0" in the number with "62", for example "08123" becomes "628123";
        // the screen keeps the number as it was given.
        val newPhone = phone.replaceFirst("0", "62", false)
        binding.tvDisplayTimeMessage.text = phone
        asteriskVM.searchContact(newPhone)
    }

    /**
     * A true option means muted: the button shows the active mute icon and its label offers
     * unmute. A snackbar appears on every call, including the one from onCreate.
     */
    private fun handleMic(option: Boolean) {
        binding.btnMic.setImageDrawable(
            if (option) ContextCompat.getDrawable(
                this@CallActivity, R.drawable.ic_mute_active
            ) else ContextCompat.getDrawable(this@CallActivity, R.drawable.ic_mute_disable)
        )
        binding.txtMic.text = if (option) getString(R.string.call_unmute) else getString(R.string.call_mute)

        Snackbar.make(
            binding.rlContainer, if (option) getString(R.string.linphone_mic_disable) else getString(
                R.string.linphone_mic_active
            ), Snackbar.LENGTH_SHORT
        ).show()
    }

    /**
     * A true option means speaker on; like handleMic, it shows a snackbar each time, including at
     * startup and on a headset plug.
     */
    private fun handleSpeaker(option: Boolean) {
        binding.btnSpeaker.setImageDrawable(
            if (option) ContextCompat.getDrawable(
                this@CallActivity, R.drawable.ic_speaker_active
            ) else ContextCompat.getDrawable(this@CallActivity, R.drawable.ic_speaker_disable)
        )
        Snackbar.make(
            binding.rlContainer, if (option) getString(R.string.linphone_speaker_active) else getString(
                R.string.linphone_speaker_disable
            ), Snackbar.LENGTH_SHORT
        ).show()
    }

    private fun isProximitySensorNearby(event: SensorEvent): Boolean {
        // Near means the reading is below the smaller of 4.001 and the sensor's maximum range.
        // With a range of 5, a reading of 0 is near and 5 is not; a binary sensor with a range of
        // 1 counts 0 as near and 1 as far.
        val threshold: Float = 4.001f
        val distanceInCm: Float = event.values[0]
        val maxDistance: Float = event.sensor.maximumRange
        var diff: Float = maxDistance
        if (maxDistance > threshold) {
            diff = threshold
        }
        return distanceInCm < diff
    }

    /**
     * A wired headset (the only kind this broadcast reports) takes the call audio once the speaker
     * is off; unplugging it leaves the call on the earpiece. The call's audio mode is left as it is.
     */
    override fun onHeadsetPlugged(isPlug: Boolean) {
        if (isPlug) {
            mAudioManager.isSpeakerphoneOn = false
            handleSpeaker(false)
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside. "Yes" ends the call through the same
     * steps as the reject button, and the negative button only closes the dialog.
     */
    private fun showEndCallDialog() {
        MaterialAlertDialogBuilder(
            this,
            R.style.AlertDialogTheme
        ).setCancelable(false).setMessage(
            getString(R.string.call_confirm_end_call)
        ).setPositiveButton(getString(R.string.txt_yes), object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                dialog!!.dismiss()
                portsip.engine.hangUp(mSessionid)

                CallManager.Instance().onCallsClosed()
                mSession?.state = Session.CALL_STATE_FLAG.CLOSED
                portsip.notificationManager.displayOrCloseCallNotification(mSession!!)

                saveHistoryCalls("incoming")
                finish()
            }
        }).setNegativeButton(
            getString(R.string.tidak),
            DialogInterface.OnClickListener { dialog, which ->
                dialog!!.dismiss()
            }).show()
    }

    /**
     * Reacts to a status change for any session ID in the broadcast, not only this screen's. On
     * FAILED or CLOSED it finishes only when CallManager has no incoming call left, so a waiting
     * call keeps the screen open.
     */
    override fun onBroadcastReceiver(intent: Intent?) {
        if (intent != null) {
            if (intent.action.equals("PortSip.AndroidSample.Test.CallStatusChagnge")) {
                val sessionID: Long = intent.getLongExtra("SessionID", -1L)

                when (CallManager.Instance().findSessionBySessionID(sessionID)?.state) {
                    Session.CALL_STATE_FLAG.FAILED, Session.CALL_STATE_FLAG.CLOSED -> {
                        if (CallManager.Instance().findIncomingCall() == null) {
                            saveHistoryCalls("incoming")
                            finish()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The duration is the current elapsedRealtime minus the stored start time. With a start of
     * 1,000,000 ms and an end of 1,065,000 ms, the 65,000 ms difference is formatted by CallUtils.
     * History is saved only when isCaller is set, and then mEmail must be non-null.
     */
    private fun saveHistoryCalls(status: String) {
        val startTime = prefs.getLongValue("portsip_lastcall_time", 0L)
        val callEndTime = SystemClock.elapsedRealtime()
        val callDuration = CallUtils.millsecondToTimeFormat((callEndTime - startTime))
        val callDatetime = CallUtils.currentTimeInFormat()
        if (isCaller) asteriskVM.saveHistoryCall(mEmail!!, "callee", false, status, callDuration, callDatetime)
    }

}
