package id.jalvevio.android.ui.chat

import android.Manifest
import android.content.Intent
import android.media.MediaRecorder
import android.os.Handler
import android.os.Parcelable
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import com.peldavik.sdk.chat.core.presenter.PeldavikChatRoomEventHandler
import com.peldavik.sdk.chat.core.util.PeldavikFileUtil
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityChatRoomBinding
import id.jalvevio.android.ui.call.portsip.CallActivity
import id.jalvevio.android.ui.call.portsip.CallOutgoingActivity
import id.jalvevio.android.ui.camera.CameraActivity
import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter
import id.jalvevio.android.ui.chat.mention.adapter.MentionAdapter
import id.jalvevio.android.utils.ChatScrollListener
import id.jalvevio.android.utils.keyboard.OnKeyboardVisibilityListener
import id.jalvevio.android.utils.permissionRationaleDialog
import id.jalvevio.android.utils.portsip.CallUtils
import id.jalvevio.android.utils.portsip.PortsipContext
import id.jalvevio.android.utils.portsip.receiver.PortMessageReceiver
import id.jalvevio.android.utils.portsip.util.CallManager
import id.jalvevio.android.utils.portsip.util.Session
import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.models.permissions.RationaleInfo
import java.io.File
import java.io.IOException
import java.util.ArrayList
import org.jetbrains.anko.internals.AnkoInternals

