package id.jalvevio.android.ui.chat

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.selection.SelectionTracker
import com.github.marlonlom.utilities.timeago.TimeAgo
import com.github.marlonlom.utilities.timeago.TimeAgoMessages
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.event.PeldavikChatRoomEvent
import com.peldavik.sdk.chat.core.event.PeldavikUserStatusEvent
import com.peldavik.sdk.chat.core.presenter.PeldavikChatRoomEventHandler

import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityChatRoomBinding
import id.jalvevio.android.mobiletracking.CustomEventParameter
import id.jalvevio.android.mobiletracking.TimerImpl
import id.jalvevio.android.mobiletracking.TrackingManager
import id.jalvevio.android.mobiletracking.entity.UserActivity
import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter
import id.jalvevio.android.ui.chat.mention.adapter.MentionAdapter
import id.jalvevio.android.ui.media.photo_editor.view.BottomSheetCallback
import id.jalvevio.android.utils.ChatScrollListener
import id.jalvevio.android.utils.keyboard.OnKeyboardVisibilityListener
import id.jalvevio.android.utils.portsip.receiver.PortMessageReceiver
import id.jalvevio.domain.models.OtherUser
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.sdk27.coroutines.onClick

class ChatRoomActivity :
    JalveVioActivity<ActivityChatRoomBinding>(),
    OnKeyboardVisibilityListener,
    ChatSelectionActionMode.ChatActionModeCallback,
    ChatRoomAdapter.Listener,
    ChatPanelListener,
    ChatScrollListener.Listener,
    PeldavikChatRoomEventHandler.StateListener,
    MentionAdapter.Listener,
    PortMessageReceiver.BroadcastListener {

    companion object {
        /**
         * Kept in the companion object, so every instance of this activity reads and writes the
         * same room.
         */
        private var room = PeldavikChatRoom()

    }

    private var lastSeen = ""

    private var isBottomsheetOpened = false

    private var inReplyMode = false

    internal var isKeyboardShown = false

    private var listMentionShown = false

    internal lateinit var mAdapter: ChatRoomAdapter

    internal lateinit var tracker: SelectionTracker<PeldavikComment>

    private lateinit var trackingManager: TrackingManager

    lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    // user activity
    private lateinit var user: UserActivity


    // Subscribe state
    @Subscribe
    fun onUserTyping(roomEvent: PeldavikChatRoomEvent) {
        // Delivery and read receipts are also handled here; any other event type is ignored.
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

                    // In a group the typist's username is looked up from the local member store; a
                    // one-to-one chat needs no name.
                    if (room.isGroup) {
                        binding.txtStatus.text = getString(
                            R.string.chatroom_on_typing2,
                            PeldavikCore.getDataStore().getMember(roomEvent.user).username)
                    } else {
                        binding.txtStatus.text = getString(R.string.chatroom_on_typing)
                    }
                } else {
                    binding.txtStatus.text = lastSeen
                    // An empty lastSeen means no presence event has arrived yet, so the flag is
                    // cleared.
                    binding.userStatusChanged = lastSeen != ""
                    // Groups that are not channels show the member count instead of a last-seen
                    // time; channels keep lastSeen.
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
        // Configuration.locales exists from API 24; older versions only have the single locale
        // field.
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.root.context.resources.configuration.locales[0]
        } else {
            binding.root.context.resources.configuration.locale

        }
        val messages = TimeAgoMessages.Builder().withLocale(locale).build()

        // Stored even when the user is online, because the typing handler restores txtStatus from
        // this value when typing stops.
        lastSeen = TimeAgo.using(event.lastActive.time, messages)
        binding.txtStatus.text = if (event.isOnline) "Online" else lastSeen
        binding.userStatusChanged = true
    }


    private var otherUser: OtherUser? = null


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
                    // Global layout fires on every layout pass, so only transitions are reported.
                    // alreadyOpen starts false, so a keyboard hidden at start reports nothing.
                    if (isShown == alreadyOpen) return
                    alreadyOpen = isShown
                    onKeyboardVisibilityListener.onVisibilityChanged(isShown)
                }
            }
        )
    }

    private fun setBottomsheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(
            findViewById<FrameLayout>(R.id.layoutBottomSheet)
        )

        bottomSheetBehavior.setBottomSheetCallback(BottomSheetCallback(bottomSheetBehavior))
        // Hideable is set before the state, because STATE_HIDDEN only takes effect on a hideable
        // sheet.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onBackPressed() {
        // Each press closes one layer, in this order. Only when nothing is open is the close-chat
        // event tracked and the activity finished.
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

                // Room types are checked from most specific: group that is not a channel, then
                // channel, then one-to-one.
                if (room.isGroup && !room.isChannel) {
                    user.act1 = CustomEventParameter.CLOSE_CHAT
                    user.act2 = CustomEventParameter.GROUP_CHAT
                    user.act3 = room.name.toString()
                } else if (room.isChannel) {
                    user.act1 = CustomEventParameter.CLOSE_CHAT
                    user.act2 = CustomEventParameter.CHANNEL_CHAT
                    user.act3 = room.name.toString()

                } else {
                    // A null otherUser falls through to the personal category.
                    if (otherUser?.isOfficial == true) {
                        user.act1 = CustomEventParameter.CLOSE_CHAT
                        user.act2 = CustomEventParameter.OFFICIAL_CHAT
                        user.act3 = room.name.toString()

                    } else {
                        user.act1 = CustomEventParameter.CLOSE_CHAT
                        user.act2 = CustomEventParameter.PERSONAL_CHAT
                        // Personal chats are tracked by room id, while the other types use the
                        // room name.
                        user.act3 = room.id.toString()

                    }
                }
                trackingManager.addEventUserActivity(user)
                super.onBackPressed()
            }
        }
    }

    private fun setupReplyLayout() {
        // Both close buttons toggle rather than set, so they assume reply mode is currently on.
        binding.bottomSheet.replyPlaceholder.btnClose.onClick { toggleReplyLayout() }
        binding.bottomSheet.replyPlaceholder.btnCloseReply.onClick { toggleReplyLayout() }
    }
}
