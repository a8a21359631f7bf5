/*
 * Runs the PortSip SDK inside a sticky foreground service. It registers with the SIP server on
 * creation and on command intents, and turns the SDK's registration, call, transfer and presence
 * callbacks into broadcast intents. Call and contact state live in the shared
 * CallManager.Instance() and ContactManager.Instance() objects: callbacks find a session by its
 * SDK session id, update its state flag, then broadcast the id with a description. Incoming calls
 * first go through AsteriskViewModel to resolve a display name, and only then is the incoming
 * screen or notification shown. A partial wake lock is held while registered, and network changes
 * switch the foreground notification between online and offline and refresh registration.
 */
package id.jalvevio.android.services

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.portsip.OnAudioManagerEvents
import com.portsip.OnPortSIPEvent
import com.portsip.PortSipEnumDefine
import com.portsip.PortSipSdk

import id.jalvevio.android.R
import id.jalvevio.android.ui.call.AsteriskViewModel
import id.jalvevio.android.ui.call.portsip.CallIncomingActivity
import id.jalvevio.android.ui.main.MainActivity
import id.jalvevio.android.utils.setDefaultLocale
import id.jalvevio.android.utils.portsip.CallUtils
import id.jalvevio.android.utils.portsip.PortsipContext
import id.jalvevio.android.utils.portsip.compatibility.Compatibility
import id.jalvevio.android.utils.portsip.util.CallManager
import id.jalvevio.android.utils.portsip.util.Contact
import id.jalvevio.android.utils.portsip.util.ContactManager
import id.jalvevio.android.utils.portsip.util.NetWorkReceiver
import id.jalvevio.android.utils.portsip.util.Ring
import id.jalvevio.android.utils.portsip.util.Session
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs

import java.util.Locale

import org.koin.android.ext.android.get

class PortsipService : Service(), OnPortSIPEvent, OnAudioManagerEvents, NetWorkReceiver.NetWorkListener {

    /**
     * The engine wrapper, preferences and view model are taken from Koin with get() when the
     * service object is constructed, before onCreate, so they must already be declared in the Koin
     * graph when the system creates the service.
     */
    private val portsip: PortsipContext = get()
    private val prefs: AppPrefs = get()
    /**
     * Id of the foreground notification. onNetworkChange posts with the same id, so its notify
     * calls replace this notification instead of adding a second one.
     */
    private val SERVICE_NOTIFICATION = 31414
    /**
     * Next id after the service notification, 31415.
     */
    val PENDINGCALL_NOTIFICATION = SERVICE_NOTIFICATION + 1
    /**
     * Registered for connectivity broadcasts in onCreate and unregistered in onDestroy; it reports
     * back to this service through onNetworkChange.
     */
    private val networkReceiver = NetWorkReceiver()
    private val asteriskVM: AsteriskViewModel = get()
    /**
     * Holds an incoming session between onInviteIncoming and the end of the contact lookup. Only
     * one is held, so a second invite that arrives before the lookup answers replaces the first.
     * It is cleared once onInviteIncomingImpl has shown the call.
     */
    private var incomingSession: Session? = null

    /**
     * Order matters here. The observers are attached before any invite can arrive, and this
     * service becomes the engine listener before registration starts, so the result reaches
     * onRegisterSuccess or onRegisterFailure.
     */
    override fun onCreate() {
        super.onCreate()
        observer()
        initConnectionReciever()
        showServiceNotifiCation()
        portsip.engine.setOnPortSIPEvent(this)

        // The online flag keeps a second onCreate from registering again. If an earlier
        // registration succeeded (regist is true), a refresh is enough; otherwise registerToServer
        // performs a full registration.
        if (!CallManager.Instance().online) {
            CallManager.Instance().online = true
            if (CallManager.Instance().regist) {
                portsip.engine.refreshRegistration(0)
            } else {
                portsip.registerToServer()
            }
        }
    }