class ChatRoomActivity : JalveVioActivity<ActivityChatRoomBinding>(),
    OnKeyboardVisibilityListener, ChatSelectionActionMode.ChatActionModeCallback,
    ChatRoomAdapter.Listener, ChatPanelListener, ChatScrollListener.Listener,
    PeldavikChatRoomEventHandler.StateListener, MentionAdapter.Listener,
    PortMessageReceiver.BroadcastListener {

    /**
     * These fields belong to the class, not to one activity instance, so every ChatRoomActivity
     * reads and writes the same room and member list.
     */
    companion object {
        var roomMember: ArrayList<PeldavikRoomMember> = ArrayList()
        var room: PeldavikChatRoom = PeldavikChatRoom()
    }

    private var otherUser: OtherUser? = null
    private var myAudioRecorder: MediaRecorder? = null
    private lateinit var audioOutputFile: String
    private val portsip = PortsipContext()
    private val countupHandler = Handler()
    private lateinit var countupRunnable: Runnable
    private var MilliSeconds: Int = 0
    private var StartTime = 0L
    private var MillisecondTime = 0L
    private var TimeBuff = 0L
    private var Seconds: Int = 0
    private var Minutes: Int = 0
    private var UpdateTime = 0L
    private var countupStartTime = 0L
    private var inReplyMode = false
    private var inRecordMode = false
    private lateinit var cameraActivity: ActivityResultLauncher<Intent>

    private fun onVoiceCall() {
        // otherUser is filled in later, so tapping call before it arrives only shows the loading
        // toast.
        if (otherUser == null) {
            Toast.makeText(this, getString(R.string.txt_loading), Toast.LENGTH_SHORT).show()
            return
        }
        // Only one call session is allowed. A second call is refused while any session is active.
        if (CallManager.Instance().hasActiveSession()) {
            CallUtils.showInOtherCall(this)
        } else {

            val currentCall = CallManager.Instance().currentSession
            val displayname = otherUser!!.fullname
            val othermail = otherUser!!.peldavikEmail
            val remotenumber =
                CallUtils.getNumberFromEmail(otherUser!!.peldavikEmail)
            val url = otherUser!!.avatarUrl
            val sessionId: Long = portsip.engine.call(remotenumber, false, false)

            // A non-positive id means the engine did not place the call. Returning here leaves
            // currentSession untouched, because it is only filled in after a valid id.
            if (sessionId <= 0) {
                Toast.makeText(this@ChatRoomActivity, "invalid call", Toast.LENGTH_SHORT).show()
                return
            }

            // The call is placed with video off, and video sending is disabled on the new session
            // to match hasVideo = false below.
            portsip.engine.sendVideo(sessionId, false)
            val intent = Intent(this@ChatRoomActivity, CallOutgoingActivity::class.java)
            currentCall.remote = remotenumber
            currentCall.displayName = displayname
            currentCall.sessionID = sessionId
            currentCall.state = Session.CALL_STATE_FLAG.TRYING
            currentCall.hasVideo = false
            currentCall.isCaller = true
            currentCall.otherEmail = othermail
            intent.putExtra("EXTRA_ROOM_FULLNAME", displayname)
            intent.putExtra("EXTRA_ROOM_PHONENUMBER", remotenumber)
            intent.putExtra("EXTRA_ROOM_AVATARURL", url)
            intent.putExtra("EXTRA_ROOM_EMAIL", othermail)
            intent.putExtra("SessionID", sessionId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }
    private fun callUser(name: String, peldavikEmail: String, avatar: String) {
        if (CallManager.Instance().hasActiveSession()) {
            CallUtils.showInOtherCall(this)
        } else {
            val currentCall = CallManager.Instance().currentSession
            val displayname: String = name
            val othermail: String = peldavikEmail
            val remotenumber = CallUtils.getNumberFromEmail(peldavikEmail)
            val sessionId: Long = portsip.engine.call(remotenumber, false, false)

            if (sessionId <= 0) {
                Toast.makeText(this@ChatRoomActivity, "invalid call", Toast.LENGTH_SHORT).show()
                return
            }

            val intent = Intent(this@ChatRoomActivity, CallOutgoingActivity::class.java)
            currentCall.remote = remotenumber
            currentCall.displayName = displayname
            currentCall.sessionID = sessionId
            currentCall.state = Session.CALL_STATE_FLAG.TRYING
            currentCall.hasVideo = false
            currentCall.isCaller = true
            currentCall.otherEmail = othermail
            intent.putExtra("EXTRA_ROOM_FULLNAME", displayname)
            intent.putExtra("EXTRA_ROOM_PHONENUMBER", remotenumber)
            intent.putExtra("EXTRA_ROOM_AVATARURL", avatar)
            intent.putExtra("EXTRA_ROOM_EMAIL", othermail)
            intent.putExtra("SessionID", sessionId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

    }
    private fun callListener() {
        binding.linphoneMinimize.inCall = CallManager.Instance().hasActiveSession()
        val btnRecord = findViewById<ImageView>(R.id.btn_record)
        // The record button is hidden while a call is active, so the microphone is not used by
        // both a call and a recording.
        btnRecord.visibility = if (CallManager.Instance().hasActiveSession()) View.GONE else View.VISIBLE
        binding.linphoneMinimize.boxIncall.setOnClickListener(View.OnClickListener {
            // This is checked again on click because the call may have ended after the listener
            // was set. Then the tap does nothing.
            if (CallManager.Instance().hasActiveSession()) {
                AnkoInternals.internalStartActivity(
                    this@ChatRoomActivity,
                    CallActivity::class.java,
                    arrayOf(
                        "EXTRA_ROOM_PHONENUMBER" to CallManager.Instance()
                            .getNumberFromSession(CallManager.Instance().currentSession),
                        "SessionID" to CallManager.Instance().currentSession.sessionID,
                        "EXTRA_ROOM_ISCALLER" to CallManager.Instance().currentSession.isCaller
                    )
                )
            }
        })
    }

    private fun toggleReplyLayout() {
        val transition: Transition = Fade().apply {
            duration = 300
            addTarget(binding.bottomSheet.replyPlaceholder.replyLayout)
        }
        // The transition must start before the visibility change below, or the change is applied
        // with no fade.
        TransitionManager.beginDelayedTransition(
            binding.bottomSheet.replyPlaceholder.replyLayout,
            transition
        )
        val replyPlaceHolderLayout = findViewById<View>(R.id.reply_placeholder)
        var state: Int
        if (inReplyMode) {
            state = View.GONE
            inReplyMode = false
        } else {
            state = View.VISIBLE
            inReplyMode = true
        }
        replyPlaceHolderLayout.visibility = state
    }

    internal fun toggleAudioRecorderLayout() {

        val transition: Transition = Fade().apply {
            duration = 300
            addTarget(binding.bottomSheet.layoutAudioRecorder)
        }

        // The transition must start before the visibility changes at the end of this method, or
        // they happen without a fade.
        TransitionManager.beginDelayedTransition(
            binding.bottomSheet.layoutAudioRecorder,
            transition
        )

        val layoutAudioRecorderVisibility: Int
        if (inRecordMode) {

            TimeBuff += MillisecondTime
            // countupRunnable is lateinit, so it must be assigned before the first toggle, or this
            // line and the postDelayed below throw UninitializedPropertyAccessException.
            countupHandler.removeCallbacks(countupRunnable)
            MillisecondTime = 0L
            StartTime = 0L
            TimeBuff = 0L
            UpdateTime = 0L
            Seconds = 0
            Minutes = 0
            MilliSeconds = 0
            binding.bottomSheet.tvRecordTimer.text = "00:00"
            // The tick callbacks are removed and the timer fields reset before the recorder is
            // stopped. stopRecordAudio releases the recorder and clears it, so every new recording
            // needs initRecorder again.
            stopRecordAudio()
            layoutAudioRecorderVisibility = View.GONE
        } else {
            countupStartTime = SystemClock.uptimeMillis()
            // A zero delay still goes through the handler queue, so the first tick runs after this
            // method returns and after the recorder has started. countupStartTime is taken first
            // as the timer's base.
            countupHandler.postDelayed(countupRunnable, 0)
            // initRecorder must run before startRecordAudio, because myAudioRecorder is null after
            // the previous stop and startRecordAudio silently does nothing on null.
            initRecorder()
            startRecordAudio()
            layoutAudioRecorderVisibility = View.VISIBLE
        }
        binding.bottomSheet.layoutAudioRecorder.visibility = layoutAudioRecorderVisibility
        // inRecordMode is flipped only on the next line, so this reads the old value: leaving
        // record mode brings the text input back, and entering it hides the input.
        binding.bottomSheet.etLayout.visibility = if (inRecordMode) View.VISIBLE else View.GONE
        inRecordMode = !inRecordMode
    }

    private fun initRecorder() {
        // The file name is the current time in milliseconds plus ".m4a", so two recordings started
        // in the same millisecond would get the same path.
        val uniqueID = (System.currentTimeMillis()).toString()
        val filePath = PeldavikFileUtil.generateFilePath("$uniqueID.m4a")
        audioOutputFile = File(filePath).absolutePath
        myAudioRecorder = MediaRecorder()
        myAudioRecorder?.run {
            // MediaRecorder only accepts this order: audio source, then output format, then
            // encoder and its settings, then output file. prepare() comes later, in
            // startRecordAudio.
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioEncodingBitRate(705600)
            setAudioSamplingRate(44100)
            setOutputFile(audioOutputFile)
        }
    }

    private fun startRecordAudio() {
        // prepare() must come before start(). Errors from either are caught here, so the caller
        // switches to record mode whether or not recording actually began.
        try {
            myAudioRecorder?.run {
                prepare()
                start()
            }
        } catch (ise: IllegalStateException) {
        } catch (ioe: IOException) {
        }
    }

    private fun stopRecordAudio() {
        // myAudioRecorder is cleared only when stop() and release() both return. If stop() throws,
        // the reference stays set.
        try {
            myAudioRecorder?.run {
                stop()
                release()
                myAudioRecorder = null
            }
        } catch (ise: IllegalStateException) {

        } catch (ioe: IOException) {

        }
    }

    private fun docPermissionsDialog(request: QuickPermissionsRequest) {
        permissionRationaleDialog(
            this,
            arrayOf(
                RationaleInfo(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.read_storage_permission_title),
                    getString(R.string.read_storage_permission_title),
                    getString(R.string.read_storage_permissions_desc)
                ),
                RationaleInfo(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getString(R.string.write_storage_permission_title),
                    getString(R.string.write_storage_permission_title),
                    getString(R.string.write_storage_permissions_desc)
                )
            ),
            request
        ).apply {
            // Only this dialog passes OK on to the permission request. The record and camera
            // dialogs act on their own.
            setPositiveButton("OK") { _, _ ->
                request.proceed()
            }
            // With cancel disabled, the dialog can only be closed with its buttons, never with
            // back or an outside tap.
            setCancelable(false)
            setNegativeButton(getString(R.string.txt_no)) { dialog, _ ->
                dialog.dismiss()
            }
            show()
        }
    }

    private fun recordPermissionsDialog(request: QuickPermissionsRequest) {
        permissionRationaleDialog(
            this,
            arrayOf(
                RationaleInfo(
                    Manifest.permission.RECORD_AUDIO,
                    getString(R.string.record_audio_permission_title),
                    getString(R.string.record_audio_permission_title),
                    getString(R.string.record_audio_permissions_desc)
                ),
                RationaleInfo(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getString(R.string.write_storage_permission_title),
                    getString(R.string.write_storage_permission_title),
                    getString(R.string.write_storage_permissions_desc)
                )
            ),
            request
        ).apply {
            // OK here opens the recorder directly, and only if no permission is permanently
            // denied. request.proceed() is never called in this dialog.
            setPositiveButton("OK") { _, _ ->
                if (request.permanentlyDeniedPermissions.isEmpty()) {
                    toggleAudioRecorderLayout()
                }
            }
            setCancelable(false)
            setNegativeButton(getString(R.string.txt_no)) { dialog, _ ->
                dialog.dismiss()
            }
            show()
        }
    }

    private fun cameraPermissionsDialog(request: QuickPermissionsRequest) {
        permissionRationaleDialog(
            this,
            arrayOf(
                RationaleInfo(
                    Manifest.permission.RECORD_AUDIO,
                    getString(R.string.record_audio_permission_title),
                    getString(R.string.record_audio_permission_title),
                    getString(R.string.record_audio_permissions_desc)
                ),
                RationaleInfo(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.read_storage_permission_title),
                    getString(R.string.read_storage_permission_title),
                    getString(R.string.read_storage_permissions_desc)
                ),
                RationaleInfo(
                    Manifest.permission.CAMERA,
                    getString(R.string.camera_permission_title),
                    getString(R.string.camera_permission_title),
                    getString(R.string.camera_permissions_desc)
                )
            ),
            request
        ).apply {
            setPositiveButton("OK") { _, _ ->
                if (request.permanentlyDeniedPermissions.isEmpty()) {
                    // The cast throws ClassCastException unless the PeldavikChatRoom in the shared
                    // companion field is Parcelable.
                    cameraActivity.launch(
                        Intent(this@ChatRoomActivity, CameraActivity::class.java)
                            .putExtra("room", room as Parcelable)
                    )
                }
            }
            setCancelable(false)
            setNegativeButton(getString(R.string.txt_no)) { dialog, _ ->
                dialog.dismiss()
            }
            show()
        }
    }

}
