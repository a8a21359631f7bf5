package id.jalvevio.android.ui.chat

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikLocation
import com.peldavik.sdk.chat.core.presenter.PeldavikChatRoomEventHandler
import com.vanniktech.emoji.EmojiPopup
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityChatRoomBinding
import id.jalvevio.android.mobiletracking.TrackingManager
import id.jalvevio.android.mobiletracking.entity.UserActivity
import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter
import id.jalvevio.android.ui.chat.adapter.HolderAudio
import id.jalvevio.android.ui.chat.adapter.HolderReply
import id.jalvevio.android.ui.chat.mention.adapter.MentionAdapter
import id.jalvevio.android.ui.media.utils.EmojiPageTransformer
import id.jalvevio.android.utils.ChatScrollListener
import id.jalvevio.android.utils.keyboard.OnKeyboardVisibilityListener
import id.jalvevio.android.utils.portsip.receiver.PortMessageReceiver
import id.jalvevio.android.utils.view.SpXEditText
import java.util.concurrent.TimeUnit
import net.gotev.uploadservice.UploadService

class ChatRoomActivity : JalveVioActivity<ActivityChatRoomBinding>(),
        OnKeyboardVisibilityListener,
        ChatSelectionActionMode.ChatActionModeCallback,
        ChatRoomAdapter.Listener,
        ChatPanelListener,
        ChatScrollListener.Listener,
        PeldavikChatRoomEventHandler.StateListener,
        MentionAdapter.Listener,
        PortMessageReceiver.BroadcastListener {

    internal lateinit var mAdapter: ChatRoomAdapter

    lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var emojiPopup: EmojiPopup
    private var shouldOpenEmoji = false
    private var shouldShowBottomsheet = false
    private var shouldShowKeyboard = false
    internal var isKeyboardShown: Boolean = false
    private var isBottomsheetOpened = false
    private var selectedComment: PeldavikComment? = null
    private var inReplyMode = false
    private lateinit var user: UserActivity
    private lateinit var trackingManager: TrackingManager
    internal var audioPlaying: PeldavikComment? = null

    /**
     * Comment ids counted for the unread badge.
     */
    private var unreadComment = arrayListOf<Long>()

    private fun openBottomsheet() {
        // If the keyboard is up, it is hidden first. The sheet is then expanded from
        // onVisibilityChanged once the keyboard reports hidden, via shouldShowBottomsheet.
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

    fun hideBottomsheet() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            isBottomsheetOpened = false
            // Record and camera show only when the input is empty or its text is null. Typed text
            // keeps them hidden.
            findViewById<ImageView>(R.id.btn_record).visibility =
                    if (findViewById<SpXEditText>(R.id.et_chat).text ?.isEmpty() != false) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.btn_camera).visibility =
                    if (findViewById<SpXEditText>(R.id.et_chat).text ?.isEmpty() != false) View.VISIBLE else View.GONE
        }
    }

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

        // Runs after the block above, so a deferred sheet opening hides record and camera again
        // even when the input is empty.
        if (!visible && shouldShowBottomsheet) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            isBottomsheetOpened = true
            shouldShowBottomsheet = false
            findViewById<ImageView>(R.id.btn_record).visibility = View.GONE
            findViewById<ImageView>(R.id.btn_camera).visibility = View.GONE
        }
    }

    override fun panelExpanded() {
        shouldShowBottomsheet = false
    }

    override fun panelCollapsed() {
        // Applies requests deferred until the panel finished collapsing. Each flag is cleared so
        // it fires once.
        if (shouldShowKeyboard) {
            showKeyboard()
            shouldShowKeyboard = false
        }

        if (shouldOpenEmoji) {
            emojiPopup.toggle()
            shouldOpenEmoji = false
        }
    }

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

    override fun onAudioPlayPause(data: PeldavikComment) {
        // Audio bubbles use HolderAudio and every other type uses HolderReply. Only one of the two
        // holders is non-null, and each is null when the row is not currently bound on screen.
        val holder: HolderAudio? = if (data.type == PeldavikComment.Type.AUDIO) {
            findViewById<RecyclerView>(R.id.rv_chat_room).findViewHolderForAdapterPosition(
                    mAdapter.getPosition(data)) as HolderAudio?
        } else null

        val holderReply: HolderReply? = if (data.type != PeldavikComment.Type.AUDIO) {
            findViewById<RecyclerView>(R.id.rv_chat_room).findViewHolderForAdapterPosition(
                    mAdapter.getPosition(data)) as HolderReply?
        } else null

        // While a comment is marked as playing, a tap goes to that comment rather than downloading
        // this one.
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
        // Assigned on every tap, replacing any earlier listener. Callbacks update only the holders
        // looked up at tap time.
        data.playingAudioListener = object : PeldavikComment.PlayingAudioListener {
            override fun onPlayingAudio(peldavikComment: PeldavikComment, currentPosition: Int) {
                audioPlaying = data
                // Percentage for the seek bar. Example: currentPosition 15000 of audioDuration
                // 60000 gives 25.
                val position: Float = currentPosition.toFloat() / data.audioDuration * 100
                if (data.type == PeldavikComment.Type.AUDIO) {
                    holder ?.binding ?.buffering = false
                    holder ?.binding ?.isPlaying = true
                    holder ?.binding ?.seekProgress = position.toInt()
                    // Shows time remaining. With the numbers above, 60000 - 15000 = 45000 ms shows
                    // "00:45".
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
        // Example: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so "02:05". Minutes are
        // not capped, so 3725000 ms gives "62:05".
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(duration),
                TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(duration)))
    }

    override fun onCancelUpload(data: PeldavikComment) {
        UploadService.stopUpload(data.uniqueId)
    }

    override fun onCancelDownload(data: PeldavikComment) {
        vm.cancelDownload(data)
    }

    override fun onTopOffListMessage() {
        loadMoreComments()
    }

    override fun onNeedToShowScrollDown() {
        // Channel rooms never show the scroll-down button.
        if (!room.isChannel()) {
            binding.bottomSheet.btnScrollDown.visibility = View.VISIBLE
        }
    }

    override fun onNeedToHideScrollDown() {
        binding.bottomSheet.btnScrollDown.visibility = View.GONE
        // Leaving the scroll-down state resets the unread badge to 0.
        unreadComment.clear()
        binding.bottomSheet.unread = unreadComment.size
    }

    private fun loadMoreComments() {
        // A visible progress bar means a load is in progress, so scrolling to the top does
        // nothing.
        if (binding.loadProgress.visibility == View.GONE) {
            if (mAdapter.itemCount > 0) {
                // The last adapter item is the oldest loaded comment.
                val oldestComment = mAdapter.data[mAdapter.itemCount - 1]
                // Older comments are requested only when the oldest has id -1 or a positive
                // commentBeforeId.
                if (oldestComment.id == -1L || oldestComment.commentBeforeId > 0) {
                    vm.loadOlderCommentThan(room, oldestComment)
                }
            }
        }
    }

    fun sendLocation(peldavikLoccation: PeldavikLocation) {
        // Reply mode is closed before sending. If no comment is selected, nothing is sent, but the
        // tracking event below is still recorded.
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

    companion object {
        /**
         * Held in the companion object, so a single room value is shared by every instance of this
         * activity.
         */
        private var room = PeldavikChatRoom()
    }
}