    /**
     * Both observers use observeForever, so they stay attached without a lifecycle owner and fire
     * for every value. They act only while incomingSession is set.
     */
    private fun observer() {
        asteriskVM.dataLocalContact.observeForever {
            // When a local contact is found, its fullname replaces the SIP display name, the call
            // is shown and the pending session is dropped. A null result starts searchContact on
            // the same number and leaves incomingSession set for a later emission.
            if (it != null) {
                incomingSession?.let { session ->
                    session.displayName = it.fullname
                    onInviteIncomingImpl(incomingSession!!)
                    incomingSession = null
                }
            } else {
                incomingSession?.let {
                    asteriskVM.searchContact(CallUtils.getNumberFromSession(it))
                }
            }
        }
        // Finishes the pending invite whatever the result. A non-null user supplies fullname, a
        // null user keeps the display name from the SIP invite, and the call is shown in both
        // cases.
        asteriskVM.eventGetDetailUser.observeForever {
            incomingSession?.let { session ->
                it?.let { user ->
                    session.displayName = user.fullname
                }
                onInviteIncomingImpl(incomingSession!!)
                incomingSession = null
            }
        }
    }

    /**
     * Gives callers the same engine that has this service as its event listener, so calls placed
     * on it report back through the callbacks below.
     */
    fun getEngine(): PortSipSdk {
        return portsip.engine
    }

    /**
     * The listener is set before the receiver is registered, so the first connectivity broadcast
     * already has somewhere to go.
     */
    private fun initConnectionReciever() {
        networkReceiver.setListener(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkReceiver, intentFilter)
    }

    /**
     * Handles three command actions. A null intent does nothing; the system sends one when it
     * restarts a sticky service that has no pending command.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            when (intent.action) {
                "PortSip.AndroidSample.Test.UNREGIEST" -> {
                    // online is cleared first, so onNetworkChange stops refreshing registration
                    // once the user has gone offline.
                    CallManager.Instance().online = false
                    portsip.unregisterToServer()
                }

                "PortSip.AndroidSample.Test.REGIEST" -> {
                    // Unlike onCreate, this path registers even when online is already true. It
                    // sets the listener again first, then uses the same regist branching: refresh
                    // if registered, full registration otherwise.
                    portsip.engine.setOnPortSIPEvent(this)
                    CallManager.Instance().online = true
                    if (CallManager.Instance().regist) {
                        portsip.engine.refreshRegistration(0)
                    } else {
                        portsip.registerToServer()
                    }
                }

                "PortSip.AndroidSample.Test.TrnsType" -> {
                    // Every call is hung up before initSDK runs, and the listener is attached
                    // again afterwards. Registration is not redone on this path.
                    CallManager.Instance().hangupAllCalls(portsip.engine)
                    portsip.initSDK()
                    portsip.engine.setOnPortSIPEvent(this)
                }
            }
        }

        // If we get killed, after returning from here, restart
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is removed and online is cleared first, so a late network change cannot
        // trigger refreshRegistration while the engine is being torn down.
        unregisterReceiver(networkReceiver)
        CallManager.Instance().online = false
        // The listener is cleared before unregistering, so this service stops getting engine
        // callbacks before unregisterToServer, removeUser and DeleteCallManager run.
        portsip.engine.setOnPortSIPEvent(null)
        portsip.unregisterToServer()
        portsip.engine.removeUser()
        portsip.engine.DeleteCallManager()
        stopSelf()
    }

    override fun onRegisterSuccess(statusText: String?, statusCode: Int, sipMessage: String?) {

        // Stores this app's own package versionName, or an empty string when it is null, under
        // portsip_version.
        val packInfo =
            this@PortsipService.packageManager.getPackageInfo(this@PortsipService.packageName, 0)
        prefs.setValue("portsip_version", packInfo.versionName ?: "")
        // With regist true, later register requests from onCreate, REGIEST or a network change use
        // refreshRegistration(0) instead of a full registration.
        CallManager.Instance().regist = true
        val intent = Intent("PortSip.AndroidSample.Test.RegisterStatusChagnge")
        intent.putExtra("RegisterStatus", true)
        sendPortSipMessage(
            "onRegisterSuccess",
            intent
        )
        // Takes the partial wake lock; keepCpuRun describes how long it is held.
        keepCpuRun(true)
    }

    override fun onRegisterFailure(statusText: String?, statusCode: Int, sipMessage: String?) {
        val intent = Intent("PortSip.AndroidSample.Test.RegisterStatusChagnge")
        intent.putExtra("RegisterStatus", false)
        sendPortSipMessage(
            "onRegisterFailure: $statusCode",
            intent
        )
        // With regist false, the next register request makes a full registerToServer call.
        // resetAll is applied to CallManager after that.
        CallManager.Instance().regist = false
        CallManager.Instance().resetAll()
        keepCpuRun(false) // when the register failed, don't need to keep the cpu running anymore
    }

    override fun onInviteIncoming(
        sessionId: Long,
        callerDisplayName: String?,
        caller: String?,
        calleeDisplayName: String?,
        callee: String?,
        audioCodecNames: String?,
        videoCodecNames: String?,
        existsAudio: Boolean,
        existsVideo: Boolean,
        sipMessage: String?
    ) {
        // The SDK session id stored here is the key that every later callback uses to find this
        // session through findSessionBySessionID.
        val session: Session = CallManager.Instance().findIdleSession()
        session.state = Session.CALL_STATE_FLAG.INCOMING
        session.setHasVideo(existsVideo)
        session.sessionID = sessionId
        session.remote = caller
        session.displayName = callerDisplayName

        // Nothing is shown yet. The session is parked and a local contact lookup starts on the
        // caller number; the observers in observer() finish the work by calling
        // onInviteIncomingImpl.
        incomingSession = session
        asteriskVM.getLocalContactByPhoneNumber(CallUtils.getNumberFromSession(session))
    }

    /**
     * Called only from the two observers. When portsip.isForeground() is true, the incoming call
     * screen starts directly; otherwise the call notification for the session is posted. In both
     * cases the CallStatusChagnge broadcast is sent and the ringtone starts.
     */
    private fun onInviteIncomingImpl(session: Session) {
        val call = Intent(this@PortsipService, CallIncomingActivity::class.java)
        call.putExtra("SessionID", session.sessionID)
        // A Service context has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (portsip.isForeground()) {
            startActivity(call)
        } else {
            portsip.notificationManager.displayOrCloseCallNotification(session)
        }

