/*
 * Runs one chat room screen. It shows the room's comments in a reversed RecyclerView inside a
 * bottom sheet and sends text, replies, mentions, stickers, voice notes, files, locations and
 * contacts. onCreate reads the room and any preloaded comments from the intent, builds the views,
 * then asks ChatViewModel for pin state and the first 20 comments. observe() feeds the LiveData
 * answers into commentsList and ChatRoomAdapter. The @Subscribe methods take pushed events
 * (received or deleted comments, typing, presence, upload progress) from the default EventBus. The
 * companion room and roomMember are shared by every open instance, so onStart takes this screen's
 * own values back.
 */
package id.jalvevio.android.ui.chat

import android.app.Activity
import android.location.LocationManager
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.zenrovio.mojitokuikit.ui.MJTBaseFragment
import com.zenrovio.mojitokuikit.ui.MJTRTSFragment
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import com.peldavik.sdk.chat.core.presenter.PeldavikChatRoomEventHandler
import com.vanniktech.emoji.EmojiPopup
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.databinding.ActivityChatRoomBinding
import id.jalvevio.android.mobiletracking.TrackingManager
import id.jalvevio.android.mobiletracking.entity.UserActivity
import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter
import id.jalvevio.android.ui.chat.bottomsheet.fragment.ChatStickerFragment
import id.jalvevio.android.ui.chat.mention.adapter.MentionAdapter
import id.jalvevio.android.utils.ChatScrollListener
import id.jalvevio.android.utils.keyboard.OnKeyboardVisibilityListener
import id.jalvevio.android.utils.portsip.PortsipContext
import id.jalvevio.android.utils.portsip.receiver.PortMessageReceiver
import id.jalvevio.domain.models.OtherUser
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils as AndroidTextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.Selection
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition as GlideTransition
import com.github.marlonlom.utilities.timeago.TimeAgo
import com.github.marlonlom.utilities.timeago.TimeAgoMessages
import com.google.android.gms.location.LocationServices
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest
import com.peldavik.sdk.chat.core.data.model.PeldavikContact
import com.peldavik.sdk.chat.core.data.model.PeldavikLocation
import com.peldavik.sdk.chat.core.data.remote.PeldavikPusherApi
import com.peldavik.sdk.chat.core.event.PeldavikChatRoomEvent
import com.peldavik.sdk.chat.core.event.PeldavikCommentDeletedEvent
import com.peldavik.sdk.chat.core.event.PeldavikCommentReceivedEvent
import com.peldavik.sdk.chat.core.event.PeldavikUserStatusEvent
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import com.peldavik.sdk.chat.core.util.PeldavikFileUtil
import com.zenrovio.mojitokcore.schema.event.MJTStickerInfo
import com.zenrovio.mojitokuikit.viewmodel.MJTStickerChoiceViewModel
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.Images
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.Origin
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.W300
import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.W408
import id.jalvevio.android.R
import id.jalvevio.android.mobiletracking.CustomEventParameter
import id.jalvevio.android.mobiletracking.TimerImpl
import id.jalvevio.android.ui.call.portsip.CallActivity
import id.jalvevio.android.ui.call.portsip.CallOutgoingActivity
import id.jalvevio.android.ui.camera.CameraActivity
import id.jalvevio.android.ui.chat.adapter.ChatItemDetailsLookup
import id.jalvevio.android.ui.chat.adapter.ChatKeyProvider
import id.jalvevio.android.ui.chat.adapter.HolderAudio
import id.jalvevio.android.ui.chat.adapter.HolderBerkas
import id.jalvevio.android.ui.chat.adapter.HolderMedia
import id.jalvevio.android.ui.chat.adapter.HolderReply
import id.jalvevio.android.ui.chat.adapter.form.HolderForm
import id.jalvevio.android.ui.chat.bottomsheet.adapter.ChatAttachmentPagerAdapter
import id.jalvevio.android.ui.chat.bottomsheet.fragment.ChatAttachmentFragment
import id.jalvevio.android.ui.chat.contact_info.ContactInfoActivity
import id.jalvevio.android.ui.chat.contact_info.ContactInfoViewModel
import id.jalvevio.android.ui.chat.contact_info.SingleContactInfo
import id.jalvevio.android.ui.discover.DiscoverViewModel
import id.jalvevio.android.ui.discover.profile.DiscoverProfileActivity
import id.jalvevio.android.ui.group_info.GroupInfoActivity
import id.jalvevio.android.ui.main.ChatViewModel
import id.jalvevio.android.ui.main.MainActivity
import id.jalvevio.android.ui.media.MediaViewerActivity
import id.jalvevio.android.ui.media.photo_editor.view.BottomSheetCallback
import id.jalvevio.android.ui.media.photo_editor.view.CustomViewPager
import id.jalvevio.android.ui.media.gallery.utils.EmojiPageTransformer
import id.jalvevio.android.ui.search.SearchActivity
import id.jalvevio.android.ui.webview.JalveVioWebviewActivity
import id.jalvevio.android.utils.FileOpen
import id.jalvevio.android.utils.TextUtils
import id.jalvevio.android.utils.autolink.AutoLinkTextView
import id.jalvevio.android.utils.autolink.MODE_MENTION
import id.jalvevio.android.utils.autolink.MODE_URL
import id.jalvevio.android.utils.generateFileMessage
import id.jalvevio.android.utils.generateReplyMessage
import id.jalvevio.android.utils.isContainsMention
import id.jalvevio.android.utils.newsticker.ZenrovioSetting
import id.jalvevio.android.utils.permissionRationaleDialog
import id.jalvevio.android.utils.portsip.CallUtils
import id.jalvevio.android.utils.portsip.util.CallManager
import id.jalvevio.android.utils.portsip.util.Session
import id.jalvevio.android.utils.renderMention
import id.jalvevio.android.utils.view.MentionUser
import id.jalvevio.android.utils.view.SpXEditText
import id.jalvevio.android.utils.view.insertSpannableString
import id.jalvevio.data.utils.ChCrypto
import id.jalvevio.domain.event.ChatRoomEvent
import id.jalvevio.domain.event.NeedDeleteComments
import id.jalvevio.domain.event.UploadEvent
import id.jalvevio.domain.models.PhonebookContact
import id.jalvevio.domain.models.attachment.ExternalDocument
import id.jalvevio.domain.models.chat.Button
import id.jalvevio.domain.models.chat.Carousel
import id.jalvevio.domain.models.comment.FormExtras
import id.jalvevio.domain.models.comment.FormPayload
import id.jalvevio.domain.models.media.FileManagerResponse
import id.jalvevio.domain.models.media.MediaBucketItem
import id.jalvevio.domain.models.permissions.RationaleInfo
import id.jalvevio.domain.models.story.ReplyStoryDetail
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.Pair
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.exceptions.UserCancelledUploadException
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.browse
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.share
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.json.JSONObject

/**
 * Implements the adapter, selection, panel, scroll, mention, room-state and call-broadcast
 * listener interfaces, so those components call straight back into this screen. The class is open
 * so subclasses can change openProfile.
 */
