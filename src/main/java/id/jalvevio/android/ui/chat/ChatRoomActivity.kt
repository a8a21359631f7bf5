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

open class ChatRoomActivity :
    JalveVioActivity<ActivityChatRoomBinding>(),
    OnKeyboardVisibilityListener,
    ChatSelectionActionMode.ChatActionModeCallback,
    ChatRoomAdapter.Listener,
    ChatPanelListener, ChatScrollListener.Listener,
    PeldavikChatRoomEventHandler.StateListener,
    MentionAdapter.Listener,
    PortMessageReceiver.BroadcastListener {

    companion object {
        const val EXTRA_REPLY_STORY = "extra_reply_story"
        const val EXTRA_ROOM = "room"
        const val REQ_ISCLEARED_ROOM = 124

        /**
         * Companion properties are shared by every instance in the process. Opening another room
         * overwrites them for all instances.
         */
        var roomMember = ArrayList<PeldavikRoomMember>()
        var room = PeldavikChatRoom()
    }

    private var MillisecondTime: Long = 0

    private var StartTime: Long = 0

    private var TimeBuff: Long = 0

    private var UpdateTime: Long = 0

    private var Seconds = 0

    private var Minutes = 0

    private var MilliSeconds = 0

    private var audioOutputFile: String? = null
    private lateinit var emojiPopup: EmojiPopup

    var isKeyboardShown = false

    private var isAutoStarterPosted = false

    private var inReplyMode = false
    private var inRecordMode: Boolean = false
    private var listMentionShown: Boolean = false
    private lateinit var smoothScroller: LinearSmoothScroller
    lateinit var mAdapter: ChatRoomAdapter
    lateinit var mLayoutManager: LinearLayoutManager
    lateinit var tracker: SelectionTracker<PeldavikComment>
    private lateinit var mentionAdapter: MentionAdapter

    private var actionModeCallback: ChatSelectionActionMode? = null
    private var actionMode: ActionMode? = null
    private var isPageLoading = false

    private lateinit var roomEventHandler: PeldavikChatRoomEventHandler

    private var myAudioRecorder: MediaRecorder? = null

    private val vm by viewModel<ChatRoomViewModel>()
    private val vmDiscover by viewModel<DiscoverViewModel>()

    private val vmContact by viewModel<ContactViewModel>()


    private var isChatroomPinned = false

    val handler = Handler(Looper.getMainLooper())

    private var isBottomsheetOpened = false

    lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    private var commentHighlightTask: Runnable? = null

    private var targetEmail = ""

    private var otherUser: OtherUser? = null

    private var user = UserActivity()

    private lateinit var trackingManager: TrackingManager

    /**
     * Resolved from Koin when the activity is constructed, not later when it is first used.
     */
    private val portsip: PortsipContext = get()
    private val portsipReceiver: PortMessageReceiver = PortMessageReceiver()


    private var eventSubscribed: Boolean = false

    var audioPlaying: PeldavikComment? = null
    private var message = ""
    var commentsList = ArrayList<PeldavikComment>()
    /**
     * One sticker fragment is created per activity and reused on each opening.
     */
    private val chatStickerFragment: ChatStickerFragment = ChatStickerFragment(false)

    /**
     * Read once at construction. A later account change is not seen by this instance.
     */
    private val peldavikAccount: PeldavikAccount = PeldavikCore.getPeldavikAccount()


    private var selectedComment: PeldavikComment? = null

    private var pinnedChat: PeldavikComment? = null

    private var selectedChat = ArrayList<PeldavikComment>()

    private var typingStarted = false

    private var lastSeen = ""

    private var state: Parcelable? = null

    private var mjtBaseFragment: MJTBaseFragment? = null
    private var mjtRTSFragment: MJTRTSFragment? = null


    private var isGettingLocation = false
    private var locationManager: LocationManager? = null

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity. Its
     * callbacks touch views, so that must be the main thread.
     */
    private val countupHandler = Handler()
    private var countupStartTime: Long = 0

    private var mentionUser = ArrayList<Pair<String, String>>()



    private var unreadComment = ArrayList<Long>()

    private var shouldOpenEmoji = false
    private var shouldShowKeyboard = false
    private var shouldShowBottomsheet = false


    private val baseStickerClickViewModel by viewModel<BaseStickerClickViewModel>()


    /**
     * A rationale request and a permanent denial both open the same dialog.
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

    private var uploadCommentList = ArrayList<PeldavikComment>()

    // Updates the recording timer text (m:ss) and reposts itself
    private var countupRunnable: Runnable = object : Runnable {

        override fun run() {
            // Uses uptimeMillis, which never goes backwards but pauses during deep sleep.
            // countupStartTime must come from the same clock.
            MillisecondTime = SystemClock.uptimeMillis() - countupStartTime
            // TimeBuff carries time already counted before this start, so the display continues
            // from it rather than from zero.
            UpdateTime = TimeBuff + MillisecondTime
            // For example, UpdateTime 75250 gives 75 s, then 1 min and 15 s, shown as "1:15". The
            // 250 ms goes to MilliSeconds but is not displayed.
            Seconds = (UpdateTime / 1000).toInt()
            Minutes = Seconds / 60
            Seconds %= 60
            MilliSeconds = (UpdateTime % 1000).toInt()
            binding.bottomSheet.tvRecordTimer.text =
                Minutes.toString() + ":"
                        + String.format("%02d", Seconds)
            // Reposting with no delay runs this again as soon as the main looper is free, so the
            // timer keeps going until the runnable is removed from countupHandler.
            countupHandler.postDelayed(this, 0)
        }
    }

    

    /**
     * Result launchers have to be registered before the activity is started. Initialising them as
     * fields meets that rule.
     */
    val cameraActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // If the result has no data or no "result" list, nothing is sent.
                result.data?.getParcelableArrayListExtra<MediaBucketItem>("result")
                    ?.apply {
                        sendFileMessageV2(this)
                    }
            }
        }

    private val groupInfoIntent = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()){result->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            finish()
        }
    }

}