        val intent = Intent("PortSip.AndroidSample.Test.CallStatusChagnge")
        val event = session.lineName.toString() + " onInviteIncoming"
        intent.putExtra("SessionID", session.sessionID)
        intent.putExtra("Description", event)

        sendPortSipMessage(
            event,
            intent
        )

        Ring.getInstance(this).startRingTone()
    }

    override fun onInviteTrying(sessionId: Long) { // Not implementation
    }

    override fun onInviteSessionProgress(
        sessionId: Long, audioCodecNames: String?,
        videoCodecNames: String?, existsEarlyMedia: Boolean, existsAudio: Boolean,
        existsVideo: Boolean, sipMessage: String?
    ) {
        // Records early media so that onInviteRinging can skip the local ringback when the far end
        // already sends audio.
        val session = CallManager.Instance().findSessionBySessionID(sessionId)
        if (session != null) {
            session.bEarlyMedia = existsEarlyMedia
        }
    }

    override fun onInviteRinging(sessionId: Long, statusText: String?, statusCode: Int, sipMessage: String?) {
        val session = CallManager.Instance().findSessionBySessionID(sessionId)
        // Early-media sessions are skipped: their state stays as it is and no ringback tone
        // starts. The broadcast description reuses the onInviteIncoming suffix.
        if (session != null && !session.bEarlyMedia) {
            session.state = Session.CALL_STATE_FLAG.RINGING
            val intent = Intent("PortSip.AndroidSample.Test.CallStatusChagnge")
            val event = session.lineName.toString() + " onInviteIncoming"
            intent.putExtra("SessionID", sessionId)
            intent.putExtra("Description", event)

            sendPortSipMessage(
                event,
                intent
            )

            Ring.getInstance(this@PortsipService).startRingBackTone()
        }
    }

    override fun onInviteAnswered(
        sessionId: Long, callerDisplayName: String?, caller: String?,
        calleeDisplayName: String?, callee: String?, audioCodecNames: String?, videoCodecNames: String?,
        existsAudio: Boolean, existsVideo: Boolean, sipMessage: String?
    ) {
        val session = CallManager.Instance().findSessionBySessionID(sessionId)
        if (session != null) {
            // Stamps the call time in prefs. onInviteUpdated and onInviteConnected stamp it too,
            // so the stored value ends up as the latest of these events.
            setCallTime()
            session.state = Session.CALL_STATE_FLAG.CONNECTED
            session.setHasVideo(existsVideo)
            portsip.notificationManager.displayOrCloseCallNotification(session)

            val intent = Intent("PortSip.AndroidSample.Test.CallStatusChagnge")
            intent.putExtra("SessionID", sessionId)
            val event = session.lineName.toString() + " onInviteAnswered"
            intent.putExtra("Description", event)
            sendPortSipMessage(
                event,
                intent
            )
        }
        // Both tones are stopped outside the if, so they also stop when the session id is unknown.
        Ring.getInstance(this).stopRingBackTone()
        Ring.getInstance(this).stopRingTone()
    }

    override fun onInviteFailure(sessionId: Long, reason: String?, code: Int, sipMessage: String?) {
        val session = CallManager.Instance().findSessionBySessionID(sessionId)
        if (session != null) {
            // Takes the digits between the hang-up cause header and Content-Length. Example: a
            // header value of 16 followed by a Content-Length line gives " 16" plus line breaks,
            // which the filter turns into "16". When the header is missing, substringAfter returns
            // the whole message, so numByCode collects every digit that comes before
            // Content-Length. That is usually more than three digits. numByCode is null only when
            // sipMessage is null.
            val numByCode = sipMessage?.substringAfter("X-Asterisk-HangupCauseCode:")?.substringBefore("Content-Length:")?.filter { it.isDigit() }
            // The branch order decides the flag. 503 and 404 win whatever the header says. A blank
            // result gives FAILED. More than three digits gives OFFLINE for 480 and CLOSED
            // otherwise. A short cause is parsed: 16 and 19 give OTHERCALL, and anything else, 17
            // included, gives FAILED. Example: code 486 with cause "19" gives OTHERCALL, while
            // code 480 with no header gives OFFLINE.
            val flag = when {
                code == 503 -> Session.CALL_STATE_FLAG.OFFLINE
                code == 404 -> Session.CALL_STATE_FLAG.OUTDATED
                numByCode.isNullOrBlank() || !TextUtils.isDigitsOnly(numByCode) -> Session.CALL_STATE_FLAG.FAILED
                numByCode.length > 3 -> {
                    if (code == 480) Session.CALL_STATE_FLAG.OFFLINE else Session.CALL_STATE_FLAG.CLOSED
                }
                else -> {
                    when (Integer.parseInt(numByCode)) {
                        16 -> Session.CALL_STATE_FLAG.OTHERCALL
                        19 -> Session.CALL_STATE_FLAG.OTHERCALL
                        17 -> Session.CALL_STATE_FLAG.FAILED
                        else -> Session.CALL_STATE_FLAG.FAILED
                    }
                }
            }
            session.state = flag
            session.sessionID = sessionId
            val intent = Intent("PortSip.AndroidSample.Test.CallStatusChagnge")
            intent.putExtra("SessionID", sessionId)
            val event = session.lineName.toString() + " onInviteFailure"
            intent.putExtra("Description", event)

            sendPortSipMessage(event, intent)

            // Logs the SIP code next to the extracted cause, so the log shows which branch chose
            // the flag.
            Log.d("NLOG", "Code:$code Num:$numByCode")
        }
        // Ringback is stopped even for unknown sessions; the incoming ringtone is left running
        // here.
        Ring.getInstance(this).stopRingBackTone()
    }

    override fun onInviteUpdated(
        sessionId: Long,
        audioCodecNames: String?,
        videoCodecNames: String?,
        existsAudio: Boolean,
        existsVideo: Boolean,
        sipMessage: String?
    ) {
        // Handled like an answer: the session is set to CONNECTED, its video flag is refreshed
        // from existsVideo and the call notification is updated. The ring tones are not touched
        // here.
        val session = CallManager.Instance().findSessionBySessionID(sessionId)
        if (session != null) {
            setCallTime()
            setCallTime()
            session.state = Session.CALL_STATE_FLAG.CONNECTED
            session.setHasVideo(existsVideo)
            portsip.notificationManager.displayOrCloseCallNotification(session)

            val intent = Intent("PortSip.AndroidSample.Test.CallStatusChagnge")
            intent.putExtra("SessionID", sessionId)
            val event = session.lineName.toString() + " OnInviteUpdated"
            intent.putExtra("Description", event)

            sendPortSipMessage(
                event,
                intent
            )
        }
    }

    override fun onInviteConnected(sessionId: Long) {
        // The call time is stamped before the lookup, so it is recorded even when the session id
        // is unknown.
        setCallTime()
        val session = CallManager.Instance().findSessionBySessionID(sessionId)
        if (session != null) {
            setCallTime()
            session.state = Session.CALL_STATE_FLAG.CONNECTED
            session.sessionID = sessionId
            portsip.notificationManager.displayOrCloseCallNotification(session)

            val intent = Intent("PortSip.AndroidSample.Test.CallStatusChagnge")
            intent.putExtra("SessionID", sessionId)
            val event = session.lineName.toString() + " OnInviteConnected"
            intent.putExtra("Description", event)

            sendPortSipMessage(
                event,
                intent
            )

            Ring.getInstance(this).stopRingBackTone()
            Ring.getInstance(this).stopRingTone()
            // Clears all four mute flags on the engine and copies that into session.bMute, so the
            // stored mute state matches the engine for a newly connected call.
            portsip.engine.muteSession(sessionId, false, false, false, false)
            session.bMute = false
        }
    }

    override fun onInviteBeginingForward(forwardTo: String?) { // Not implementation
    }

    override fun onInviteClosed(sessionId: Long) {
        val session = CallManager.Instance().findSessionBySessionID(sessionId)
        if (session != null) {
            // Checked before state is overwritten with CLOSED. Any session that closes without
            // reaching CONNECTED gets a missed call notification, for example one still INCOMING
            // when the caller hangs up.
            if (session.state != Session.CALL_STATE_FLAG.CONNECTED) {
                portsip.notificationManager.displayMissedCallNotification(session)
            }

            session.state = Session.CALL_STATE_FLAG.CLOSED
            // Called after state becomes CLOSED, so the notification helper sees the closed
            // session.
            portsip.notificationManager.displayOrCloseCallNotification(session)
            session.sessionID = sessionId
            val intent = Intent("PortSip.AndroidSample.Test.CallStatusChagnge")
            intent.putExtra("SessionID", sessionId)
            val event = session.lineName.toString() + " OnInviteClosed"
            intent.putExtra("Description", event)

            sendPortSipMessage(
                event,
                intent
            )

            // Reached only when the session was found, while the tones below are stopped in every
            // case.
            CallManager.Instance().onCallsClosed()
        }
        Ring.getInstance(this).stopRingTone()
        Ring.getInstance(this).stopRingBackTone()
    }

    override fun onDialogStateUpdated(
        userName: String?,
        BLFDialogState: String?,
        BLFDialogId: String?,
        BLFDialogDirection: String?
    ) {
        val event = ("The user " + userName +
                " dialog state is updated: " + BLFDialogState
                + ", dialog id: " + BLFDialogId
                + ", direction: " + BLFDialogDirection)
    }

    override fun onRemoteHold(sessionId: Long) { // Not implementation
    }

    override fun onRemoteUnHold(
        sessionId: Long,
        audioCodecNames: String?,
        videoCodecNames: String?,
        existsAudio: Boolean,
        existsVideo: Boolean
    ) {
    }

    override fun onReceivedRefer(
        sessionId: Long,
        referId: Long,
        to: String?,
        referFrom: String?,
        referSipMessage: String?
    ) { // Not implementation
    }

    /**
     * When the remote side accepts the refer, this call ends locally: the session is marked CLOSED
     * and both tones stop. No hangUp is sent here, unlike in onACTVTransferSuccess.
     */
    override fun onReferAccepted(sessionId: Long) {
        val session = CallManager.Instance().findSessionBySessionID(sessionId)
        if (session != null) {
            session.state = Session.CALL_STATE_FLAG.CLOSED
            session.sessionID = sessionId
            val intent = Intent("PortSip.AndroidSample.Test.CallStatusChagnge")
            intent.putExtra("SessionID", sessionId)

            val event = session.lineName.toString() + " onReferAccepted"
            intent.putExtra("Description", event)
            sendPortSipMessage(
                event,
                intent
            )
        }

        Ring.getInstance(this).stopRingTone()
        Ring.getInstance(this).stopRingBackTone()
    }

    override fun onReferRejected(sessionId: Long, reason: String?, code: Int) { // Not implementation
    }

    override fun onTransferTrying(sessionId: Long) { // Not implementation
    }

    override fun onTransferRinging(sessionId: Long) { // Not implementation
    }

    override fun onACTVTransferSuccess(sessionId: Long) { // The SDK 's work for refer
        val session = CallManager.Instance().findSessionBySessionID(sessionId)
        if (session != null) {
            session.state = Session.CALL_STATE_FLAG.CLOSED
            session.sessionID = sessionId
            val intent = Intent("PortSip.AndroidSample.Test.CallStatusChagnge")
            intent.putExtra("SessionID", sessionId)
            val event = session.lineName.toString() + " Transfer succeeded, call closed"
            intent.putExtra("Description", event)

            sendPortSipMessage(
                event,
                intent
            )
            // After success has been reported, the original leg is hung up through the engine.
            portsip.engine.hangUp(sessionId)
        }
    }

    override fun onACTVTransferFailure(sessionId: Long, reason: String?, code: Int) { // The SDK 's work for refer
        // Only broadcasts the failure; the session keeps its current state.
        val session = CallManager.Instance().findSessionBySessionID(sessionId)
        if (session != null) {
            val intent = Intent("PortSip.AndroidSample.Test.CallStatusChagnge")
            intent.putExtra("SessionID", sessionId)
            val event = session.lineName.toString() + " Transfer failure!"
            intent.putExtra("Description", event)
            sendPortSipMessage(
                event,
                intent
            )
        }
    }


    /*
     * The following is the PortSip SDK event that the client need to respond to
     * the presence information.
     */
    // When received a new subscribe request, this would called.
    override fun onPresenceRecvSubscribe(
        subscribeId: Long,
        fromDisplayName: String?,
        from: String?,
        subject: String?
    ) {

        // An unknown subscriber is added as a new Contact, so the request can be shown and
        // answered later by its subId.
        var cont = ContactManager.Instance().findContactBySipAddr(from)

        if (cont == null) {
            cont = Contact()
            cont.sipAddr = from
            ContactManager.Instance().addContact(cont)
        }

        cont.subRequestDescription = subject
        cont.subId = subscribeId

        // The contact's stored state answers the request at once. ACCEPTED and REJECTED reply to
        // the SDK. UNSUBSCRIBE becomes UNSETTLLED and leaves the request unanswered. Any other
        // state is left as it is. The broadcast below is sent in every case.
        when (cont.state) {
            Contact.SUBSCRIBE_STATE_FLAG.ACCEPTED ->
                portsip.engine.presenceAcceptSubscribe(subscribeId)
            Contact.SUBSCRIBE_STATE_FLAG.REJECTED ->
                portsip.engine.presenceRejectSubscribe(subscribeId)
            Contact.SUBSCRIBE_STATE_FLAG.UNSUBSCRIBE ->
                cont.state = Contact.SUBSCRIBE_STATE_FLAG.UNSETTLLED
            else -> {
            }
        }

        sendPortSipMessage(
            "OnPresenceRecvSubscribe",
            Intent("PortSip.AndroidSample.Test.PRESENCEStatusChagnge")
        )
    }

    override fun onPresenceOnline(fromDisplayName: String?, from: String?, stateText: String?) { // When a subsrcibed Contact is alive, online.
        // Updates the status text only for known contacts, but broadcasts either way, so receivers
        // refresh even when no contact matched.
        val cont = ContactManager.Instance().findContactBySipAddr(from)
        if (cont != null) {
            cont.subDescription = stateText
        }
        sendPortSipMessage(
            "OnPresenceRecvSubscribe",
            Intent("PortSip.AndroidSample.Test.PRESENCEStatusChagnge")
        )
    }

    override fun onPresenceOffline(fromDisplayName: String?, from: String?) { // When a subscribed Contact is not alive, hang up
        // Marks a known contact as "Offline" and broadcasts with the same action as the other
        // presence callbacks.
        val cont = ContactManager.Instance().findContactBySipAddr(from)
        if (cont != null) {
            cont.subDescription = "Offline"
        }
        sendPortSipMessage(
            "OnPresenceRecvSubscribe",
            Intent("PortSip.AndroidSample.Test.PRESENCEStatusChagnge")
        )
    }

    override fun onRecvOptions(optionsMessage: String?) { // Not implementation
    }

    override fun onRecvInfo(infoMessage: String?) {
// Not implementation
    }

    override fun onRecvDtmfTone(sessionId: Long, tone: Int) { // Not implementation
    }

    override fun onRecvMessage(
        sessionId: Long, mimeType: String?, subMimeType: String?,
        messageData: ByteArray?, messageDataLength: Int
    ) { // Not implementation
    }

    override fun onRecvOutOfDialogMessage(
        fromDisplayName: String?, from: String, toDisplayName: String?,
        to: String?, mimeType: String, subMimeType: String, messageData: ByteArray?,
        messageDataLengthsipMessage: Int, sipMessage: String?
    ) {
        // Only text/plain is shown, and other MIME types are ignored. Kotlin's String(ByteArray)
        // decodes the payload as UTF-8.
        if ("text" == mimeType && "plain" == subMimeType) {
            Toast.makeText(
                this,
                "you have a mesaage from: $from  ${String(messageData!!)}", Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onSendMessageFailure(
        sessionId: Long, messageId: Long, reason: String?,
        code: Int
    ) { // Not implementation
    }

    override fun onSendMessageSuccess(sessionId: Long, messageId: Long) { // Not implementation
    }

    override fun onSendOutOfDialogMessageFailure(
        messageId: Long, fromDisplayName: String?, from: String?,
        toDisplayName: String?, to: String?, reason: String?, code: Int
    ) { // Not implementation
    }

    override fun onSendOutOfDialogMessageSuccess(
        messageId: Long, fromDisplayName: String?, from: String?,
        toDisplayName: String?, to: String?
    ) { // Not implementation
    }

    override fun onAudioRawCallback(
        sessionId: Long, callbackType: Int, data: ByteArray?, dataLength: Int,
        samplingFreqHz: Int
    ) { // Not implementation
    }

    override fun onVideoRawCallback(
        sessionId: Long,
        callbackType: Int, width: Int, height: Int, data: ByteArray?, dataLength: Int
    ) { // Not implementation
    }

    override fun onReceivedSignaling(sessionId: Long, signaling: String?) { // Not implementation
    }

    override fun onSendingSignaling(sessionId: Long, signaling: String?) { // Not implementation
    }

    override fun onWaitingVoiceMessage(
        messageAccount: String?, urgentNewMessageCount: Int,
        urgentOldMessageCount: Int, newMessageCount: Int, oldMessageCount: Int
    ) { // Not implementation
    }

    override fun onWaitingFaxMessage(
        messageAccount: String?, urgentNewMessageCount: Int,
        urgentOldMessageCount: Int, newMessageCount: Int, oldMessageCount: Int
    ) { // Not implementation
    }

    override fun onReceivedRTPPacket(
        sessionId: Long, isAudio: Boolean, bs: ByteArray?,
        packetSize: Int
    ) {
        // Logged once per packet. $bs prints the array's type and identity hash, not its bytes.
        Log.d("NLOG", "onReceivedRTPPacket seasonId:$sessionId, isAudio:$isAudio, Bytes:$bs, Size:$packetSize")
    }

    override fun onSendingRTPPacket(
        sessionId: Long, isAudio: Boolean, bs: ByteArray?,
        packetSize: Int
    ) {
        Log.d("NLOG", "onSendingRTPPacket seasonId:$sessionId, isAudio:$isAudio, Bytes:$bs, Size:$packetSize")
    }

    override fun onSubscriptionFailure(subscribeId: Long, statusCode: Int) { // Not implementation
    }

    override fun onSubscriptionTerminated(subscribeId: Long) { // Not implementation
    }

    override fun onPlayAudioFileFinished(sessionId: Long, fileName: String?) { // Not implementation
    }

    override fun onPlayVideoFileFinished(sessionId: Long) { // Not implementation
    }

    override fun onRecvNotifyOfSubscription(
        sessionId: Long,
        notifyMessage: String?,
        messageData: ByteArray?,
        messageDataLength: Int
    ) { // Not implementation
    }

    /**
     * Every status update goes through here. The action text is only logged under NLOG; receivers
     * see only the intent's own action and extras.
     */
    private fun sendPortSipMessage(action: String, broadIntent: Intent) {
        Log.d("NLOG", "portsip : $action")
        sendBroadcast(broadIntent)
    }

    /**
     * Created lazily by keepCpuRun and shared by register success and failure. Access to it is
     * synchronized on the lock object itself.
     */
    private var mCpuLock: PowerManager.WakeLock? = null

    /**
     * The lock is not reference counted, so a single release frees it however many acquires came
     * before. acquire uses a 10 * 60 * 1000 = 600000 ms timeout, after which the system drops the
     * lock. Acquire is skipped while the lock is held, so repeated register successes do not
     * extend that timeout.
     */
    @SuppressLint("InvalidWakeLockTag")
    private fun keepCpuRun(keepRun: Boolean) {
        val pm = this.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (keepRun) {
            if (mCpuLock == null) {
                mCpuLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "SipSample:CpuLock.")
                mCpuLock ?: return
                mCpuLock!!.setReferenceCounted(false)
            }

            mCpuLock?.apply {
                // The inner mCpuLock?.apply reads the field again inside the synchronized block.
                // The isHeld check and the acquire or release then run as one step for callers
                // that lock on the same object.
                synchronized(this) {
                    mCpuLock?.apply {
                        if (!isHeld) {
                            mCpuLock?.acquire((10 * 60 * 1000).toLong())
                        }
                    }
                }
            }
        } else {
            mCpuLock?.apply {
                synchronized(this) {
                    mCpuLock?.apply {
                        if (isHeld) {
                            mCpuLock?.release()
                        }
                    }
                }
            }
        }
    }

    // @param audioDevice, current audio device
    // @param audioDeviceSet, the currently available audio devices
    override fun onAudioDeviceChanged(
        audioDevice: PortSipEnumDefine.AudioDevice?,
        audioDeviceSet: Set<PortSipEnumDefine.AudioDevice>?
    ) {

        // The devices are stored in CallManager first, then an AudioDeviceUpdate broadcast with no
        // extras is sent, so receivers must read the devices back from CallManager.
        CallManager.Instance().setSelectalbeAudioDevice(audioDevice, audioDeviceSet);
        val intent = Intent()
        intent.action = "PortSip.AndroidSample.Test.AudioDeviceUpdate"
        sendBroadcast(intent)
    }

    private fun showServiceNotifiCation() {
        // The channels are created before the builder refers to the service channel id on Android
        // O and later. startForeground then keeps the service in the foreground under
        // SERVICE_NOTIFICATION.
        Compatibility.createNotificationChannels(this)
        val notif = getServiceNotification(true)
        startForeground(SERVICE_NOTIFICATION, notif.build())
    }

    private fun getServiceNotification(isOnline: Boolean): NotificationCompat.Builder {
        setDefaultLocale(this, Locale.getDefault().language)
        val builder: NotificationCompat.Builder
        val intent: Intent
        // On O and later, tapping opens the system settings page for the service channel, and the
        // hide hint is shown as big text. Below O, tapping brings MainActivity forward with
        // SINGLE_TOP.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            builder = NotificationCompat.Builder(this, getString(R.string.linphone_notification_service_channel_id))
            intent = Intent()
                    .setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, this.packageName)
                    .putExtra(Settings.EXTRA_CHANNEL_ID, getString(R.string.linphone_notification_service_channel_id))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            val messageStr = getString(R.string.linphone_service_hide_hint)
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(messageStr))
        } else {
            builder = NotificationCompat.Builder(this)
            builder.setContentText("")
            intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means the online and offline builds share one
        // PendingIntent, which is updated with the latest intent.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        // The title is the only part that differs between the online and offline states.
        builder.setSmallIcon(R.drawable.ic_jalvevio_transparent)
                .setContentTitle(getString(if (isOnline) R.string.linphone_service_online else R.string.linphone_service_offline))
                .setContentIntent(pendingIntent)
                .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                .build()
        return builder
    }

    /**
     * Returns null because the service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun setCallTime() {
        // elapsedRealtime counts milliseconds since boot, including deep sleep, and ignores
        // wall-clock changes. Readers of portsip_lastcall_time must therefore compare it with
        // elapsedRealtime too.
        prefs.setValue("portsip_lastcall_time", SystemClock.elapsedRealtime())
    }

    override fun onNetworkChange(netMobile: Int) {
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // -1 is the only value treated as disconnected; any other value shows the online title.
        // Posting with SERVICE_NOTIFICATION replaces the foreground notification in place.
        if (netMobile == -1) {
            nm.notify(
                SERVICE_NOTIFICATION,
                getServiceNotification(false).build()
            )
        } else {
            nm.notify(
                SERVICE_NOTIFICATION,
                getServiceNotification(true).build()
            )
            // Skipped after UNREGIEST or onDestroy has cleared online, so a reconnect does not
            // register a user who went offline.
            if (CallManager.Instance().online) {
                portsip.engine.refreshRegistration(0)
            }
        }
    }
}