@Suppress("NAME_SHADOWING", "UNUSED_VARIABLE")
open class ChatRoomActivity :
    JalveVioActivity<ActivityChatRoomBinding>(),
    OnKeyboardVisibilityListener,
    ChatSelectionActionMode.ChatActionModeCallback,
    ChatRoomAdapter.Listener,
    ChatPanelListener, ChatScrollListener.Listener,
    PeldavikChatRoomEventHandler.StateListener,
    MentionAdapter.Listener,
    PortMessageReceiver.BroadcastListener {

    /**
     * Request codes for ActivityCompat.requestPermissions from the record and camera buttons. 124
     * is also the literal request code used to open DiscoverProfileActivity, and onActivityResult
     * checks for it.
     */
    companion object {
        const val EXTRA_REPLY_STORY = "extra_reply_story"
        const val EXTRA_ROOM = "room"
        const val REQ_ISCLEARED_ROOM = 124
        const val RECORD_AUDIO_PERMISSION = 125
        const val READ_WRITE_PERMISSION_REQUEST_RECORD = 126
        const val READ_CAMERA_PERMISSION = 127
        const val READ_WRITE_PERMISSION_REQUEST = 128

        /**
         * Companion properties are shared by every instance in the process. Opening another room
         * overwrites them; a screen takes its own room and members back in onStart.
         */
        var roomMember = ArrayList<PeldavikRoomMember>()
        /**
         * Starts as an empty PeldavikChatRoom. onCreate replaces it from the "room" extra, and
         * roomData updates and onStart replace it again.
         */
        var room = PeldavikChatRoom()
    }

    /**
     * Stopwatch state for the voice-note timer. countupRunnable fills these fields, and
     * toggleAudioRecorderLayout sets every one back to zero when recording stops, so each
     * recording starts counting from 0:00.
     */
    private var MillisecondTime: Long = 0

    private var StartTime: Long = 0

    private var TimeBuff: Long = 0

    private var UpdateTime: Long = 0

    private var Seconds = 0

    private var Minutes = 0

    private var MilliSeconds = 0

    /**
     * Absolute path of the .m4a file written by the current or last recording, set in
     * initRecorder. It keeps its value after recording stops so the send and delete buttons can
     * still find the file.
     */
    private var audioOutputFile: String? = null
    private lateinit var emojiPopup: EmojiPopup

    /**
     * Kept in step by onVisibilityChanged, showKeyboard and hideKeyboard. openBottomsheet and
     * onPause read it to decide whether the keyboard must be closed first.
     */
    var isKeyboardShown = false

    private var isAutoStarterPosted = false

    /**
     * True while the reply bar is open. Every send path checks it, closes the bar with
     * toggleReplyLayout, and then builds a reply to selectedComment instead of a plain message.
     */
    private var inReplyMode = false
    /**
     * Flipped at the end of toggleAudioRecorderLayout, so it is false while the recorder starts
     * and true while it stops.
     */
    private var inRecordMode: Boolean = false
    /**
     * Set by parseText whenever the mention list is shown or hidden. onBackPressed reads it to
     * close the list before it does anything else.
     */
    private var listMentionShown: Boolean = false
    lateinit var smoothScroller: LinearSmoothScroller
    lateinit var mAdapter: ChatRoomAdapter
    lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Selection is keyed by the PeldavikComment object itself, through ChatKeyProvider.
     * onSelectionChanged copies the current selection into selectedChat.
     */
    lateinit var tracker: SelectionTracker<PeldavikComment>
    private lateinit var mentionAdapter: MentionAdapter

    /**
     * Created when the first comment is selected and set back to null when the selection empties.
     * The null check on actionMode keeps a second action mode from opening.
     */
    private var actionModeCallback: ChatSelectionActionMode? = null
    private var actionMode: ActionMode? = null
    private var isPageLoading = false

    /**
     * Built in onCreate with the room from the intent and detached in onDestroy. onMessageReceived
     * passes it every comment from another user, and the setChatRoom observer gives it the loaded
     * room.
     */
    private lateinit var roomEventHandler: PeldavikChatRoomEventHandler

    /**
     * A new recorder is made for each recording by initRecorder. stopRecordAudio releases it and
     * sets it to null.
     */
    private var myAudioRecorder: MediaRecorder? = null

    internal val vm by viewModel<ChatViewModel>()
    private val vmDiscover by viewModel<DiscoverViewModel>()

    val vmContact by viewModel<ContactInfoViewModel>()


    /**
     * Chooses which path the Clear menu item takes: a pinned room is unpinned first, and the
     * deletePinRoomSuccess observer then clears it.
     */
    private var isChatroomPinned = false

    /**
     * Bound to the main looper. It runs the delayed UI work: clearing the input after a send,
     * scrolling after a file is added, and removing a highlight.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * True only between openBottomsheet expanding the sheet and hideBottomsheet hiding it. The
     * emoji button, showKeyboard and onBackPressed use it to decide whether the sheet must close
     * first.
     */
    private var isBottomsheetOpened = false

    lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    private var commentHighlightTask: Runnable? = null

    /**
     * Email of the member chosen through "send chat" in onBubbleNameClick. The openRoom observer
     * passes it to the new room screen as "target_email".
     */
    private var targetEmail: String? = ""

    /**
     * Profile of the other party in a one-to-one room. The otherProfile observer or setOtherUser
     * fills it, and until then it is null, so calling, sharing and opening the profile do nothing
     * or show a loading toast.
     */
    private var otherUser: OtherUser? = null

    // user activity
    private var user = UserActivity()

    private lateinit var trackingManager: TrackingManager

    private val portsip: PortsipContext = get()
    /**
     * Registered in initPortsipReceiver and unregistered in unsubscriveEvent. The two calls must
     * stay paired one to one.
     */
    private val portsipReceiver: PortMessageReceiver = PortMessageReceiver()


    /**
     * Set by subscribeEvent after the room and presence subscriptions are made. unsubscriveEvent
     * reads it to decide whether there is anything to release.
     */
    private var eventSubscribed: Boolean = false

    /**
     * The comment whose audio is playing, set by its PlayingAudioListener and cleared on pause or
     * stop. onAudioPlayPause and onDestroy call playAudio on it again when it is set.
     */
    var audioPlaying: PeldavikComment? = null
    /**
     * Mirror of the input text, written by the text watcher on every change. The send button reads
     * it after turning mention text into tags.
     */
    private var message = ""
    /**
     * The comment list this screen keeps next to the adapter. Sent comments join it only on
     * success, loaded pages and received comments are appended, and it is used to find scroll
     * targets and the pinned comment.
     */
    var commentsList = ArrayList<PeldavikComment>()
    private val chatStickerFragment: ChatStickerFragment = ChatStickerFragment(false)

    /**
     * Read once when the activity is built. Its email is compared with sender emails to tell the
     * user's own comments from others'.
     */
    private val peldavikAccount: PeldavikAccount = PeldavikCore.getPeldavikAccount()


    /**
     * The comment being replied to, set by showReply. toggleReplyLayout does not clear it, so it
     * is used only while inReplyMode is true.
     */
    private var selectedComment: PeldavikComment? = null

    /**
     * At most one pinned comment is held: onPin refuses to pin another while this is set. The
     * unpin result sets it back to null.
     */
    private var pinnedChat: PeldavikComment? = null

    /**
     * Copy of the tracker's selection, refreshed on every selection change. onForward counts it
     * and sends it as the "comments" extra.
     */
    private var selectedChat = ArrayList<PeldavikComment>()

    /**
     * Set when typing=true is published and cleared when typing=false is published, so each state
     * is sent only once per change.
     */
    private var typingStarted = false

    /**
     * Relative last-seen text from the latest presence event. It is shown again when a typing
     * indicator ends and is empty until the first presence event arrives.
     */
    private var lastSeen = ""

    /**
     * Layout manager state saved in onPause and restored in onResume, so the list keeps its scroll
     * position across pauses.
     */
    private var state: Parcelable? = null

    private var mjtBaseFragment: MJTBaseFragment? = null
    private var mjtRTSFragment: MJTRTSFragment? = null


    /**
     * Kept true from the start of a location lookup until it succeeds or fails. onChatButtonClick
     * ignores the location button while it is set.
     */
    private var isGettingLocation = false
    private lateinit var locationManager: LocationManager

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity. It
     * carries countupRunnable, which removeCallbacks stops when recording ends.
     */
    private val countupHandler = Handler()
    private var countupStartTime: Long = 0

    private var mentionUser = ArrayList<Pair<String, String>>()



    /**
     * Ids of comments from other users received while this screen is open. A repeated id is not
     * counted twice. Its size is the unread badge on the scroll-down button, and hiding that
     * button empties it.
     */
    private var unreadComment = ArrayList<Long>()

    /**
     * Deferred actions for when the bottom sheet must close first. The emoji button and
     * showKeyboard set these and hide the sheet, and panelCollapsed runs the action later.
     * shouldShowBottomsheet waits instead for the keyboard to close, in onVisibilityChanged.
     */
    private var shouldOpenEmoji = false
    private var shouldShowKeyboard = false
    private var shouldShowBottomsheet = false


    private val baseStickerClickViewModel by viewModel<MJTStickerChoiceViewModel>()


    /**
     * Permission options for runWithPermissions. Both the rationale case and the
     * permanently-denied case open the same explanation dialog.
     */
    private val docPermissionOption =
        QuickPermissionsOptions(
            handleRationale = true,
            rationaleMethod = { req -> docPermissionsDialog(req) },
            permanentDeniedMethod = { req -> docPermissionsDialog(req) }
        )
    val recordPermissionOption =
        QuickPermissionsOptions(
            handleRationale = true,
            rationaleMethod = { req -> recordPermissionsDialog(req) },
            permanentDeniedMethod = { req -> recordPermissionsDialog(req) }
        )
    val cameraPermissionOption =
        QuickPermissionsOptions(
            handleRationale = true,
            rationaleMethod = { req -> cameraPermissionsDialog(req) },
            permanentDeniedMethod = { req -> cameraPermissionsDialog(req) }
        )
    private val locationPermissionOption =
        QuickPermissionsOptions(
            handleRationale = true,
            rationaleMethod = { req -> locationPermissionsDialog(req) },
            permanentDeniedMethod = { req -> locationPermissionsDialog(req) }
        )

    /**
     * Comments created by sendingFileComment for one batch. sendFileMessage and sendBerkas clear
     * it at the start and pass it to vm.sendMultipleFile after the last item.
     */
    private var uploadCommentList = ArrayList<PeldavikComment>()

    // Updates the recording timer text (m:ss) and reposts itself
    private var countupRunnable: Runnable = object : Runnable {

        // Timer example: if UpdateTime is 75300 ms, Seconds becomes 75, Minutes 1, Seconds 75 % 60
        // = 15, and the text reads "1:15". TimeBuff is 0 in every new recording because stopping
        // resets it, so UpdateTime equals the time since countupStartTime.
        override fun run() {
            MillisecondTime = SystemClock.uptimeMillis() - countupStartTime
            UpdateTime = TimeBuff + MillisecondTime
            Seconds = (UpdateTime / 1000).toInt()
            Minutes = Seconds / 60
            Seconds %= 60
            MilliSeconds = (UpdateTime % 1000).toInt()
            binding.bottomSheet.tvRecordTimer.text =
                Minutes.toString() + ":" +
                        String.format("%02d", Seconds)
            // Posts itself again with no delay, so the text keeps updating until
            // toggleAudioRecorderLayout removes the callback.
            countupHandler.postDelayed(this, 0)
        }
    }

    

    /**
     * Launched from cameraPermissionsDialog. The camera screen's OK result carries MediaBucketItem
     * entries under "result", which go to sendFileMessageV2. Any other result code is ignored.
     */
    val cameraActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getParcelableArrayListExtra<MediaBucketItem>("result")
                    ?.apply {
                        sendFileMessageV2(this)
                    }
            }
        }

    /**
     * Opened from openProfile for group rooms. An OK result with data closes this screen.
     */
    private val groupInfoIntent = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()){result->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            finish()
        }
    }

    fun getOtherUser(): OtherUser? {
        return otherUser
    }

    fun setOtherUser(otherUser: OtherUser?) {
        this.otherUser = otherUser
    }

    /**
     * Accessors for the sticker fragments. The text watcher passes every input change to the RTS
     * fragment through mjtRTSFragment.
     */
    fun getMjtRTSFragment(): MJTRTSFragment? {
        return mjtRTSFragment
    }

    fun setMjtRTSFragment(mjtRTSFragment: MJTRTSFragment?) {
        this.mjtRTSFragment = mjtRTSFragment
    }

    fun getMjtBaseFragment(): MJTBaseFragment? {
        return mjtBaseFragment
    }

    fun setMjtBaseFragment(mjtBaseFragment: MJTBaseFragment?) {
        this.mjtBaseFragment = mjtBaseFragment
    }

    /**
     * The order of steps matters. The room must be read from the intent before the binding, the
     * event handler and the setup calls use it. setupRecyclerView must come before setupPinChat
     * (which uses tracker) and before observe (whose observers use mAdapter). setBottomsheet must
     * also run before the padding callback is added below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPortsipReceiver()
        callListener()
        setupChatBackground()

        // A missing "room" extra throws here. Assigning the companion room also changes what any
        // other open instance sees until that one's onStart.
        room = intent.getParcelableExtra<PeldavikChatRoom>("room")!!
        // Optional comments passed in by the caller. setupRecyclerView shows them at once, but
        // only when the room already has a last comment.
        intent.getParcelableArrayListExtra<PeldavikComment>("comments")
            ?.run {
                commentsList = this
            }

        binding.vm = vm
        binding.room = room
        binding.isChannel = room.isChannel
        binding.bottomSheet.setIsChannel(room.isChannel)
        binding.lifecycleOwner = this
        roomEventHandler = PeldavikChatRoomEventHandler(room, this)
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        trackingManager = TrackingManager(applicationContext)

        setupToolbar()
        setupRecyclerView()
        setBottomsheet()
        setupRvMention()
        setKeyboardVisibilityListener(this)
        setUpEmojiPopup()
        setZenrovioSticker()
        setupViewPager()
        setupReplyLayout()
        handleExtraReplyStory()
        setupPinChat()
        getAccountInfo()
        // With showSoftInputOnFocus off, requesting focus gives the field a cursor without raising
        // the keyboard.
        binding.bottomSheet.etChat.showSoftInputOnFocus = false
        binding.bottomSheet.etChat.requestFocus()
        binding.bottomSheet.etChat.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                message = s.toString()
                // Send is shown only when there is text. Record and camera are shown only when the
                // input is empty.
                findViewById<View>(R.id.btn_send).visibility =
                    if (s.isNotEmpty()) View.VISIBLE else View.GONE
                findViewById<View>(R.id.btn_record).visibility =
                    if (s.isEmpty()) View.VISIBLE else View.GONE
                findViewById<View>(R.id.btn_camera).visibility =
                    if (s.isEmpty()) View.VISIBLE else View.GONE
                // Typing=true is published when the trimmed text becomes exactly one character,
                // which is normally the first non-blank key. Typing=false is published when the
                // text goes blank again. For example, "h" publishes true, "hi" publishes nothing
                // more, and clearing the field publishes false. Pasting "hello" into an empty
                // field trims to length 5 and publishes nothing.
                if (!AndroidTextUtils.isEmpty(s.toString()) && s.toString().trim { it <= ' ' }.length == 1) {
                    typingStarted = true
                    PeldavikPusherApi.getInstance().publishTyping(room.id, true)
                } else if (s.toString().trim { it <= ' ' }.isEmpty() && typingStarted) {
                    typingStarted = false
                    PeldavikPusherApi.getInstance().publishTyping(room.id, false)
                }
                // Rechecks the text for an "@" token so the mention list follows the cursor word.
                parseText(message)

                mjtRTSFragment?.searchAndUpdate(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) =
                Unit
        })
        binding.bottomSheet.etChat.onClick {
            binding.bottomSheet.etChat.requestFocus()
        }
        // Sends the input as a plain comment or, in reply mode, as a reply to selectedComment, and
        // clears the field. The messageSent observer clears it again a second later.
        binding.bottomSheet.btnSend.onClick {
            // Turns each inserted mention's display text into its "@[email] " tag before the
            // comment is built.
            if (mentionUser.isNotEmpty()) {
                mentionUser.map {
                    message = message.replace(
                        it.first,
                        "@[" + it.second + "] "
                    )
                }
            }
            // The reply bar is closed first. If selectedComment is null, nothing is sent and the
            // input stays as it is.
            if (inReplyMode) {
                toggleReplyLayout()
                selectedComment?.let {
                    val comment = PeldavikComment.generateReplyMessage(room.id, message, it)
                    vm.sendComment(room, comment)
                    binding.bottomSheet.etChat.text?.clear()
                }
            } else {
                val comment = PeldavikComment.generateMessage(room.id, message)
                vm.sendComment(room, comment)
                binding.bottomSheet.etChat.text?.clear()
            }
        }
        // Opens the sheet on the attachment pager, page 0, and hides the sticker container.
        binding.bottomSheet.btnAttachment.onClick {
            openBottomsheet()
            binding.bottomSheet.mjtFragmentContainer.visibility = View.GONE
            binding.bottomSheet.bottomAttachment.visibility = View.VISIBLE
            findViewById<CustomViewPager>(R.id.bottom_attachment).currentItem = 0
        }
        binding.bottomSheet.btnSticker.onClick {
            openBottomsheet()
            binding.bottomSheet.bottomAttachment.visibility = View.GONE
            binding.bottomSheet.mjtFragmentContainer.visibility = View.VISIBLE
        }
        // If the sheet is open, the emoji popup waits: the sheet is hidden and panelCollapsed
        // opens the popup.
        binding.bottomSheet.btnEmoji.onClick {
            if (isBottomsheetOpened) {
                shouldOpenEmoji = true
                hideBottomsheet()
            } else {
                emojiPopup.toggle()
            }
        }
        // Checks permissions one at a time: microphone first, then storage. Recording starts only
        // when both are granted. A missing permission only sends the system request, so the user
        // must tap again afterwards.
        binding.bottomSheet.btnRecord.onClick {
            when {
                !ContextCompat.checkSelfPermission(
                    this@ChatRoomActivity,
                    Manifest.permission.RECORD_AUDIO
                ).equals(PackageManager.PERMISSION_GRANTED) -> {
                    ActivityCompat.requestPermissions(
                        this@ChatRoomActivity,
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        RECORD_AUDIO_PERMISSION
                    )
                }
                !ContextCompat.checkSelfPermission(
                    this@ChatRoomActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).equals(PackageManager.PERMISSION_GRANTED) -> {
                    ActivityCompat.requestPermissions(
                        this@ChatRoomActivity,
                        arrayOf(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        READ_WRITE_PERMISSION_REQUEST_RECORD
                    )
                }
                else -> {
                    toggleAudioRecorderLayout()
                }
            }
        }
        // Stops the recording first, which closes the file, and then deletes it so it is never
        // sent.
        binding.bottomSheet.btnRecordDelete.onClick {
            toggleAudioRecorderLayout()
            audioOutputFile?.run {
                if (File(this).exists()) {
                    File(this).delete()
                }
            }
        }
        // Adapter data runs newest first (loadMoreComments treats the last index as the oldest)
        // and the layout is reversed. Scrolling to the position of room.lastComment with offset 0
        // therefore brings the newest message to the bottom edge.
        binding.bottomSheet.btnScrollDown.onClick {
            smoothScroller.targetPosition = commentsList.size - 1
            mLayoutManager.scrollToPositionWithOffset(
                mAdapter.getPosition(
                    room.lastComment
                ), 0
            )
        }
        // Stopping the recorder closes the file before it is sent. In reply mode it goes out as a
        // reply with a file attachment. Otherwise it is sent as a file and tracked as audio.
        binding.bottomSheet.btnRecordSend.onClick {
            toggleAudioRecorderLayout()
            audioOutputFile?.run {
                if (File(this).exists()) {
                    if (inReplyMode) {
                        toggleReplyLayout()
                        selectedComment?.let {
                            val comment = generateReplyMessage(room.id, File(this), null, it)
                            vm.generateReplyWithFileAttachmentMessage(comment)
                        }
                    } else {
                        vm.sendFile(room, File(this), null)
                        user.act3 = CustomEventParameter.AUDIO
                        trackingManager.addEventUserActivity(user)
                    }

                }
            }
        }
        // Same permission order as the record button, with camera first and then storage. When
        // both are granted, the photo path returned by PeldavikFileUtil.openCamera is sent as a
        // file.
        binding.bottomSheet.btnCamera.onClick {
            when {
                !ContextCompat.checkSelfPermission(
                    this@ChatRoomActivity,
                    Manifest.permission.CAMERA
                ).equals(PackageManager.PERMISSION_GRANTED) -> {
                    ActivityCompat.requestPermissions(
                        this@ChatRoomActivity,
                        arrayOf(Manifest.permission.CAMERA),
                        READ_CAMERA_PERMISSION
                    )
                }
                !ContextCompat.checkSelfPermission(
                    this@ChatRoomActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).equals(PackageManager.PERMISSION_GRANTED) -> {
                    ActivityCompat.requestPermissions(
                        this@ChatRoomActivity,
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        READ_WRITE_PERMISSION_REQUEST
                    )
                }
                else -> {
                    PeldavikFileUtil.openCamera(this@ChatRoomActivity) {
                        it.path?.let { path -> vm.sendFile(room, File(path), null) }
                    }
                }
            }
        }

        // First data requests. isRoomPinned sets isChatroomPinned, and getRoomWithComments asks
        // for 20 comments, with the channel flag passed on.
        vm.isRoomPinned(room)
        vm.getRoomWithComments(room, 20, room.isChannel)
        observe()

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // Padding follows the sheet height. For example, with peekHeight 200 px, a sheet 800
            // px tall and slideOffset 0.5, the padding is 200 + 600 × 0.5 = 500 px, so the newest
            // rows stay above the sheet.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Below the collapsed state the offset is negative; the list then gets no padding
                // rather than a negative one that would push its newest rows off the screen.
                val paddingVal: Int =
                    (bottomSheetBehavior.peekHeight + (bottomSheet.height - bottomSheetBehavior.peekHeight) * slideOffset).toInt().coerceAtLeast(0)
                binding.bottomSheet.rvChatRoom.setPadding(0, 0, 0, paddingVal)
            }

            // Sheet state changes are ignored here. isBottomsheetOpened is kept by openBottomsheet
            // and hideBottomsheet instead.
            override fun onStateChanged(bottomSheet: View, newState: Int) = Unit
        })
    }

    /**
     * Wires the pinned-comment bar: the unpin button, a tap that jumps to the pinned comment, and
     * link and mention handling in the preview text. The pinned comment is requested for rooms
     * that are not channels.
     */
    private fun setupPinChat() {
        binding.btnUnpinChat.onClick {
            showUnpinChatDialog(tracker)
        }

        binding.viewPinChat.onClick {
            pinnedChat?.let {
                // The pinned comment is not loaded yet: load messages until it is reached
                if (mAdapter.getPosition(it) == -1) {
                    // Shows the pin progress dialog and asks the view model to load from the
                    // oldest loaded comment (the last adapter index) back to the pinned one.
                    // gotoPinnedChat or onGotoPinnedChat then takes over.
                    caProgress.showCustomDialogForPinMessages(this@ChatRoomActivity)
                    vm.loadUntilComment(mAdapter.getItem(mAdapter.itemCount - 1), it)
                } else {
                    // Highlights the row for one second and scrolls it into view one pixel from
                    // the edge.
                    highlightComment(mAdapter.getPosition(it))
                    mLayoutManager.scrollToPositionWithOffset(mAdapter.getPosition(it), 1)
                }
            }
        }

        // roomMember is the shared list object and is never replaced, only cleared and refilled.
        // The preview therefore sees members loaded later by the roomMember observer.
        binding.textView22.apply {
            setMentionModeColor(ContextCompat.getColor(binding.root.context, R.color.colorAccentBlue))
            setRoomMember(roomMember)
            addAutoLinkMode(MODE_MENTION, MODE_URL)
            onAutoLinkClick { autoLinkItem ->
                if (autoLinkItem.mode == MODE_MENTION) {
                    onMentionClick(autoLinkItem.originalText)
                } else {
                    onLinkClick(autoLinkItem.originalText.trim())
                }
            }
        }

        if (!room.isChannel) {
            vm.getPinChat(room.id)
        }
    }

    /**
     * Logs the sticker service in, sends each sticker the user picks, and places the sticker
     * picker and the search fragment in their containers.
     */
    private fun setZenrovioSticker() {
        // Zenrovio login is skipped when there is no current user.
        caUser()?.let {
            ZenrovioSetting.login(it.id.toString())
        }

        baseStickerClickViewModel.mjtStickerInfo.observe(this, Observer<MJTStickerInfo> { mjtStickerInfo ->
            val image = Images()
            image.w300 = W300(mjtStickerInfo.url)
            image.w408 = W408(mjtStickerInfo.url)
            image.origin = Origin(mjtStickerInfo.url)
            sendSticker(
                Sticker(mjtStickerInfo.url, "", "", "", mjtStickerInfo.url, image))
        })

        // Each fragment replaces whatever is in its container. The commit is asynchronous, so the
        // fragments attach after onCreate returns.
        mjtBaseFragment = MJTBaseFragment()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.mjt_fragment_container, mjtBaseFragment!!)
            .commit()

        mjtRTSFragment = MJTRTSFragment()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.mjt_rts_fragment_container, mjtRTSFragment!!)
            .commit()

    }

    /**
     * Gives a comment text view the same mention colour, member list and click routing as the
     * pinned-comment preview.
     */
    private fun setupMentionUrl(tv_comment: AutoLinkTextView) {
        tv_comment.setMentionModeColor(ContextCompat.getColor(binding.root.context, R.color.colorAccentBlue))
        tv_comment.setRoomMember(roomMember)
        tv_comment.addAutoLinkMode(MODE_MENTION, MODE_URL)

        tv_comment.onAutoLinkClick { autoLinkItem ->
            if (autoLinkItem.mode == MODE_MENTION) {
                onMentionClick(autoLinkItem.originalText)
            } else {
                onLinkClick(autoLinkItem.originalText.trim())
            }
        }
    }

    /**
     * When the screen is opened as a reply to a story, sends a "reply_story" custom comment at
     * once. Its payload carries the story's id, owner, name, file name, thumbnail and public URL.
     */
    private fun handleExtraReplyStory() {
        val data = intent.getParcelableExtra<ReplyStoryDetail>("extra_reply_story")
        data?.let {
            val payload = JSONObject()
            payload.put("id", it.story.id)
                .put("user_id", it.story.userId)
                .put("fullname",  it.story.fullname)
                .put("stored_filename",  it.story.stored_filename)
                .put("thumbnail_url",  it.story.thumbnail_url)
                .put("public_url", it.story.public_url)
            val comment = PeldavikComment.generateCustomMessage(
                    room.id,
                    it.message,
                    "reply_story",
                    payload
                )
            vm.sendComment(room, comment)
        }
    }

    /**
     * Only one-to-one rooms ask for the other user's profile. For group and channel rooms
     * otherUser stays null unless setOtherUser is called.
     */
    private fun getAccountInfo() {
        if (room.isChannel || room.isGroup) return
        vmContact.getProfileByEmail(room)
    }

    /**
     * Binds every view model stream to this activity's lifecycle. Each observer either changes
     * commentsList and the adapter, updates a visible row's binding, or changes toolbar and pin
     * state.
     */
    private fun observe() {

        // Runs when the other user's profile arrives. It stores the profile, asks for the related
        // room for bots and official accounts, records the visit for official accounts and
        // channels, and updates the share and call items.
        vmContact.otherProfile.observe(this) {

            otherUser = it
            // The JalveVio room lookup is made only for bot or official profiles.
            if (it.isBot || (it.isOfficial)) {

                vm.getChatRoomJalveVio(it.id!!)
            }

            if (it.isOfficial || it.isChannel) vmDiscover.trackVisitRoom(it.id!!.toLong())

            // Group rooms count as verified too, which hides the call item for them.
            val isVerified = when {
                it.isBot || it.isChannel || it.isOfficial || room.isGroup -> true
                else -> false
            }

            val actions = otherUser?.additionalInfos
            binding.toolbar.menu.apply {
                // A profile that is answered before onStart (the channel room asks in onCreate)
                // comes before the menu is built; onCreateOptionsMenu then sets the call item.
                // Share is shown for a verified chat that has a microsite, or for any chat whose
                // other user has a username.
                findItem(R.id.chat_share)?.isVisible = when {
                    isVerified && !actions?.microsite.isNullOrEmpty() -> true
                    actions?.username.isNullOrEmpty().not() -> true
                    else -> false
                }

                // Calling is offered only while the call engine reports a registration, and never
                // for verified chats.
                if (CallManager.Instance().regist) findItem(R.id.chat_call)?.isVisible =
                    !isVerified
                else
                    findItem(R.id.chat_call)?.isVisible = false
            }

            // An auto-starter is posted only for a room with no last comment that is not a
            // channel, and only when the profile has one. It is posted every time this observer
            // runs under those conditions.
            if (room.lastComment == null && !room.isChannel) {

                val starter = it.additionalInfos
                if (starter != null) {

                    if (starter.autoStarter != null) vm.postAutoStarter(room.id, it)
                }

            }

            // One-to-one rooms get swipe-to-reply here. Group rooms get it in setupRecyclerView,
            // and getAccountInfo does not ask for their profile.
            if (!it.isChannel) setupChatSwipeController()
        }

        // Both this stream and pinnedChat fill the pinned bar. A null value leaves the bar as it
        // is.
        vm.pinChatComment.observe(this) {
            if (it != null) {

                pinnedChat = it
                binding.pinnedChat = pinnedChat
                binding.containPinChat = true
            }
        }

        // On a successful pin only a snackbar is shown; the bar is filled by the pinned-comment
        // streams. On unpin the bar is cleared here.
        vm.pinChatSuccess.observe(this) { isPinned ->

            if (isPinned != null) {

                if (isPinned) Snackbar.make(
                    binding.root,
                    getString(R.string.chatroom_success_pin_chat),
                    Snackbar.LENGTH_SHORT
                ).show()
                else {
                    pinnedChat = null
                    binding.pinnedChat = pinnedChat
                    binding.containPinChat = false

                    Snackbar.make(
                        binding.root,
                        getString(R.string.chatroom_success_unpin_chat),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        }

        vm.pinnedChat.observe(this) {
            if (it != null) {

                pinnedChat = it
                binding.pinnedChat = pinnedChat
                binding.containPinChat = true
            }
        }

        // Replaces the shared member list in place, shows the member count for group rooms that
        // are not channels, feeds the mention adapter, and subscribes to room and presence events.
        // It subscribes again on every new member list.
        vm.roomMember.observe(this) {

            if (it != null) {

                if (room.isGroup && !room.isChannel) binding.txtStatus.text =
                    getString(R.string.chatroom_member, it.size)

                roomMember.clear()
                roomMember.addAll(it)
                mentionAdapter.setData(it)

                subscribeEvent()
            }
        }

        vm.peldavikChatroom.observe(this) { }

        // An older page is appended to both commentsList and the adapter. addOrUpdate places the
        // rows.
        vm.onLoadMore.observe(this) {
            if (it != null) {

                commentsList.addAll(it)
                mAdapter.addOrUpdate(it)
            }
        }

        vm.onGotoPinnedChat.observe(this) {
            if (it != null) {

                commentsList.addAll(it)
                mAdapter.addOrUpdate(it)
            }
        }

        // If the pinned comment is already in commentsList, scrolls to it 5 pixels from the edge
        // and highlights it after layout. If not, asks for the comments up to it and shows the
        // progress dialog.
        vm.gotoPinnedChat.observe(this) {
            if (it != null) {

                binding.loading = true
                // Compared by uniqueId, so a freshly loaded copy of the same comment counts as
                // present.
                val isGotoPinnedChat = commentsList.any { data ->
                    data.uniqueId == it.uniqueId
                }

                if (isGotoPinnedChat) {

                    val index = mAdapter.getPosition(it)
                    mLayoutManager.scrollToPositionWithOffset(index, 5)

                    // The one-second delay lets the RecyclerView lay out after the scroll before
                    // the row's holder is looked up for highlighting. loading is cleared only after
                    // that.
                    lifecycleScope.launch {
                        delay(1000)
                        val holder =
                            binding.bottomSheet.rvChatRoom.findViewHolderForAdapterPosition(index)?.itemView
                        highlightComment(index)
                        binding.loading = false
                    }
                } else {

                    // While the pinned comment's page loads, the progress dialog is shown and
                    // loading is cleared at once.
                    vm.loadUntilComment(mAdapter.getItem(mAdapter.itemCount - 1), it)
                    binding.loading = false
                    caProgress.show(this)
                }
            }
        }

        // Refills commentsList only from a non-empty answer, so an empty result never wipes what
        // is shown. The adapter is not touched here.
        vm.peldavikComments.observe(this) {
            if (it != null) {
                if (it.isNotEmpty()) {
                    commentsList.clear()
                    commentsList.addAll(it)
                }
            }
        }

        // Clears the input one second after a send is confirmed.
        vm.messageSent.observe(this) {

            if (it != null) {

                handler.postDelayed({
                    binding.bottomSheet.etChat.setText("")
                }, 1000)
            }
        }

        vm.errorMessage.observe(this) {
            if (it != null)
                Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
        }

        vm.chatRoom.observe(this) { }

        vm.isRoomPinned.observe(this) {

            isChatroomPinned = it
        }

        // Clearing a pinned room happens in two steps: the Clear menu item unpins it, and this
        // observer clears the room once the unpin succeeds.
        vm.deletePinRoomSuccess.observe(this) {
            if (it) vm.clearChatRoom(room, pinnedChat)
        }

        vm.isLoading.observe(this) {
            if (it != null) isPageLoading = it
        }

        // Empties both commentsList and the adapter, confirms with a snackbar, and asks the main
        // screen to refresh its room list.
        vm.roomCleared.observe(this) {

            if (it) {
                commentsList.clear()
                mAdapter.setData(commentsList)


                Snackbar.make(
                    binding.root,
                    getString(R.string.chatroom_success_clear_room),
                    Snackbar.LENGTH_SHORT
                ).apply {
                    show()
                    show()
                }

                EventBus.getDefault()
                    .post(MainActivity.NeedRefresh(false, "$localClassName clear room"))
            }
        }

        // Shows the outgoing comment before it is confirmed. For custom comments, the
        // "[ID:uniqueId]" marker is removed from the text first. For example, uniqueId "abc" with
        // message "Sticker[ID:abc]" becomes "Sticker".
        vm.onSendingComment.observe(this) {
            if (it != null) {

                if (it.type == PeldavikComment.Type.CUSTOM) {
                    val data = "[ID:${it.uniqueId}]"
                    if (it.message.contains(data)) {
                        val text = it.message.replace(data, "")
                        it.message = text
                    }
                    mAdapter.addOrUpdate(it)
                } else mAdapter.addOrUpdate(it)

                // Scrolls to the last entry of commentsList, or to the comment being sent when the
                // room had none yet. The comment being sent has only been added to the adapter
                // here; it joins commentsList once it succeeds.
                mLayoutManager.scrollToPositionWithOffset(
                    mAdapter.getPosition(commentsList.lastOrNull() ?: it),
                    0
                )
                // After a send the sheet goes down, out of the way: hidden, as back hides it.
                hideBottomsheet()
            }
        }

        // Updates the visible row of a downloading comment. A row that is not on screen gives no
        // holder and is skipped. Progress 100 means done: files are marked downloaded, media rows
        // are rebound through addOrUpdate, and audio rows read their duration.
        vm.downloadProgress.observe(this) {
            if (it != null) {

                val adapter = findViewById<RecyclerView>(R.id.rv_chat_room).findViewHolderForAdapterPosition(
                    mAdapter.getPosition(
                        it
                    )
                )

                if (adapter is HolderBerkas) {
                    val binding = adapter.binding
                    binding.isUploading = false
                    binding.downloading =
                        when (it.progress) {
                            100 -> false
                            else -> true
                        }
                    binding.downloaded =
                        when (it.progress) {
                            100 -> true
                            else -> false
                        }
                    binding.downloadProgress = it.progress
                } else if (adapter is HolderMedia) {
                    val binding = adapter.binding
                    binding.isUploading = when (it.progress) {
                        100 -> false
                        else -> true
                    }
                    binding.mediaUpload.progress = it.progress
                    binding.mediaUploadFrom.progress = it.progress
                    if (it.progress == 100) mAdapter.addOrUpdate(it)
                } else if (adapter is HolderAudio) {
                    val binding = adapter.binding
                    binding.isUploading = false
                    binding.audioTo.buffering = when (it.progress) {
                        100 -> false
                        else -> true
                    }
                    binding.audioFrom.buffering = when (it.progress) {
                        100 -> false
                        else -> true
                    }

                    if (it.progress == 100) adapter.getAudioDuration(it)
                } else if (adapter is HolderReply) {
                    val binding = adapter.binding
                    binding.isInProgress = when (it.progress) {
                        100 -> false
                        else -> true
                    }
                    binding.layoutReplyTo.progress = it.progress
                    binding.layoutReplyFrom.progress = it.progress
                }
            }
        }

        // Rebinds one comment's row with the view model's updated copy.
        vm.notifyItemChanged.observe(this) {
            mAdapter.addOrUpdate(it)
        }

        // Upload progress for the visible row, chosen by comment type. Below 100 the row shows
        // uploading, and at 100 the indicator goes away.
        vm.onUpdateCommentProgress.observe(this) {
            if (it != null) {

                when (it.type) {
                    PeldavikComment.Type.IMAGE, PeldavikComment.Type.VIDEO -> {
                        val media = findViewById<RecyclerView>(R.id.rv_chat_room).findViewHolderForAdapterPosition(
                            mAdapter.getPosition(
                                it
                            )
                        ) as HolderMedia?
                        if (media != null) {
                            media.binding.isUploading = when (it.progress) {
                                100 -> false
                                else -> true
                            }
                            media.binding.progress = it.progress
                        }
                    }

                    PeldavikComment.Type.FILE -> {
                        val berkas = findViewById<RecyclerView>(R.id.rv_chat_room).findViewHolderForAdapterPosition(
                            mAdapter.getPosition(
                                it
                            )
                        ) as HolderBerkas?
                        if (berkas != null) {
                            berkas.binding.isUploading = when (it.progress) {
                                100 -> false
                                else -> true
                            }
                            berkas.binding.progress = it.progress
                        }
                    }

                    PeldavikComment.Type.AUDIO -> {
                        val audio = findViewById<RecyclerView>(R.id.rv_chat_room).findViewHolderForAdapterPosition(
                            mAdapter.getPosition(
                                it
                            )
                        ) as HolderAudio?
                        if (audio != null) {
                            audio.binding.isUploading = when (it.progress) {
                                100 -> false
                                else -> true
                            }
                            audio.binding.progress = it.progress
                        }
                    }

                    PeldavikComment.Type.REPLY -> {
                        val reply = findViewById<RecyclerView>(R.id.rv_chat_room).findViewHolderForAdapterPosition(
                            mAdapter.getPosition(
                                it
                            )
                        ) as HolderReply?
                        if (reply != null) {
                            reply.binding.isInProgress = when (it.progress) {
                                100 -> false
                                else -> true
                            }
                            reply.binding.progress = it.progress
                        }
                    }

                    else -> {
                    }
                }
            }
        }

        // A confirmed send: the mention list is reset, the comment joins commentsList and the
        // adapter, the list scrolls to it, and the main screen is told to refresh.
        vm.onSuccessSendComment.observe(this) {
            if (it != null) {

                mentionUser.clear()

                commentsList.add(it)
                mAdapter.addOrUpdate(it)

                val position = mAdapter.getPosition(it)
                mLayoutManager.scrollToPositionWithOffset(position, 0)

                EventBus.getDefault()
                    .post(MainActivity.NeedRefresh(false, "$localClassName message sent"))
            }
        }

        // A failed send updates only the adapter row, to show the failed state. The comment does
        // not join commentsList.
        vm.onFailedSendComment.observe(this) {
            if (it != null) {

                mentionUser.clear()
                mAdapter.addOrUpdate(it)
            }
        }

        // Hands the loaded room to the event handler, starts the chat timer and records an
        // open-chat event. Group rooms that are not channels and channel rooms report the room
        // name. Official one-to-one rooms report the name, and all other rooms report the room id.
        // If the profile has not arrived yet, otherUser is null and the event falls to the
        // personal case.
        vm.setChatRoom.observe(this) {
            if (it != null) roomEventHandler.setChatRoom(it)

            TimerImpl().startTimer()
            if (room.isGroup && !(room.isChannel)) {

                user.act1 = CustomEventParameter.OPEN_CHAT
                user.act2 = CustomEventParameter.GROUP_CHAT
                user.act3 = room.name.toString()

            } else if (room.isChannel) {

                user.act1 = CustomEventParameter.OPEN_CHAT
                user.act2 = CustomEventParameter.CHANNEL_CHAT
                user.act3 = room.name.toString()

            } else {

                if (otherUser?.isOfficial == true) {
                    user.act1 = CustomEventParameter.OPEN_CHAT
                    user.act2 = CustomEventParameter.OFFICIAL_CHAT
                    user.act3 = room.name.toString()
                } else {
                    user.act1 = CustomEventParameter.OPEN_CHAT
                    user.act2 = CustomEventParameter.PERSONAL_CHAT
                    user.act3 = room.id.toString()
                }
            }
            trackingManager.addEventUserActivity(user)
        }

        // Replaces the shared room with the view model's fresher copy and reloads its avatar.
        // onStart and unsubscriveEvent prefer this value over the intent extra.
        vm.roomData.observe(this) {
            if (it != null) {

                room = it
                Glide.with(this).load(it.avatarUrl).circleCrop().into(binding.avatar)
                binding.room = room
            }
        }

        // Replaces the whole list. Auto-download then runs on every comment, and the latest
        // comment from others is marked read.
        vm.commentList.observe(this) {

            if (it != null) {

                commentsList.clear()
                commentsList.addAll(it)
                mAdapter.setData(it)

                checkAutoDownload(it)
                notifyLatestRead()

            }
        }

        // Removes deleted comments from the adapter, refreshes the main list, and closes the
        // delete progress dialog opened by onDelete.
        vm.onCommentDeleted.observe(this) {
            if (it != null) {

                it.forEach { comment -> mAdapter.remove(comment) }

                EventBus.getDefault()
                    .post(MainActivity.NeedRefresh(false, "$localClassName delete msg"))

                caProgress.dismiss()
            }
        }

        vm.notifyDataSetChanged.observe(this) {
            if (it) {

                mAdapter.notifyDataSetChanged()
            }
        }

        // Only a missing viewer app is reported. Any other exception while opening the file is
        // dropped.
        vm.openBerkasFile.observe(this) {
            if (it != null) {
                try {
                    FileOpen.openFile(this, it)
                } catch (e: Exception) {
                    if (e is ActivityNotFoundException) Snackbar.make(
                        binding.root,
                        getString(R.string.chatroom_no_app_to_open_file),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // A cancelled media upload has its visible row reset and its comment removed from the
        // adapter.
        vm.uploadCanceled.observe(this) {
            if (it != null) {

                if (it.type == PeldavikComment.Type.VIDEO || it.type == PeldavikComment.Type.IMAGE) {
                    val media = findViewById<RecyclerView>(R.id.rv_chat_room).findViewHolderForAdapterPosition(
                        mAdapter.getPosition(
                            it
                        )
                    ) as HolderMedia?
                    if (media != null) {
                        media.binding.isUploading = false
                        media.binding.progress = 0
                    }
                }

                mAdapter.remove(it)

                Snackbar.make(
                    binding.root,
                    getString(R.string.chatroom_upload_cancel),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }

        vm.downloadCanceled.observe(this) {

            val adapter = binding.bottomSheet.rvChatRoom.findViewHolderForAdapterPosition(
                mAdapter.getPosition(
                    it
                )
            )

            if (adapter is HolderMedia) {
                adapter.binding.isUploading = false
            } else if (adapter is HolderBerkas) adapter.binding.isUploading = false
            else if (adapter is HolderAudio) adapter.binding.isUploading = false
        }

        // Resets the visible row of a failed download. An audio row shows its full length again.
        // For example, audioDuration 95000 ms gives 1 minute and 95 - 60 = 35 seconds, so "01:35".
        vm.downloadFailed.observe(this) {
            if (it != null) {
                val adapter = findViewById<RecyclerView>(R.id.rv_chat_room).findViewHolderForAdapterPosition(
                    mAdapter.getPosition(
                        it
                    )
                )

                if (adapter is HolderAudio) {

                    val binding = adapter.binding
                    binding.isUploading = false
                    binding.buffering = false
                    binding.isPlaying = false
                    binding.seekProgress = 0
                    binding.timer = String.format(
                        "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(it.audioDuration), TimeUnit.MILLISECONDS.toSeconds(
                            it.audioDuration
                        ) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(
                                it.audioDuration
                            )
                        )
                    )

                    Snackbar.make(
                        this@ChatRoomActivity.binding.root,
                        getString(R.string.chatroom_failed_download_audio),
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else if (adapter is HolderBerkas) {

                    val binding = adapter.binding
                    binding.isUploading = false
                    binding.downloading = false
                    binding.downloaded = false
                    binding.downloadProgress = 0

                    Snackbar.make(
                        this@ChatRoomActivity.binding.root,
                        getString(R.string.chatroom_failed_download_file),
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else if (adapter is HolderMedia) {
                    adapter.binding.isUploading = false
                }
            }
        }

        // Opens the chosen member's room as a new screen. That screen takes over the shared room,
        // and this one takes its own back in onStart.
        vm.openRoom.observe(this) {
            if (it != null) startActivity<ChatRoomActivity>(
                "room" to it,
                "target_email" to targetEmail
            )
        }

    }

    /**
     * Runs only when the "auto_download" preference is on (off by default), and only after storage
     * permission is granted. Rationale and denial go to docPermissionsDialog.
     */
    private fun checkAutoDownload(listComment: List<PeldavikComment>) {
        if (prefs.getBooleanValue("auto_download", false)) {
            runWithPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                options = docPermissionOption
            ) {
                downloadAllMedia(listComment)
            }
        }
    }

    /**
     * Replies are included along with attachments because a reply can carry a file.
     */
    private fun downloadAllMedia(listComment: List<PeldavikComment>) {
        val mediaComments = listComment.filter { it.isAttachment || it.type == PeldavikComment.Type.REPLY }
        vm.saveFiles(mediaComments)
    }

    /**
     * Marks the room read up to the adapter's latest comment from others. The main list is
     * refreshed only when the room had unread comments.
     */
    private fun notifyLatestRead() {
        val latestSentComment = mAdapter.getLatestSentComment()
        if (latestSentComment != null) {
            PeldavikPusherApi.getInstance().markAsRead(room.id, latestSentComment.id)
            if (room.unreadCount > 0) {
                EventBus.getDefault().post(MainActivity.NeedRefresh(false, "$localClassName mark read"))
            }
        }
    }

    /**
     * Page height in pixels, rounded by adding 0.5 before truncating. For example, at density 2.75
     * it is 202 × 2.75 + 0.5 = 556.0, so 556 px.
     */
    private fun setupViewPager() {
        // 202dp in pixels
        val heightPx = (202 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val adapter = ChatAttachmentPagerAdapter(supportFragmentManager)
        adapter.addFrag(ChatAttachmentFragment().newInstance(room), "Attachment")
        adapter.addFrag(MJTBaseFragment.newInstance(heightPx), "Zenrovio Sticker")
        // A limit of 2 keeps both pages alive, so switching pages does not rebuild the sticker
        // fragment.
        binding.bottomSheet.bottomAttachment.offscreenPageLimit = 2
        binding.bottomSheet.bottomAttachment.adapter = adapter
    }

    /**
     * A "user_wallpaper" value of "default" picks the light or dark drawable from the "darkmode"
     * preference. Any other value is treated as a URI and loaded into the window background. If
     * loading fails, the previous background stays.
     */
    private fun setupChatBackground() {
        val wallpaper = prefs.getStringValue("user_wallpaper", "default")
        if (wallpaper == "default") {
            if (prefs.getBooleanValue("darkmode", false)) {
                window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_chatroom_main_dark))
            } else {
                window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_chatroom_main))
            }
        } else {
            Glide.with(this).load(Uri.parse(wallpaper)).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: GlideTransition<in Drawable>?) {
                    window.setBackgroundDrawable(resource)
                }
            })
        }
    }

    /**
     * Builds the list, its selection tracker and the scroll listener. It must run before observe,
     * because the observers use mAdapter, mLayoutManager and tracker.
     */
    private fun setupRecyclerView() {
        smoothScroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        // reverseLayout=true puts adapter position 0 at the bottom, so the newest comment sits
        // above the input.
        mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        // With no item animator, the frequent addOrUpdate calls redraw rows without animating
        // them.
        binding.bottomSheet.rvChatRoom.itemAnimator = null

        val rvChatRoom = binding.bottomSheet.rvChatRoom
        mAdapter = ChatRoomAdapter(this, this, supportFragmentManager)
        rvChatRoom.setHasFixedSize(true)
        rvChatRoom.setItemViewCacheSize(20)
        rvChatRoom.isDrawingCacheEnabled = true
        rvChatRoom.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_AUTO
        rvChatRoom.layoutManager = mLayoutManager
        rvChatRoom.adapter = mAdapter

        // Parcelable storage lets the selected comments be saved with the instance state.
        tracker = SelectionTracker.Builder<PeldavikComment>(
            "chat-selection",
            binding.bottomSheet.rvChatRoom,
            ChatKeyProvider(mAdapter),
            ChatItemDetailsLookup(binding.bottomSheet.rvChatRoom),
            StorageStrategy.createParcelableStorage(PeldavikComment::class.java)
        ).build()

        tracker.addObserver(object : SelectionTracker.SelectionObserver<PeldavikComment>() {
            override fun onSelectionChanged() {
                super.onSelectionChanged()
                selectedChat.clear()
                selectedChat.addAll(tracker.selection)
                // Opens the action mode only on the first selection; the null check stops a second
                // mode from stacking on later additions. The new mode gets the selection at once.
                if (tracker.hasSelection() && actionMode == null) {
                    actionModeCallback = ChatSelectionActionMode(this@ChatRoomActivity, this@ChatRoomActivity)
                    actionMode = startSupportActionMode(actionModeCallback!!)
                    actionModeCallback?.updateChatList(tracker, room, otherUser, pinnedChat)
                } else if (!tracker.hasSelection() && actionMode != null) {
                    actionMode?.finish()
                    actionMode = null
                } else {
                    actionModeCallback?.updateChatList(tracker, room, otherUser, pinnedChat)
                }
            }
        })

        // The listener reports reaching the top (which loads older comments) and when to show or
        // hide the scroll-down button.
        binding.bottomSheet.rvChatRoom.addOnScrollListener(ChatScrollListener(mLayoutManager, this))
        mAdapter.tracker = tracker

        if (room.isGroup && !room.isChannel) {
            setupChatSwipeController()
        }
        // Preloaded intent comments are shown at once only for a room that already has a last
        // comment. Otherwise the list waits for the commentList observer.
        if (room.lastComment != null) {
            mAdapter.setData(commentsList)
            notifyLatestRead()
        }
    }

    /**
     * Refreshes what may have changed while paused: the group member count, the saved scroll
     * position, the call bar and the in-call time. The record button is hidden while a call is
     * active.
     */
    override fun onResume() {
        super.onResume()
        if (room.isGroup && !room.isChannel) {
            binding.txtStatus.text = getString(R.string.chatroom_member, room.memberCount)
        }
        if (state != null) {
            val rvChatRoom: RecyclerView = findViewById(R.id.rv_chat_room)
            rvChatRoom.layoutManager?.onRestoreInstanceState(state)
        }

        binding.linphoneMinimize.setInCall(CallManager.Instance().hasActiveSession())
        val btnRecord: ImageView = findViewById(R.id.btn_record)
        if (CallManager.Instance().hasActiveSession()) {
            btnRecord.visibility = View.GONE
        } else {
            btnRecord.visibility = View.VISIBLE
        }

        CallUtils.setIncallTime(binding.linphoneMinimize.inCallTime, prefs.getLongValue("portsip_lastcall_time", 0L))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) dismissNotification()
    }

    /**
     * A notification matches when its id equals the room id cast to Int. Long.toInt keeps only the
     * low 32 bits, so for example id 4294967297 becomes 1.
     */
    private fun dismissNotification() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.activeNotifications.forEach { notification ->
            if (notification.id == room.id.toInt()) notificationManager.cancel(room.id.toInt())
        }
    }

    /**
     * Publishes typing=false, so other members do not keep seeing an indicator, then saves the
     * scroll state and closes the keyboard.
     */
    override fun onPause() {
        super.onPause()
        PeldavikPusherApi.getInstance().publishTyping(room.id, false)
        val rvChatRoom: RecyclerView = findViewById(R.id.rv_chat_room)
        state = rvChatRoom.layoutManager?.onSaveInstanceState() // save state here
        if (isKeyboardShown) {
            hideKeyboard()
        }
    }

    override fun onStart() {
        super.onStart()
        // A room screen opened from this one replaced the shared room and members; this screen
        // takes its own back.
        room = vm.roomData.value ?: intent.getParcelableExtra<PeldavikChatRoom>("room")!!
        vm.roomMember.value?.let { roomMember.clear(); roomMember.addAll(it) }
        // Records which room is on screen while visible; onStop resets it to 0, meaning no room is
        // open, unless a room screen shown again has already recorded its own.
        prefs.setValue("in_room_id", room.id)
    }

    override fun onStop() {
        super.onStop()
        // Compares against this screen's intent room rather than the shared room, so a stopping
        // screen resets the flag only if it still names its own room.
        if (prefs.getLongValue("in_room_id", 0L) == intent.getParcelableExtra<PeldavikChatRoom>("room")!!.id) prefs.setValue("in_room_id", 0L)
    }

    /**
     * Releases what onCreate and subscribeEvent set up, and calls playAudio on any comment still
     * playing.
     */
    override fun onDestroy() {
        super.onDestroy()
        roomEventHandler.detach()
        unsubscriveEvent()
        audioPlaying?.playAudio()
        audioPlaying = null
    }

    /**
     * Subscribes to the room channel and, in one-to-one rooms, to the online presence of every
     * member except the current account. It runs again each time the member list is emitted.
     */
    private fun subscribeEvent() {
        PeldavikPusherApi.getInstance().subscribeChatRoom(room)
        if (!(room.isGroup)) {
            for (member in roomMember) {
                if (member.email != PeldavikCore.getPeldavikAccount().email) {
                    PeldavikPusherApi.getInstance().subscribeUserOnlinePresence(member.email)
                }
            }
        }
        eventSubscribed = true
    }

    /**
     * The receiver is unregistered on both paths, so this must run exactly once per registration;
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     * Pusher subscriptions are released only when they were made and a Peldavik user is still set
     * up.
     */
    private fun unsubscriveEvent() {
        if (!eventSubscribed || !PeldavikCore.hasSetupUser()) {
            unregisterReceiver(portsipReceiver)
            return
        }
        // This screen's own room and members: the shared ones may already belong to the screen
        // shown again.
        val room = vm.roomData.value ?: intent.getParcelableExtra<PeldavikChatRoom>("room")!!
        val roomMember = vm.roomMember.value.orEmpty()
        // Unsubscribes from the room channel, then from each other member's presence in one-to-one
        // rooms, mirroring subscribeEvent.
        PeldavikPusherApi.getInstance().unsubsribeChatRoom(room)

        if (!room.isGroup) {
            roomMember.forEach {
                if (!(it.email == PeldavikCore.getPeldavikAccount().email)) {
                    PeldavikPusherApi.getInstance().unsubscribeUserOnlinePresence(it.email)
                }
            }
        }

        unregisterReceiver(portsipReceiver)
    }

    /**
     * The toolbar acts as the action bar without a title. Tapping anywhere on it opens the
     * profile.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        binding.toolbar.onClick { openProfile() }
        Glide.with(this)
            .load(room.avatarUrl)
            .circleCrop()
            .into(binding.avatar)
    }

    /**
     * Group rooms open group info, whose OK result closes this screen. Bots, channels and official
     * accounts open the discover profile with request code 124. Other users open the contact info
     * screen. Nothing happens while otherUser has not arrived.
     */
    open fun openProfile() {
        if (room.isGroup) {
            groupInfoIntent.launch(Intent(this, GroupInfoActivity::class.java).apply {
                putExtra("room", room)
            })
        } else {
            if (otherUser != null) {
                if (otherUser!!.isBot || otherUser!!.isChannel || otherUser!!.isOfficial) {
                    startActivityForResult<DiscoverProfileActivity>(
                        124,
                        "extra_room" to room,
                        "extra_account" to otherUser
                    )
                } else {
                    startActivity<SingleContactInfo>(
                        "room" to room,
                        "user" to otherUser
                    )
                }
            }
        }
    }

    /**
     * Request 124 comes from the discover profile. If it reports the room cleared, the main list
     * is refreshed and this screen closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                124 -> {
                    // The profile screen cleared this room, so leave it
                    val needClear = data?.getBooleanExtra("extra_room_cleared", false)
                    if (needClear == true) {
                        EventBus.getDefault()
                            .post(MainActivity.NeedRefresh(false, "$localClassName hapus oa"))
                        onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * The call item stays visible only when the call engine is registered, the profile is loaded,
     * the chat is not a bot, channel or official account, and the room is not a group. When the
     * profile is not loaded yet, the item keeps its menu default until the otherProfile observer
     * sets it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_chat_room, menu)
        if (CallManager.Instance().regist) {
            if (otherUser != null) {
                var isChecked =
                    otherUser!!.isBot || otherUser!!.isChannel || otherUser!!.isOfficial
                if (room.isGroup) {
                    isChecked = true
                }

                menu.findItem(R.id.chat_call).isVisible = !isChecked
            }
        } else {
            menu.findItem(R.id.chat_call).isVisible = false
        }
        return true
    }

    /**
     * Clear takes the unpin-then-clear path for pinned rooms. Share sends the microsite URL if
     * there is one, or otherwise an https link built from the username.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.chat_call -> {
                onVoiceCall()
                return true
            }
            R.id.chat_clear -> {
                if (isChatroomPinned) {
                    vm.deletePinRoom(listOf(room.id))
                } else {
                    vm.clearChatRoom(
                        room = room,
                        pinnedChat = pinnedChat
                    )
                }
                return true
            }
            R.id.chat_share -> {
                if (otherUser?.additionalInfos != null) {
                    if (otherUser!!.additionalInfos!!.microsite != null) {
                        share(otherUser!!.additionalInfos!!.microsite!!, "")
                    } else {
                        if (otherUser!!.additionalInfos!!.username != null) {
                            val string = if (otherUser!!.additionalInfos!!.username != null) {
                                when {
                                    // The link text is chosen by account kind: the channel string
                                    // if either the user or the room is a channel, then the
                                    // official string, else the bot string. Each is filled with
                                    // the username.
                                    otherUser!!.isChannel || room.isChannel -> R.string.profile_share_link_channel
                                    otherUser!!.isOfficial -> R.string.profile_share_link_oa
                                    else -> R.string.profile_share_link_bot
                                }.let {
                                    getString(it, otherUser!!.additionalInfos!!.username)
                                }
                            } else {
                                null
                            }

                            if (string != null) {
                                share("https://$string", "")
                            }
                        }
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Restart the screen with the new intent
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent starts a fresh instance with the new extras, and finish then closes this
        // one.
        startActivity(intent)
        finish()
    }

    /**
     * A room rename updates the shared room, the toolbar binding and the stored room, then
     * refreshes the main list.
     */
    @Subscribe
    fun chatRoomEvent(roomEvent: ChatRoomEvent) {
        if (roomEvent.roomNameChanged) {
            room.name = roomEvent.roomName
            binding.room = room
            PeldavikCore.getDataStore().addOrUpdate(room)
            EventBus.getDefault()
                .post(MainActivity.NeedRefresh(false, "$localClassName update room name"))
        }
    }

    /**
     * Only events for this room are handled. Progress updates the visible row by comment type.
     * Success rebinds the row and scrolls to it. An error resets a media row, removes the comment
     * and shows the cancel snackbar.
     */
    @Subscribe
    fun uploadEvent(event: UploadEvent) {
        if (event.peldavikComment?.roomId == room.id) {
            if (event.isUploading) {
                val comment = event.peldavikComment!!
                when (comment.type) {
                    PeldavikComment.Type.IMAGE, PeldavikComment.Type.VIDEO -> {
                        findViewById<RecyclerView>(R.id.rv_chat_room).findViewHolderForAdapterPosition(
                            mAdapter.getPosition(comment)
                        )?.let { holder ->
                            (holder as HolderMedia).binding.run {
                                isUploading = comment.progress != 100
                                progress = comment.progress
                            }
                        }
                    }
                    PeldavikComment.Type.FILE -> {
                        findViewById<RecyclerView>(R.id.rv_chat_room).findViewHolderForAdapterPosition(
                            mAdapter.getPosition(comment)
                        )?.let { holder ->
                            (holder as HolderBerkas).binding.run {
                                isUploading = comment.progress != 100
                                progress = comment.progress
                            }
                        }
                    }
                    PeldavikComment.Type.AUDIO -> {
                        findViewById<RecyclerView>(R.id.rv_chat_room).findViewHolderForAdapterPosition(
                            mAdapter.getPosition(comment)
                        )?.let { holder ->
                            (holder as HolderAudio).binding.run {
                                isUploading = comment.progress != 100
                                progress = comment.progress
                            }
                        }
                    }
                    PeldavikComment.Type.REPLY -> {
                        findViewById<RecyclerView>(R.id.rv_chat_room).findViewHolderForAdapterPosition(
                            mAdapter.getPosition(comment)
                        )?.let { holder ->
                            (holder as HolderReply).binding.run {
                                isInProgress = comment.progress != 100
                                progress = comment.progress
                            }
                        }
                    }
                    else -> {
                    }
                }
            } else if (event.isSuccess) {
                event.peldavikComment?.let {
                    mAdapter.addOrUpdate(it)
                    mLayoutManager.scrollToPositionWithOffset(
                        mAdapter.getPosition(it),
                        0
                    )
                }
            } else if (event.isError) {
                val throwable = event.exception
                if (throwable != null && !(throwable is UserCancelledUploadException))
                    when (throwable) {
                        is UploadError -> {
                        }
                    }
                val comment = event.peldavikComment
                if (comment != null) {
                    if (comment.type == PeldavikComment.Type.VIDEO || comment.type == PeldavikComment.Type.IMAGE) {
                        findViewById<RecyclerView>(R.id.rv_chat_room).findViewHolderForAdapterPosition(
                            mAdapter.getPosition(comment)
                        )?.let { holder ->
                            (holder as HolderMedia).binding.run {
                                isUploading = false
                                progress = 0
                            }
                        }
                    }
                    mAdapter.remove(comment)
                    Snackbar.make(
                        binding.root,
                        getString(R.string.chatroom_upload_cancel),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            } else if (event.isComplete) {
            }
        }
    }

    /**
     * Stores the submitted form state as the comment's extras, refreshes the main list, and
     * updates the visible form row. Its submit button is enabled only when every form is
     * submitted. For example, with 3 forms and 2 submitted it stays disabled.
     */
    @Subscribe
    fun formEvent(form: FormExtras) {
        val comment = PeldavikCore.getDataStore().getComment(form.uniqueCommentId)
        comment.extras = JSONObject(Gson().toJson(form))
        PeldavikCore.getDataStore().update(comment)
        EventBus.getDefault().post(MainActivity.NeedRefresh(false, "$localClassName form extras"))

        val holder = findViewById<RecyclerView>(R.id.rv_chat_room).findViewHolderForAdapterPosition(
            mAdapter.getPosition(comment)
        )
        if (holder != null) {
            (holder as HolderForm).apply {
                extrasObject = JSONObject(Gson().toJson(form))
                val payload = Gson().fromJson(comment.extraPayload, FormPayload::class.java)
                val model = payload.content
                val mandatory = model.forms.size
                binding.itemFrom.include.btnKirim.isEnabled =
                    form.submitedForm.size == mandatory
            }
        }
    }

    // Subscribe state
    @Subscribe
    fun onUserTyping(roomEvent: PeldavikChatRoomEvent) {
        when (roomEvent.event) {
            PeldavikChatRoomEvent.Event.DELIVERED -> {
                mAdapter.updateLastDeliveredComment(roomEvent.commentId)
            }
            PeldavikChatRoomEvent.Event.READ -> {
                mAdapter.updateLastReadComment(roomEvent.commentId)
            }
            PeldavikChatRoomEvent.Event.TYPING -> {
                if (roomEvent.isTyping) {
                    binding.userStatusChanged = true

                    if (room.isGroup) {
                        binding.txtStatus.text = getString(
                            R.string.chatroom_on_typing2,
                            PeldavikCore.getDataStore().getMember(roomEvent.user).username)
                    } else {
                        binding.txtStatus.text = getString(R.string.chatroom_on_typing)
                    }
                } else {
                    binding.txtStatus.text = lastSeen
                    binding.userStatusChanged = lastSeen != ""
                    if (room.isGroup && !room.isChannel) {
                        binding.txtStatus.text = getString(
                            R.string.chatroom_member, room.memberCount
                        )

                    }
                }
            }
        }
    }

    @Subscribe
    fun onUserOnlinePresence(event: PeldavikUserStatusEvent) {
        // Uses the first configured locale on API 24 and up, and the older single-locale field
        // below that.
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.root.context.resources.configuration.locales[0]
        } else {
            binding.root.context.resources.configuration.locale

        }
        val messages = TimeAgoMessages.Builder().withLocale(locale).build()

        // lastSeen is kept even while the user is online, so it can be restored when a typing
        // indicator ends.
        lastSeen = TimeAgo.using(event.lastActive.time, messages)
        binding.txtStatus.text = if (event.isOnline) "Online" else lastSeen
        binding.userStatusChanged = true
    }

    // listen keyboard visibility
    private fun setKeyboardVisibilityListener(onKeyboardVisibilityListener: OnKeyboardVisibilityListener) {
        val parentView = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        parentView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                private var alreadyOpen = false

                override fun onGlobalLayout() {
                    // Report only changes of the soft keyboard's visibility
                    val isShown = ViewCompat.getRootWindowInsets(parentView)
                        ?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
                    if (isShown == alreadyOpen) return
                    alreadyOpen = isShown
                    onKeyboardVisibilityListener.onVisibilityChanged(isShown)
                }
            }
        )
    }

    /**
     * The sheet can hide and starts hidden. setBottomSheetCallback replaces any callbacks already
     * added, which is why it runs before onCreate adds the padding callback.
     */
    private fun setBottomsheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(
            findViewById<FrameLayout>(R.id.layoutBottomSheet)
        )

        bottomSheetBehavior.setBottomSheetCallback(BottomSheetCallback(bottomSheetBehavior))
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Back closes one thing per press, in this order: selection, sheet, reply bar, mention list.
     * Only when none is open does it hide the keyboard, stop the chat timer, record a close-chat
     * event sorted the same way as the open event, and leave.
     */
    override fun onBackPressed() {
        when {
            tracker.hasSelection() -> onSelectionModeDismissed()
            isBottomsheetOpened -> hideBottomsheet()
            inReplyMode -> toggleReplyLayout()
            listMentionShown -> {
                listMentionShown = false
                binding.bottomSheet.showMention = false
            }
            else -> {
                if (isKeyboardShown) hideKeyboard()

                val timer = TimerImpl()
                timer.stopTimer()

                if (room.isGroup && !room.isChannel) {
                    user.act1 = CustomEventParameter.CLOSE_CHAT
                    user.act2 = CustomEventParameter.GROUP_CHAT
                    user.act3 = room.name.toString()
                } else if (room.isChannel) {
                    user.act1 = CustomEventParameter.CLOSE_CHAT
                    user.act2 = CustomEventParameter.CHANNEL_CHAT
                    user.act3 = room.name.toString()

                } else {
                    if (otherUser?.isOfficial == true) {
                        user.act1 = CustomEventParameter.CLOSE_CHAT
                        user.act2 = CustomEventParameter.OFFICIAL_CHAT
                        user.act3 = room.name.toString()

                    } else {
                        user.act1 = CustomEventParameter.CLOSE_CHAT
                        user.act2 = CustomEventParameter.PERSONAL_CHAT
                        user.act3 = room.id.toString()

                    }
                }
                trackingManager.addEventUserActivity(user)
                super.onBackPressed()
            }
        }
    }

    private fun setupReplyLayout() {
        binding.bottomSheet.replyPlaceholder.btnClose.onClick { toggleReplyLayout() }
        binding.bottomSheet.replyPlaceholder.btnCloseReply.onClick { toggleReplyLayout() }
    }

    /**
     * Comments whose state is 1 or lower are refused, which covers failed, pending and sending
     * comments. Otherwise the reply bar opens with the comment, a sticker flag, and a thumbnail
     * for images, videos and stickers.
     */
    internal fun showReply(comment: PeldavikComment) {
        if (comment.state <= 1) {
            Snackbar.make(
                binding.root,
                getString(R.string.chatroom_chat_not_sent_yet),
                Snackbar.LENGTH_SHORT
            ).show()
        } else {
            tracker.clearSelection()
            var isSticker = false
            var isReplySticker = false
            val extraPayload = if (comment.extraPayload != null) JSONObject(comment.extraPayload) else null
            val replyData = if (comment.extras != null) comment.extras else null
            if (comment.type == PeldavikComment.Type.CUSTOM) {
                if (extraPayload?.optString("type") == "sticker") {
                    isSticker = true
                }
            }
            if (comment.type == PeldavikComment.Type.REPLY) {
                if(((replyData != null) && replyData.optString("type") == "sticker")){
                    isReplySticker = true
                }
            }

            // The bar is toggled only when it is closed, so choosing another comment while
            // replying keeps it open and changes the target.
            if (!inReplyMode) {
                toggleReplyLayout()
            }

            binding.bottomSheet.replyPlaceholder.comment = comment
            binding.bottomSheet.replyPlaceholder.isSticker = isSticker || isReplySticker
            if (comment.isImage || comment.isVideo) {
                // A locally stored file is preferred. Otherwise the remote attachment URL is used,
                // and for reply comments it is first set from the "url" in the comment's extras.
                val localPath = PeldavikCore.getDataStore().getLocalPath(comment.id)
                val uri = when {
                    localPath != null -> Uri.fromFile(localPath).toString()
                    else -> {
                        if (comment.type == PeldavikComment.Type.REPLY) {
                            val url = if (replyData != null) replyData.optString("url", "") else null
                            comment.updateAttachmentUrl(url)
                        }
                        comment.attachmentUri.toString()
                    }
                }

                binding.bottomSheet.replyPlaceholder.thumbnail = uri
            } else {
                // Stickers show their w300 image as the reply thumbnail
                if(isSticker){
                    var url: String? = null
                    if (extraPayload != null) {
                        // Reads the sticker thumbnail from the path content.images.w300.url in the
                        // payload.
                        url =
                            extraPayload.getJSONObject("content")?.getJSONObject("images")
                                ?.getJSONObject(
                                    "w300"
                                )?.optString("url")
                    }
                    binding.bottomSheet.replyPlaceholder.thumbnail = url
                } else if (isReplySticker) {
                    var url: String? = null
                    if (replyData != null) {
                        url =
                            replyData.getJSONObject("content")?.getJSONObject("images")
                                ?.getJSONObject(
                                    "w300"
                                )?.optString("url")
                    }
                    binding.bottomSheet.replyPlaceholder.thumbnail = url
                }
            }
            inReplyMode = true
            selectedComment = comment
            tracker.clearSelection()
        }
    }

    override fun onReply(comment: PeldavikComment) {
        showReply(comment)
    }

    /**
     * Decrypts before copying. Text comments copy their caption, with mentions rendered when
     * present. Replies copy the caption from their extras if it has one, else their own caption,
     * and copy nothing when there are no extras. Other types copy their caption. The sender is
     * used as the clip label.
     */
    override fun onCopy(comment: PeldavikComment) {
        tracker.clearSelection()
        val metaData = if (comment.extras != null) comment.extras else null
        val decryptedComment = ChCrypto.aesDecrypt(comment)
        val copyMsg = when (comment.type) {
            PeldavikComment.Type.TEXT -> if (decryptedComment.caption.isContainsMention()) decryptedComment.caption.renderMention() else decryptedComment.caption
            PeldavikComment.Type.REPLY -> {
                if (metaData != null) {
                    when {
                        decryptedComment.extras.optString("caption", "").isEmpty() && comment.caption.isEmpty() -> ""
                        decryptedComment.extras.optString("caption", "").isNotEmpty() -> if (decryptedComment.extras.optString(
                                "caption",
                                ""
                            ).isContainsMention()
                        ) decryptedComment.extras.optString("caption", "").renderMention() else decryptedComment.extras.optString("caption", "")
                        else -> if (decryptedComment.caption.isContainsMention()) decryptedComment.caption.renderMention() else decryptedComment.caption
                    }
                } else {
                    ""
                }
            }

            else -> if (decryptedComment.caption.isContainsMention()) decryptedComment.caption.renderMention() else decryptedComment.caption
        }

        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(decryptedComment.sender, copyMsg)
        clipboard.setPrimaryClip(clip)
        Snackbar.make(binding.root, getString(R.string.chatroom_chat_copied), Snackbar.LENGTH_SHORT)
            .show()
    }

    /**
     * Only one comment can be pinned at a time. With none pinned, a confirmation worded for group
     * or one-to-one rooms pins the comment and clears the selection.
     */
    override fun onPin(comment: PeldavikComment) {
        if (pinnedChat == null) {
            MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                .setTitle(getString(R.string.chatroom_pin_chat_title))
                .setMessage(
                    getString(
                        if (room.isGroup) R.string.chatroom_pin_confirm_group
                                else R.string.chatroom_pin_confirm_conversation
                    )
                )
                .setPositiveButton(
                    getString(R.string.chatroom_pin_chat),
                    object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, i: Int) {
                            di.dismiss()
                            vm.pinChat(comment)
                            tracker.clearSelection()
                        }
                    })
                .setNegativeButton(getString(R.string.batal)) { di, _ -> di.dismiss() }
                .show()
        } else {
            Snackbar.make(
                binding.root,
                getString(R.string.chatroom_text_max_pinned),
                Snackbar.LENGTH_SHORT
            )
                .show()
        }
    }

    /**
     * After confirmation, deletes the whole selection, clears it, and shows a progress dialog that
     * the onCommentDeleted observer closes.
     */
    override fun onDelete(comment: Selection<PeldavikComment>) {
        MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setMessage(getString(R.string.chatroom_delete_chat_confirmation))
            .setPositiveButton(
                getString(R.string.delete),
                object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        di.dismiss()
                        vm.multipleDeleteChat(comment, pinnedChat)
                        tracker.clearSelection()
                        caProgress.show(this@ChatRoomActivity,getString(R.string.progress_delete_message))
                    }
                })
            .setNegativeButton(getString(R.string.batal)) { di, _ -> di.dismiss() }
            .show()
    }

    /**
     * At most five comments can be forwarded: six or more only shows a snackbar. Otherwise the
     * selected list goes to the search screen in forward mode.
     */
    override fun onForward(comments: Selection<PeldavikComment>) {
        if (selectedChat.count() > 5) {
            Snackbar.make(
                binding.root,
                getString(R.string.chatroom_text_max_share),
                Snackbar.LENGTH_SHORT
            ).show()
        } else {
            AnkoInternals.internalStartActivity(
                this,
                SearchActivity::class.java,
                arrayOf("forward" to true, "comments" to selectedChat)
            )
            tracker.clearSelection()
        }
    }

    override fun onPendingOrFailedCommentSelected() {
        Snackbar.make(
            binding.root,
            getString(R.string.chatroom_chat_not_sent_yet),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    override fun onSelectionModeDismissed() {
        tracker.clearSelection()
    }

    /**
     * Reloads the latest 20 comments, optionally from the server.
     */
    @Subscribe
    fun onNeedUpdate(event: id.jalvevio.domain.event.NeedUpdateComments) {
        vm.loadComments(room, 20, event.withRemote)
    }

    @Subscribe
    fun onNeedToDeleteItem(event: NeedDeleteComments) {
        event.comments.forEach {
            mAdapter.remove(it)
        }
        EventBus.getDefault().post(MainActivity.NeedRefresh(false,"$localClassName delete msg"))
    }

    @Subscribe
    fun onMessageDeleted(event: PeldavikCommentDeletedEvent) {
        val comment = event.peldavikComment
        if (comment.roomId == room.id) {
            mAdapter.remove(event.peldavikComment)
            EventBus.getDefault().post(MainActivity.NeedRefresh(false,"$localClassName delete msg"))
        }
    }

    /**
     * For this room only: decrypts the comment, cleans special characters and fills in the
     * sender's username from the room members. Your own comments are confirmed as sent off the
     * main thread. Others' comments go to the event handler, the unread badge and, on a background
     * thread, read marking.
     */
    @Subscribe
    fun onMessageReceived(event: PeldavikCommentReceivedEvent) {
        if (event.peldavikComment.roomId == room.id) {

            val comment = ChCrypto.aesDecrypt(event.peldavikComment)
            comment.message = TextUtils.replaceSpecialChars(comment.message)
            for (member in room.member) {
                if (member.email == comment.senderEmail) {
                    comment.sender = member.username
                }
            }
            // The shared room's last comment is the event's own object, not the decrypted copy
            // shown in the list.
            room.lastComment = event.peldavikComment

            mAdapter.addOrUpdate(comment)

            if (comment.senderEmail.equals(peldavikAccount.email, true)) {
                PeldavikAndroidUtil.runOnBackgroundThread {
                    vm.commentSuccess(comment)
                }
            } else {
                roomEventHandler.onGotComment(comment)
                if (!unreadComment.contains(comment.id)) {
                    unreadComment.add(comment.id)
                    binding.bottomSheet.setUnread(unreadComment.size)
                }
            }

            PeldavikAndroidUtil.runOnBackgroundThread {
                if (!comment.senderEmail.equals(peldavikAccount.email, true)) {
                    PeldavikPusherApi.getInstance().markAsRead(room.id, comment.id)
                }
            }
            commentsList.add(comment)
            val layoutManager = findViewById<RecyclerView>(R.id.rv_chat_room).layoutManager as LinearLayoutManager
            // With the reversed layout, a first visible position of 5 or less means the user is
            // near the newest messages, so the list follows the new comment. Otherwise it stays
            // where the user scrolled.
            if (layoutManager.findFirstVisibleItemPosition() <= 5) {
                findViewById<RecyclerView>(R.id.rv_chat_room).scrollToPosition(mAdapter.getPosition(room.lastComment))
            }
            checkAutoDownload(listOf(comment))
        }
    }

    /**
     * Explains the location permissions. OK requests them again with an empty callback, so after
     * granting, the user has to press the location button again.
     */
    private fun locationPermissionsDialog(map: QuickPermissionsRequest) {
        val rationalList = arrayOf(
            RationaleInfo(
                Manifest.permission.ACCESS_FINE_LOCATION,
                getString(R.string.access_location_permission_title),
                getString(R.string.access_location_permission_title),
                getString(R.string.access_location_permissions_desc),
            ),
            RationaleInfo(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                getString(R.string.access_location_permission_title),
                getString(R.string.access_location_permission_title),
                getString(R.string.access_location_permissions_desc),
            )
        )

        permissionRationaleDialog(
            this, rationalList, map
        ).apply {
            setPositiveButton("OK") { _, _ ->
                runWithPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    options = locationPermissionOption,
                    callback = {}
                )
            }
            setCancelable(false)
            setNegativeButton(
                getString(R.string.txt_no)
            ) { _, _ -> }
        }.show()
    }

    /**
     * If both the GPS and network providers are off (a provider check that throws counts as off),
     * offers the location settings. Otherwise it takes the last known fix and sends it as a
     * postback. A null fix sends nothing, but the busy flag is still cleared.
     */
    @SuppressLint("MissingPermission")
    private fun locationEnabled(
        payload: Button
    ) {
        var gpsEnabled = false
        var networkEnabled = false

        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        if (!gpsEnabled && !networkEnabled) {
            MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                .setMessage(getString(R.string.attachment_location_confirm_info))
                .setPositiveButton(getString(R.string.pengaturan)) { _, _ ->
                    startActivity(
                        Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS
                        )
                    )
                }
                .setNegativeButton(
                    getString(R.string.keluar)
                ) { _, _ -> }
                .show()
        } else {
            // Blocks repeated location requests from onChatButtonClick. The flag is cleared once
            // the location request finishes or fails.
            isGettingLocation = true
            val toast = Toast.makeText(
                this,
                getString(R.string.chatroom_getting_your_location), Toast.LENGTH_SHORT
            )
            toast.show()
            val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
            fusedLocationProviderClient.lastLocation.addOnSuccessListener(this) { location ->
                if (location != null) {
                    val text = payload.postback_text.ifEmpty { payload.label }
                    // lat and lng are written only into a nested "payload" object. If there is
                    // none, the button's payload is sent as it is.
                    val payloadObj = JSONObject(payload.payload)
                    payloadObj.optJSONObject("payload")
                        ?.put("lat", location.latitude)
                        ?.put("lng", location.longitude)

                    vm.sendCommentPostBack(
                        room,
                        postbackText = text,
                        payload = payloadObj.toString()
                    )
                }
                isGettingLocation = false
            }.addOnFailureListener(this) {
                isGettingLocation = false
            }
        }
    }

    /**
     * Postback buttons send their text (the label if the postback text is empty) with their
     * payload. The one postback text compared here asks for the device location instead. Link
     * buttons open their URL in the in-app web view for the listed room ids and in the browser for
     * every other room.
     */
    override fun onChatButtonClick(button: Button) {
        when (button.type) {
            "postback" -> {
                val postbackText = button.postback_text.ifEmpty { button.label }
                if (postbackText == "Cek Lokasi Saat Ini") {
                    if (!isGettingLocation) {
                        // detect location
                        runWithPermissions(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            options = locationPermissionOption,
                            callback = {
                                locationEnabled(button)
                            }
                        )
                    }
                } else {
                    vm.sendCommentPostBack(
                        room,
                        postbackText = postbackText,
                        payload = button.payload
                    )
                }
            }
            "link" -> {
                val url = JSONObject(button.payload).optString("url")
                if (url.isNotEmpty()) {
                    // Some rooms open their links in the in-app web view
                    when (room.distinctId) {
                        "demo#userid_100002_620000000002@chat.example#demo",
                        "demo#userid_100001_620000000001@chat.example#demo" -> {
                            openWebView(
                                title = room.name,
                                url = url
                            )
                        }
                        "demo#userid_100003_620000000003@chat.example#demo" -> {
                            openWebView(
                                title = room.name,
                                url = url,
                                withThisClient = false
                            )
                        }
                        else -> {
                            browse(url)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same handling as chat buttons, except the postback falls back to the item title and there is
     * no location case.
     */
    override fun onCarouselItemClick(carouselItem: Carousel.CarouselItem) {
        when (carouselItem.default_action.type) {
            "postback" -> {
                val postbackText =
                    carouselItem.default_action.postback_text.ifEmpty { carouselItem.title }
                vm.sendCommentPostBack(
                    room,
                    postbackText = postbackText,
                    payload = carouselItem.default_action.payload
                )
            }
            "link" -> {
                val url = JSONObject(carouselItem.default_action.payload).optString("url")
                if (url.isNotEmpty()) {
                    // Some rooms open their links in the in-app web view
                    when (room.distinctId) {
                        "demo#userid_100002_620000000002@chat.example#demo",
                        "demo#userid_100001_620000000001@chat.example#demo" -> {
                            openWebView(
                                title = room.name,
                                url = url
                            )
                        }
                        "demo#userid_100003_620000000003@chat.example#demo" -> {
                            openWebView(
                                title = room.name,
                                url = url,
                                withThisClient = false
                            )
                        }
                        else -> {
                            browse(url)
                        }
                    }
                }
            }
        }
    }

    /**
     * Lets the user choose which app opens the map URL.
     */
    override fun onMapClick(url: String) {
        startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(url)), "Select an application"))
    }

    override fun onImageClick(data: PeldavikComment) {
        // A failed send (-1) offers delete or resend; pending (0) and sending (1) items are not opened
        if (data.state == -1)
            MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme).setMessage(getString(R.string.chatroom_resend_chat_confirmation))
                .setNegativeButton(getString(R.string.delete)) { _, _ -> vm.deleteComment(data, pinnedChat)  }
                .setPositiveButton(getString(R.string.txt_yes)) { _, _ -> vm.resendFile(room, data)  }
                .show()
        else if (data.state != 0 && data.state != 1) {
            startActivity<MediaViewerActivity>(
                    "EXTRA_DATA" to data,
                    "from_chat" to true
                )
        }
    }

    override fun onDownload(data: PeldavikComment) {
        vm.downloadBerkas(data)
    }

    /**
     * Same state handling as onImageClick: a failed video offers delete or resend, pending and
     * sending ones are not opened, and sent ones open in the media viewer.
     */
    override fun onVideoClick(data: PeldavikComment) {
        if (data.state == -1)
            MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme).setMessage(getString(R.string.chatroom_resend_chat_confirmation))
                .setNegativeButton(getString(R.string.delete)) { _, _ -> vm.deleteComment(data, pinnedChat)  }
                .setPositiveButton(getString(R.string.txt_yes)) { _, _ -> vm.resendFile(room, data)  }
                .show()
        else if (data.state != 0 && data.state != 1) {
            startActivity<MediaViewerActivity>(
                    "EXTRA_DATA" to data,
                    "from_chat" to true
                )
        }
    }

    /**
     * Jumps to the quoted comment. If it is not loaded, getPosition gives -1.
     */
    override fun onRepliedClick(data: PeldavikComment) {
        mLayoutManager.scrollToPositionWithOffset(mAdapter.getPosition(data), 1)
    }

    /**
     * Calls vm.downloadFile directly, without the storage permission wrapper or the row reset done
     * by the private downloadFile. Failed files offer delete or resend instead.
     */
    override fun onFileClick(data: PeldavikComment) {
        if (data.state != -1) {
            vm.downloadFile(data)
            user.act3 = "Download File ${data.extension}"
            trackingManager.addEventUserActivity(user)
        }
        else MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme).setMessage(getString(R.string.chatroom_resend_chat_confirmation))
                .setNegativeButton(getString(R.string.delete)) { _, _ -> vm.deleteComment(data, pinnedChat)  }
                .setPositiveButton(getString(R.string.txt_yes)) { _, _ -> vm.resendFile(room, data)  }
                .show()
    }

    /**
     * Shows the sender's avatar as a single item in the media viewer, with navigation hidden.
     */
    override fun onAvatarClick(data: PeldavikComment) {
        startActivity<MediaViewerActivity>(
            "name" to data.sender,
            "start_position" to 0,
            "media_list" to arrayListOf(
                FileManagerResponse.FileManager().copy(caption = data.sender, content_type = "image",
                    id = data.roomId, media_type = "media", original_filename = data.sender, public_url = data.senderAvatar)
            ),
            "show_navigation" to false
        )
    }

    /**
     * Builds the option list for a tapped sender name. Voice call appears only while calling is
     * registered, and add-contact only for someone who is not a contact. The choice is matched by
     * its text because the optional entries shift the indexes. For example, with no registration
     * and an existing contact, only the first two options are shown.
     */
    override fun onBubbleNameClick(data: PeldavikComment) {
        val email = data.senderEmail
        val isContact = checkIsContact(email)

        var items = arrayOf(
            getString(R.string.chatroom_opt_open_profile, data.sender),
            getString(R.string.chatroom_opt_send_chat, data.sender)
        )

        if (CallManager.Instance().regist) {
            items += getString(R.string.chatroom_opt_voice_call, data.sender)
        }
        if (!isContact) {
            items += getString(R.string.chatroom_opt_add_contact)
        }
        val dialog = AlertDialog.Builder(this).apply {
            setItems(items) { _, which ->
                when (items[which]) {
                    getString(R.string.chatroom_opt_open_profile, data.sender) -> {
                        startActivity<ContactInfoActivity>(
                            "email" to data.senderEmail,
                            "name" to data.sender
                        )
                    }

                    getString(R.string.chatroom_opt_send_chat, data.sender) -> {
                        targetEmail = data.senderEmail
                        // The view model finds or creates the room, and the openRoom observer
                        // opens it with targetEmail.
                        vm.getOrCreateChatRoom(data.senderEmail)
                    }

                    getString(R.string.chatroom_opt_voice_call, data.sender) -> {
                        if (CallManager.Instance().regist) {
                            portsip.groupUserWantToCall = data
                            callUser(data.sender, data.senderEmail, data.senderAvatar)
                        }
                    }

                    getString(R.string.chatroom_opt_add_contact) -> {
                        saveContact(data.sender, CallUtils.getNumberFromEmail(data.senderEmail))
                    }
                }
            }
        }
        dialog.show()
    }

    /**
     * Runs only after storage permission is granted. A non-audio comment with no local copy has
     * its visible file row reset to 0% downloading before vm.downloadFile starts.
     */
    private fun downloadFile(data: PeldavikComment) = runWithPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, options = docPermissionOption) {
        // Show download progress on the file bubble when the file is not stored locally yet
        if (PeldavikCore.getDataStore().getLocalPath(data.id) == null
            && !data.isAudio
        ) {
            val holder = findViewById<RecyclerView>(R.id.rv_chat_room)
                .findViewHolderForAdapterPosition(mAdapter.getPosition(data)) as HolderBerkas?
            if (holder != null) {
                holder.binding.downloading = true
                holder.binding.downloaded = false
                holder.binding.downloadProgress = 0
            }
        }
        vm.downloadFile(data)
        user.act3 = "Download File ${data.extension}"
        trackingManager.addEventUserActivity(user)
    }

    override fun onSendSms(phone: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("sms:$phone")))
    }

    /**
     * The datastore member is looked up by the mention text. An unknown name opens nothing.
     */
    override fun onMentionClick(username: String) {
        val member = PeldavikCore.getDataStore().getMember(username)
        if(null != member) {
            startActivity<ContactInfoActivity>(
                "email" to member.email,
                "name" to member.username
            )
        }
    }

    override fun onUrlClick(data: PeldavikComment) = TODO("Not yet implemented")

    /**
     * A URL with no app to open it gets a snackbar instead of a crash.
     */
    override fun onLinkClick(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            val snackbar = Snackbar.make(
                binding.root,
                "Tidak ditemukan aplikasi yang sesuai untuk membuka link ini",
                Snackbar.LENGTH_SHORT
            )
            snackbar.show()
        }
    }

    /**
     * If the sheet is open, the keyboard waits: the sheet is hidden and panelCollapsed calls this
     * again. Otherwise the keyboard is forced up and the record and camera buttons hide.
     */
    private fun showKeyboard() {
        if (isBottomsheetOpened) {
            shouldShowKeyboard = true
            hideBottomsheet()
        }
        else {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            isKeyboardShown = true
            findViewById<ImageView>(R.id.btn_record).visibility = View.GONE
            findViewById<ImageView>(R.id.btn_camera).visibility = View.GONE
        }
    }

    /**
     * Hides the keyboard from the root window token and updates the flag at once, without waiting
     * for onVisibilityChanged.
     */
    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
        isKeyboardShown = false
        // Record and camera buttons are only shown while the input is empty
        findViewById<ImageView>(R.id.btn_record).visibility =
            if (findViewById<SpXEditText>(R.id.et_chat).text.isNullOrEmpty()) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.btn_camera).visibility =
            if (findViewById<SpXEditText>(R.id.et_chat).text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Acts only when the sheet is hidden. If the keyboard is up, it is closed first, and
     * onVisibilityChanged expands the sheet once the keyboard is gone. Otherwise the sheet expands
     * at once.
     */
    private fun openBottomsheet() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            shouldShowBottomsheet = true
            if (isKeyboardShown) {
                hideKeyboard()
            } else {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                isBottomsheetOpened = true
                shouldShowBottomsheet = false
                findViewById<ImageView>(R.id.btn_record).visibility = View.GONE
                findViewById<ImageView>(R.id.btn_camera).visibility = View.GONE
            }
        }
    }

    /**
     * Acts only from the expanded state. `text?.isEmpty() != false` treats a null text as empty,
     * so record and camera come back then too.
     */
    fun hideBottomsheet() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            isBottomsheetOpened = false
            findViewById<ImageView>(R.id.btn_record).visibility =
                    if (findViewById<SpXEditText>(R.id.et_chat).text ?.isEmpty() != false) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.btn_camera).visibility =
                    if (findViewById<SpXEditText>(R.id.et_chat).text ?.isEmpty() != false) View.VISIBLE else View.GONE
        }
    }

    /**
     * Record and camera hide while the keyboard shows and return when it closes over an empty
     * input. A sheet opening deferred by openBottomsheet finishes here.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        isKeyboardShown = visible
        if (visible) {
            findViewById<ImageView>(R.id.btn_record).visibility = View.GONE
            findViewById<ImageView>(R.id.btn_camera).visibility = View.GONE
        } else {
            if (findViewById<SpXEditText>(R.id.et_chat).text ?.isEmpty() != false) {
                findViewById<ImageView>(R.id.btn_record).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.btn_camera).visibility = View.VISIBLE
            }
        }

        if (!visible && shouldShowBottomsheet) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            isBottomsheetOpened = true
            shouldShowBottomsheet = false
            findViewById<ImageView>(R.id.btn_record).visibility = View.GONE
            findViewById<ImageView>(R.id.btn_camera).visibility = View.GONE
        }
    }

    /**
     * ChatPanelListener callbacks. Collapsing runs any keyboard or emoji popup that was deferred
     * while the sheet closed.
     */
    override fun panelExpanded() {
        shouldShowBottomsheet = false
    }

    override fun panelCollapsed() {
        if (shouldShowKeyboard) {
            showKeyboard()
            shouldShowKeyboard = false
        }

        if (shouldOpenEmoji) {
            emojiPopup.toggle()
            shouldOpenEmoji = false
        }
    }

    /**
     * The emoji button shows a keyboard icon while the popup is open and the emoji icon once it
     * closes.
     */
    private fun setUpEmojiPopup() {
        emojiPopup = EmojiPopup.Builder.fromRootView(binding.root)
                .setOnEmojiPopupShownListener {
                    binding.bottomSheet.btnEmoji.setImageResource(R.drawable.ic_keyboard)
                }
                .setOnEmojiPopupDismissListener {
                    binding.bottomSheet.btnEmoji.setImageResource(R.drawable.ic_chat_room_emoji)
                }
                .setKeyboardAnimationStyle(R.style.emoji_fade_animation_style)
                .setPageTransformer(EmojiPageTransformer())
                .build(binding.bottomSheet.etChat)
    }

    /**
     * If something is playing, the tap only calls playAudio on that comment and clears
     * audioPlaying, even when another comment was tapped. Otherwise the file is fetched and the
     * row shows buffering. Each tap replaces the comment's listener, which moves the row's seek
     * bar and remaining time. For example, at 15000 ms of 60000 the seek shows 25 and the timer
     * "00:45".
     */
    override fun onAudioPlayPause(data: PeldavikComment) {
        val holder: HolderAudio? = if (data.type == PeldavikComment.Type.AUDIO) {
            findViewById<RecyclerView>(R.id.rv_chat_room).findViewHolderForAdapterPosition(
                    mAdapter.getPosition(data)) as HolderAudio?
        } else null

        val holderReply: HolderReply? = if (data.type != PeldavikComment.Type.AUDIO) {
            findViewById<RecyclerView>(R.id.rv_chat_room).findViewHolderForAdapterPosition(
                    mAdapter.getPosition(data)) as HolderReply?
        } else null

        if (audioPlaying != null) {
            audioPlaying ?.playAudio()
            audioPlaying = null
        } else {
            downloadFile(data)
            if (data.type == PeldavikComment.Type.AUDIO) {
                holder ?.binding ?.buffering = true
            } else {
                holderReply ?.binding ?.buffering = true
            }
        }
        data.playingAudioListener = object : PeldavikComment.PlayingAudioListener {
            override fun onPlayingAudio(peldavikComment: PeldavikComment, currentPosition: Int) {
                audioPlaying = data
                val position: Float = currentPosition.toFloat() / data.audioDuration * 100
                if (data.type == PeldavikComment.Type.AUDIO) {
                    holder ?.binding ?.buffering = false
                    holder ?.binding ?.isPlaying = true
                    holder ?.binding ?.seekProgress = position.toInt()
                    holder ?.binding ?.timer =
                            setAudioTimer(data.audioDuration.toLong() - currentPosition)
                } else {
                    holderReply ?.binding ?.buffering = false
                    holderReply ?.binding ?.isPlaying = true
                    holderReply ?.binding ?.seekProgress = position.toInt()
                    holderReply ?.binding ?.timer =
                            setAudioTimer(data.audioDuration.toLong() - currentPosition)
                }
            }

            override fun onPauseAudio(peldavikComment: PeldavikComment) {
                audioPlaying = null
                if (data.type == PeldavikComment.Type.AUDIO) {
                    holder ?.binding ?.buffering = false
                    holder ?.binding ?.isPlaying = false
                } else {
                    holderReply ?.binding ?.buffering = false
                    holderReply ?.binding ?.isPlaying = false
                }
            }

            override fun onStopAudio(peldavikComment: PeldavikComment) {
                audioPlaying = null
                if (data.type == PeldavikComment.Type.AUDIO) {
                    holder ?.binding ?.buffering = false
                    holder ?.binding ?.isPlaying = false
                    holder ?.binding ?.seekProgress = 0
                    holder ?.binding ?.timer = setAudioTimer(data.audioDuration.toLong())
                } else {
                    holderReply ?.binding ?.buffering = false
                    holderReply ?.binding ?.isPlaying = false
                    holderReply ?.binding ?.seekProgress = 0
                    holderReply ?.binding ?.timer = setAudioTimer(data.audioDuration.toLong())
                }
            }

        }
    }

    // Formats a duration in milliseconds as mm:ss
    private fun setAudioTimer(duration: Long): String {
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(duration),
                TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(duration)))
    }

    /**
     * Uses the comment's uniqueId, which the send paths set as the upload ID.
     */
    override fun onCancelUpload(data: PeldavikComment) {
        UploadService.stopUpload(data.uniqueId)
    }

    override fun onCancelDownload(data: PeldavikComment) {
        vm.cancelDownload(data)
    }

    override fun onTopOffListMessage() {
        loadMoreComments()
    }

    /**
     * Channels never show the scroll-down button.
     */
    override fun onNeedToShowScrollDown() {
        if (!room.isChannel()) {
            binding.bottomSheet.btnScrollDown.visibility = View.VISIBLE
        }
    }

    /**
     * Reaching the newest messages also resets the unread badge.
     */
    override fun onNeedToHideScrollDown() {
        binding.bottomSheet.btnScrollDown.visibility = View.GONE
        unreadComment.clear()
        binding.bottomSheet.unread = unreadComment.size
    }

    /**
     * Loads older comments only when no load is showing and the list is not empty. The oldest
     * comment is the last adapter item. A request goes out when its id is -1 or its
     * commentBeforeId is above 0. For example, commentBeforeId 0 with a real id means the start of
     * the room, so nothing is requested.
     */
    private fun loadMoreComments() {
        if (binding.loadProgress.visibility == View.GONE) {
            if (mAdapter.itemCount > 0) {
                val oldestComment = mAdapter.data[mAdapter.itemCount - 1]
                if (oldestComment.id == -1L || oldestComment.commentBeforeId > 0) {
                    vm.loadOlderCommentThan(room, oldestComment)
                }
            }
        }
    }

    /**
     * In reply mode, the location goes out as a reply to selectedComment and the bar is closed.
     * Otherwise it is sent as a plain location comment.
     */
    fun sendLocation(peldavikLoccation: PeldavikLocation) {
        if (inReplyMode) {
            toggleReplyLayout()
            selectedComment ?.let {
                vm.replyWithLocation(room, peldavikLoccation, it)
            }
        } else {
            val comment = PeldavikComment.generateLocationMessage(room.id, peldavikLoccation)
            vm.sendComment(room, comment)
        }
        user.act3 = "Send Location"
        trackingManager.addEventUserActivity(user)
    }

    /**
     * In reply mode, the sticker goes out as a reply, and the sheet is hidden only when there is a
     * target. Otherwise a "sticker" custom comment is built with w300 and w408 URLs, an empty w618
     * entry and the sticker id, and the sheet is hidden.
     */
    fun sendSticker(sticker: Sticker) {
        if (inReplyMode) {
            toggleReplyLayout()
            selectedComment?.let {
                vm.replyWithSticker(ChatRoomActivity.room, sticker, it)
                hideBottomsheet()
            }
        }else{
            val w300Json = JSONObject()
            w300Json.put("url",sticker.images.w300.url)
            val w408Json = JSONObject()
            w408Json.put("url",sticker.images.w408.url)
            val w618Json = JSONObject()
            val imagesJson =  JSONObject()
            imagesJson.put("w300",w300Json)
            imagesJson.put("w408",w408Json)
            imagesJson.put("w618",w618Json)
            val jsonStickerObject = JSONObject()
            jsonStickerObject.put("images",imagesJson)
            jsonStickerObject.put("sticker_id",sticker.id)

            val comment = PeldavikComment.generateCustomMessage(ChatRoomActivity.room.id, "Sticker","sticker", jsonStickerObject)
            vm.sendComment(ChatRoomActivity.room, comment)
            hideBottomsheet()
        }
    }

    /**
     * Sends each contact separately. In reply mode, the first contact closes the reply bar, so
     * only that one goes as a reply and the rest go as plain contact messages.
     */
    fun sendContact( contactLisr:List<PhonebookContact>) {
        for(phoneNumber in contactLisr){
            val contact = PeldavikContact(phoneNumber.name,phoneNumber.phone_number,"phone")

            if (inReplyMode) {
                toggleReplyLayout()
                selectedComment?.let {
                    vm.replyWithContact(ChatRoomActivity.room, contact, it)
                }
            }else{
                val comment = PeldavikComment.generateContactMessage(ChatRoomActivity.room.id, contact)
                vm.sendComment(ChatRoomActivity.room, comment)
            }

            user.act3 = CustomEventParameter.ADD_CONTACT
            trackingManager.addEventUserActivity(user)

        }

    }

    /**
     * Only the first item can be a reply, because the reply bar closes then. Other items are saved
     * into the batch one by one. listLeft is empty again after every item, so the batch goes to
     * vm.sendMultipleFile when the last item of mediaList is handled.
     */
    fun sendFileMessage(mediaList: ArrayList<MediaBucketItem>) {
        var listLeft = ArrayList<MediaBucketItem>()
        listLeft.clear()
        uploadCommentList.clear()
        mediaList.forEach {

            if (inReplyMode) {
                toggleReplyLayout()
                selectedComment?.let { repliedComment ->
                    val comment = generateReplyMessage(
                        ChatRoomActivity.room.id,
                        File(it.filePath),
                        it.caption,
                        repliedComment
                    )
                    vm.generateReplyWithFileAttachmentMessage(comment)
                }
            }else{
                val item = it
                listLeft.add(it)
                sendingFileComment(ChatRoomActivity.room.id, File(item.filePath), item.caption)

                listLeft.remove(item)
                if(listLeft.isEmpty() && item === mediaList.last()){
                    vm.sendMultipleFile(uploadCommentList,ChatRoomActivity.room.id,this@ChatRoomActivity)
                }
            }


            user.act3 = "Send File ${it.fileName}"
            trackingManager.addEventUserActivity(user)
        }

    }

    /**
     * Each item is saved to the local store, becomes the room's last comment, is shown, scrolls
     * into view after 100 ms, and is uploaded straight from here as a multipart request. Only the
     * first item can be a reply, because the bar closes then.
     */
    fun sendFileMessageV2(mediaList: ArrayList<MediaBucketItem>) {
            mediaList.forEach {
                val comment : PeldavikComment
                if(inReplyMode && selectedComment != null){
                    toggleReplyLayout()
                    comment = generateReplyMessage(
                        ChatRoomActivity.room.id,
                        File(it.filePath),
                        it.caption,
                        selectedComment!!
                    )
                }else{
                    comment = generateFileMessage(
                        ChatRoomActivity.room.id,
                        File(it.filePath),
                        it.caption
                    )
                }

                // insert data to local db
                PeldavikCore.getDataStore().addOrUpdate(comment)
                //menghandle update lastchatcomentnya
                room.lastComment = comment
                mAdapter.addOrUpdate(comment)
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        mLayoutManager.scrollToPositionWithOffset(mAdapter.getPosition(room.lastComment), 0)
                    }
                }, 100)


                // tahap upoad ke server berada di sini
                val file = File(comment.attachmentUri.toString())

                // The upload ID is the comment's uniqueId, the same value onCancelUpload passes to
                // UploadService.stopUpload. Images and videos are sent as "media" and everything
                // else as "doc". The caption is encrypted with the room id before sending.
                MultipartUploadRequest(
                    this,
                    "https://file-manager.example/api/v1/file_managers"
                )
                    .setMethod("POST")
                    .setUploadID(comment.uniqueId)
                    .addHeader("app-id", "YOUR_APP_ID")
                    .addHeader("app-secret", "YOUR_APP_SECRET")
                    .addParameter("file_manager[sender_id]", comment.senderEmail)
                    .addParameter("file_manager[receiver_id]", comment.roomId.toString())
                    .addParameter("file_manager[room_id]", comment.roomId.toString())
                    .addParameter("file_manager[original_filename]", comment.attachmentName)
                    .addParameter("file_manager[unique_chat_id]", comment.uniqueId)
                    .addParameter(
                        "file_manager[media_type]",
                        if (!comment.isImage && !comment.isVideo) "doc" else "media"
                    )
                    .addParameter("file_manager[caption]", ChCrypto.aesEncrypt(comment.caption, comment.roomId))
                    .addFileToUpload(file.path, "file_manager[media]")
                    .startUpload()


                user.act3 = "Send File ${file.name}"
                trackingManager.addEventUserActivity(user)
            }

    }

    /**
     * Document version of sendFileMessageV2, using the same per-item flow and upload request. The
     * caption field takes the comment's caption value directly.
     */
    fun sendBerkasMessageV2(mediaList: ArrayList<ExternalDocument>){
        mediaList.forEach {

            val comment : PeldavikComment

            if(inReplyMode && selectedComment != null){
                toggleReplyLayout()
                comment = generateReplyMessage(
                    ChatRoomActivity.room.id,
                    File(it.file_path),
                    it.caption,
                    selectedComment!!
                )
            }else{
                comment = generateFileMessage(
                    ChatRoomActivity.room.id,
                    File(it.file_path),
                    it.caption
                )
            }

            // insert data to local db
            PeldavikCore.getDataStore().addOrUpdate(comment)
            //menghandle update lastchatcomentnya
            room.lastComment = comment
            mAdapter.addOrUpdate(comment)
            handler.postDelayed(object : Runnable {
                override fun run() {
                    mLayoutManager.scrollToPositionWithOffset(mAdapter.getPosition(room.lastComment), 0)
                }
            }, 100)

            // tahap upoad ke server berada di sini
            val file = File(comment.attachmentUri.toString())
            val caption = comment.caption
            MultipartUploadRequest(
                this,
                "https://file-manager.example/api/v1/file_managers"
            )
                .setMethod("POST")
                .setUploadID(comment.uniqueId)
                .addHeader("app-id", "YOUR_APP_ID")
                .addHeader("app-secret", "YOUR_APP_SECRET")
                .addParameter("file_manager[sender_id]", comment.senderEmail)
                .addParameter("file_manager[receiver_id]", comment.roomId.toString())
                .addParameter("file_manager[room_id]", comment.roomId.toString())
                .addParameter("file_manager[original_filename]", comment.attachmentName)
                .addParameter("file_manager[unique_chat_id]", comment.uniqueId)
                .addParameter("file_manager[media_type]", if (!comment.isImage && !comment.isVideo) "doc" else "media")
                .addParameter("file_manager[caption]",caption)
                .addFileToUpload(file.path, "file_manager[media]")
                .startUpload()

            user.act3 = "Send File ${file.name}"
            trackingManager.addEventUserActivity(user)
        }

    }

    /**
     * Copies the file through PeldavikFileUtil.saveFile and builds an attachment comment from the
     * copy. The copy's size goes into the payload, and the comment is marked in progress, added to
     * the batch and shown, scrolling into view after 100 ms.
     */
    private fun sendingFileComment(
        roomId: Long,
        file: File,
        caption: String
    ) {
        val saveFile = PeldavikFileUtil.saveFile(file)
        // If the copy made by PeldavikFileUtil.saveFile does not exist, this returns without adding
        // a comment to uploadCommentList or the list.
        if (!saveFile.exists()) {
            return
        }

        val peldavikComment = PeldavikComment.generateFileAttachmentMessage(
            roomId,
            saveFile.path,
            caption,
            saveFile.name
        )

        peldavikComment.isDownloading = true
        val jsonObject = JSONObject(peldavikComment.extraPayload)
        jsonObject.put("size", saveFile.length().toInt())
        peldavikComment.extraPayload = jsonObject.toString()
        ChatRoomActivity.room.lastComment = peldavikComment
        uploadCommentList.add(peldavikComment)
        mAdapter.addOrUpdate(peldavikComment)

        handler.postDelayed(object : Runnable {
            override fun run() {
                mLayoutManager.scrollToPositionWithOffset(mAdapter.getPosition(room.lastComment), 0)
            }
        }, 100)


        user.act3 = "Send File ${saveFile.name}"
        trackingManager.addEventUserActivity(user)
    }

    /**
     * Document version of sendFileMessage, with the same batching: the batch is sent when the last
     * document is handled, and only the first can be a reply.
     */
    fun sendBerkas( berkasList: List<ExternalDocument>) {
        var listLeft = ArrayList<ExternalDocument>()
        listLeft.clear()
        uploadCommentList.clear()
        berkasList.forEach {
            if (inReplyMode) {
                toggleReplyLayout()
                selectedComment?.let { repliedComment ->
                    val comment = generateReplyMessage(
                        ChatRoomActivity.room.id,
                        File(it.file_path),
                        it.caption,
                        repliedComment
                    )
                    vm.generateReplyWithFileAttachmentMessage(comment)
                }
            }else{
                val item = it
                listLeft.add(it)
                sendingFileComment(ChatRoomActivity.room.id, File(item.file_path), item.caption)

                listLeft.remove(item)
                if(listLeft.isEmpty() && item === berkasList.last()){
                    vm.sendMultipleFile(uploadCommentList,ChatRoomActivity.room.id,this@ChatRoomActivity)
                }
            }

            user.act3 = "Send File ${it.file_name}"
            trackingManager.addEventUserActivity(user)
        }

    }

    override fun onChatRoomNameChanged(roomName: String) {
        TODO("Not yet implemented")
    }

    override fun onChatRoomMemberAdded(user: PeldavikRoomMember) {
        TODO("Not yet implemented")
    }

    override fun onChatRoomMemberRemoved(user: PeldavikRoomMember) {
        TODO("Not yet implemented")
    }

    override fun onUserTypng(userEmail: String, typing: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onChangeLastDelivered(lastDeliveredCommentId: Long) {
        TODO("Not yet implemented")
    }

    /**
     * Needs the other user's profile: without it, only a loading toast is shown. A busy line shows
     * the in-other-call notice. Otherwise it dials the number derived from the peer's email with
     * video off. A session id of 0 or lower is rejected. The shared current session is filled in,
     * and the outgoing call screen opens.
     */
    private fun onVoiceCall() {
        if (otherUser == null) {
            Toast.makeText(this, getString(R.string.txt_loading), Toast.LENGTH_SHORT).show()
            return
        }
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

            if (sessionId <= 0) {
                Toast.makeText(this@ChatRoomActivity, "invalid call", Toast.LENGTH_SHORT).show()
                return
            }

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

    /**
     * Same call flow as onVoiceCall, for a group member picked from a bubble name. It does not
     * call sendVideo.
     */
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

    /**
     * Shows the in-call bar and hides the record button while a call is active. Tapping the bar
     * reopens the call screen with the current session's number, id and caller flag.
     */
    private fun callListener() {
        binding.linphoneMinimize.inCall = CallManager.Instance().hasActiveSession()
        val btnRecord = findViewById<ImageView>(R.id.btn_record)
        btnRecord.visibility = if (CallManager.Instance().hasActiveSession()) View.GONE else View.VISIBLE
        binding.linphoneMinimize.boxIncall.setOnClickListener(View.OnClickListener {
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

    /**
     * Fades the reply bar in or out over 300 ms and flips inReplyMode. selectedComment is left as
     * it is.
     */
    private fun toggleReplyLayout() {
        val transition: Transition = Fade().apply {
            duration = 300
            addTarget(binding.bottomSheet.replyPlaceholder.replyLayout)
        }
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

    /**
     * Starting: the timer runs from now, and a new recorder is set up and started. Stopping: the
     * timer is removed, the fields reset to "00:00" and the recorder is stopped. etLayout is set
     * from the old inRecordMode before it flips, so the text input hides while recording and
     * returns afterwards.
     */
    internal fun toggleAudioRecorderLayout() {

        val transition: Transition = Fade().apply {
            duration = 300
            addTarget(binding.bottomSheet.layoutAudioRecorder)
        }

        TransitionManager.beginDelayedTransition(
            binding.bottomSheet.layoutAudioRecorder,
            transition
        )

        val layoutAudioRecorderVisibility: Int
        if (inRecordMode) {

            TimeBuff += MillisecondTime
            countupHandler.removeCallbacks(countupRunnable)
            MillisecondTime = 0L
            StartTime = 0L
            TimeBuff = 0L
            UpdateTime = 0L
            Seconds = 0
            Minutes = 0
            MilliSeconds = 0
            binding.bottomSheet.tvRecordTimer.text = "00:00"
            stopRecordAudio()
            layoutAudioRecorderVisibility = View.GONE
        } else {
            countupStartTime = SystemClock.uptimeMillis()
            countupHandler.postDelayed(countupRunnable, 0)
            initRecorder()
            startRecordAudio()
            layoutAudioRecorderVisibility = View.VISIBLE
        }
        binding.bottomSheet.layoutAudioRecorder.visibility = layoutAudioRecorderVisibility
        binding.bottomSheet.etLayout.visibility = if (inRecordMode) View.VISIBLE else View.GONE
        inRecordMode = !inRecordMode
    }

    /**
     * Each recording gets a new file named after the current time in milliseconds. It records
     * MPEG-4/AAC at 44100 Hz from the microphone.
     */
    private fun initRecorder() {
        val uniqueID = (System.currentTimeMillis()).toString()
        val filePath = PeldavikFileUtil.generateFilePath("$uniqueID.m4a")
        audioOutputFile = File(filePath).absolutePath
        myAudioRecorder = MediaRecorder()
        myAudioRecorder?.run {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioEncodingBitRate(705600)
            setAudioSamplingRate(44100)
            setOutputFile(audioOutputFile)
        }
    }

    /**
     * If prepare or start throws, the exception is dropped and nothing is recorded. The send
     * button then finds no file, or an empty one.
     */
    private fun startRecordAudio() {
        try {
            myAudioRecorder?.run {
                prepare()
                start()
            }
        } catch (ise: IllegalStateException) {
        } catch (ioe: IOException) {
        }
    }

    /**
     * stop() finishes the file before release. If it throws one of the caught exceptions, the
     * recorder is neither released nor set to null.
     */
    private fun stopRecordAudio() {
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

    /**
     * OK continues the pending storage request. No leaves the action undone.
     */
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
            setPositiveButton("OK") { _, _ ->
                request.proceed()
            }
            setCancelable(false)
            setNegativeButton(getString(R.string.txt_no)) { dialog, _ ->
                dialog.dismiss()
            }
            show()
        }
    }

    /**
     * When nothing is permanently denied, OK starts recording directly instead of asking again.
     */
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

    /**
     * When nothing is permanently denied, OK opens CameraActivity through the cameraActivity
     * launcher, with the shared room as an extra.
     */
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

    /**
     * The mention list calls back through onMemberClick, which inserts the chosen member.
     */
    private fun setupRvMention() {
        mentionAdapter = MentionAdapter(this)
        binding.bottomSheet.rvMention.run {
            adapter = mentionAdapter
        }
    }

    /**
     * Records the display text with the member's email, so the send button can turn it into a tag.
     * Then it inserts the styled name into the input.
     */
    private fun insertMention(member: PeldavikRoomMember) {
        val formattedName = MentionUser(member.username).spannableString.toString()

        val mention = formattedName to member.email
        mentionUser.also { it.add(mention) }

        replace(MentionUser(member.username).spannableString)
    }

    private fun replace(replaceText: CharSequence) {
        binding.bottomSheet.etChat.text!!.insertSpannableString(replaceText)
    }

    override fun onMemberClick(member: PeldavikRoomMember) {
        insertMention(member)
    }

    private fun parseText(str: String) {
        val spaces = str.split(Regex("[ \\.]"))
        for (space in spaces) {
            if (space.isNotEmpty() && space[0] == '@') {
                if (space.length > 1 && space[1] == '@') {
                    listMentionShown = false
                    binding.bottomSheet.showMention = false
                } else {
                    println(space)
                    val list = arrayListOf<PeldavikRoomMember>()
                    roomMember.forEach {
                        if (it.email != caUser()?.peldavik_email) {
                            if (it.username.contains(space.substring(1, space.length), true)) {
                                list.add(it)
                            }
                        }
                    }
                    if (list.isNotEmpty()) {
                        mentionAdapter.setData(list)
                        listMentionShown = true
                        // Mentions are only offered in group rooms that are not channels
                        binding.bottomSheet.showMention = room.isGroup() && !room.isChannel()
                    } else {
                        listMentionShown = false
                        binding.bottomSheet.showMention = false
                    }
                }

            } else {
                listMentionShown = false
                binding.bottomSheet.showMention = false
            }
        }
    }

    /**
     * Reads the member's "is_contact" flag from the datastore. An unknown member or a missing flag
     * counts as not a contact.
     */
    private fun checkIsContact(peldavikEmail: String): Boolean {
        return PeldavikCore.getDataStore().getMember(peldavikEmail)?.let {
            it.extras.optBoolean("is_contact", false)
        } ?: false
    }

    /**
     * Opens the system contact editor filled with the name and number, and the user confirms
     * there.
     */
    private fun saveContact(name: String, number: String) {
        val intent = Intent(Intent.ACTION_INSERT).apply {
            type = ContactsContract.RawContacts.CONTENT_TYPE
            putExtra(ContactsContract.Intents.Insert.PHONE, number)
            putExtra(ContactsContract.Intents.Insert.NAME, name)
        }
        startActivity(intent)
    }

    /**
     * A swipe on a row opens the reply bar for the comment at that adapter position.
     */
    private fun setupChatSwipeController() {
        val swipeController = ChatSwipeController(this, object : SwipeControllerActions {
            override fun showReplyUI(position: Int) {
                showReply(mAdapter.data[position] as PeldavikComment)
            }
        })
        ItemTouchHelper(swipeController).attachToRecyclerView(binding.bottomSheet.rvChatRoom)
    }

    /**
     * Listens for register, call and presence status broadcasts, and routes them to
     * onBroadcastReceiver. The matching unregister is in unsubscriveEvent.
     */
    private fun initPortsipReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("PortSip.AndroidSample.Test.RegisterStatusChagnge")
        intentFilter.addAction("PortSip.AndroidSample.Test.CallStatusChagnge")
        intentFilter.addAction("PortSip.AndroidSample.Test.PRESENCEStatusChagnge")
        registerReceiver(portsipReceiver, intentFilter)
        portsipReceiver.broadcastReceiver = this
    }

    /**
     * Only call status broadcasts are acted on. Connected and incoming calls show the in-call bar
     * and hide the record button. Failed, closed and every other state reverse that.
     */
    override fun onBroadcastReceiver(intent: Intent?) {
        when {
            intent?.action.equals("PortSip.AndroidSample.Test.CallStatusChagnge") -> {
                val sessionId = intent?.getLongExtra("SessionID", -1)
                val callSession = CallManager.Instance().findSessionBySessionID(sessionId!!)
                when (callSession.state) {
                    Session.CALL_STATE_FLAG.CONNECTED -> {
                        binding.linphoneMinimize.inCall = true
                        binding.bottomSheet.btnRecord.visibility = View.GONE
                    }
                    Session.CALL_STATE_FLAG.FAILED -> {
                        binding.linphoneMinimize.inCall = false
                        binding.bottomSheet.btnRecord.visibility = View.VISIBLE
                    }
                    Session.CALL_STATE_FLAG.CLOSED -> {
                        binding.linphoneMinimize.inCall = false
                        binding.bottomSheet.btnRecord.visibility = View.VISIBLE
                    }
                    Session.CALL_STATE_FLAG.INCOMING -> {
                        binding.linphoneMinimize.inCall = true
                        binding.bottomSheet.btnRecord.visibility = View.GONE
                    }
                    else -> {
                        binding.linphoneMinimize.inCall = false
                        binding.bottomSheet.btnRecord.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * The highlight is turned off one second later at the same position. Each call posts its own
     * runnable, and earlier ones still run.
     */
    private fun highlightComment(pos: Int) {
        (mAdapter.data[pos] as PeldavikComment).setHighlighted(true)
        mAdapter.notifyItemChanged(pos)
        commentHighlightTask = Runnable {
            (mAdapter.data[pos] as PeldavikComment).setHighlighted(false)
            mAdapter.notifyItemChanged(pos)
        }

        commentHighlightTask?.let { run -> handler.postDelayed(run, 1000) }
    }

    private fun openWebView(title: String, url: String, withThisClient: Boolean = true) {
        startActivity(
            JalveVioWebviewActivity.generateIntent(
                context = this,
                title = title,
                url = url,
                withThisClient = withThisClient
            )
        )
    }

    /**
     * Media chosen elsewhere arrives here and goes through sendFileMessageV2. An empty selection
     * is ignored.
     */
    @Subscribe
    fun sendMediaEvent(event: SendMediaEvent) {
        val selectedMedia = event.selectedMedia
        if (selectedMedia.isNotEmpty()) {
            sendFileMessageV2(selectedMedia)
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_chat_room

    override fun onChangeLastRead(lastReadCommentId: Long) {
    }

    /**
     * Event carrying a list of picked media, handled by sendMediaEvent.
     */
    data class SendMediaEvent(
        val selectedMedia: ArrayList<MediaBucketItem>
    )

    /**
     * onNeedUpdate subscribes to the domain event NeedUpdateComments, a separate class with the
     * same name, so posting this nested class does not reach it.
     */
    data class NeedUpdateComments(
        val withRemote: Boolean = true,
        val from: String = "",
    )
}
