package id.jalvevio.android.ui.chat

import android.content.ActivityNotFoundException
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import com.peldavik.sdk.chat.core.presenter.PeldavikChatRoomEventHandler
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityChatRoomBinding
import id.jalvevio.android.mobiletracking.CustomEventParameter
import id.jalvevio.android.mobiletracking.TimerImpl
import id.jalvevio.android.mobiletracking.entity.UserActivity
import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter
import id.jalvevio.android.ui.chat.adapter.HolderAudio
import id.jalvevio.android.ui.chat.adapter.HolderBerkas
import id.jalvevio.android.ui.chat.adapter.HolderMedia
import id.jalvevio.android.ui.chat.adapter.HolderReply
import id.jalvevio.android.ui.chat.mention.adapter.MentionAdapter
import id.jalvevio.android.ui.discover.DiscoverViewModel
import id.jalvevio.android.ui.main.ChatViewModel
import id.jalvevio.android.ui.main.MainActivity
import id.jalvevio.android.utils.ChatScrollListener
import id.jalvevio.android.utils.FileOpen
import id.jalvevio.android.utils.keyboard.OnKeyboardVisibilityListener
import id.jalvevio.android.utils.portsip.receiver.PortMessageReceiver
import id.jalvevio.android.utils.portsip.util.CallManager
import id.jalvevio.domain.models.OtherUser
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

class ChatRoomActivity : JalveVioActivity<ActivityChatRoomBinding>(), ChatScrollListener.Listener,
    ChatSelectionActionMode.ChatActionModeCallback, PortMessageReceiver.BroadcastListener,
    PeldavikChatRoomEventHandler.StateListener, OnKeyboardVisibilityListener,
    ChatRoomAdapter.Listener, ChatPanelListener, MentionAdapter.Listener {

    companion object {

        /**
         * These live in the companion object, so every ChatRoomActivity instance shares them.
         * Loading room data in any instance replaces the room the others read.
         */
        var room: PeldavikChatRoom = PeldavikChatRoom()
        var roomMember = arrayListOf<PeldavikRoomMember>()
    }

    val vmContact: ContactInfoViewModel by viewModels()
    private val vmDiscover: DiscoverViewModel by viewModels()
    private val vm: ChatViewModel by viewModels()

    var otherUser: OtherUser? = null

    private lateinit var commentsList: ArrayList<PeldavikComment>
    private lateinit var user: UserActivity
    private var targetEmail: String? = ""

    private var isPageLoading: Boolean = false

    private var isChatroomPinned: Boolean = false
    private lateinit var mentionUser: ArrayList<Pair<String, String>>
    private var pinnedChat: PeldavikComment? = null

    private fun observe() {

        vmContact.otherProfile.observe(this) {

            otherUser = it
            // The JalveVio room lookup is made only for bot or official profiles.
            if (it.isBot || (it.isOfficial)) {

                vm.getChatRoomJalveVio(it.id!!)
            }

            // Visits are tracked only for official accounts and channels.
            if (it.isOfficial || it.isChannel) vmDiscover.trackVisitRoom(it.id!!)

            val isVerified = when {
                // Groups count as verified whatever the other user's flags are.
                it.isBot || it.isChannel || it.isOfficial || room.isGroup -> true
                else -> false
            }

            val actions = otherUser?.additionalInfos
            binding.toolbar.menu.apply {
                // Share is shown for a verified chat that has a microsite, or for any chat whose
                // other user has a username.
                findItem(R.id.chat_share).isVisible = when {
                    isVerified && !actions?.microsite.isNullOrEmpty() -> true
                    actions?.username.isNullOrEmpty().not() -> true
                    else -> false
                }

                // The call action is offered only when CallManager reports registration and the
                // chat is not verified, which excludes bots, channels, official accounts and
                // groups.
                if (CallManager.Instance().regist) findItem(R.id.chat_call).isVisible =
                    !isVerified
                else
                    findItem(R.id.chat_call).isVisible = false
            }

            // The auto starter is posted only into a room with no last comment that is not a
            // channel, and only when the profile defines one.
            if (room.lastComment == null && !room.isChannel) {

                val starter = it.additionalInfos
                if (starter != null) {

                    if (starter.autoStarter != null) vm.postAutoStarter(room.id, it)
                }

            }

            // Swipe handling is not installed for channels.
            if (!it.isChannel) setupChatSwipeController()
        }

        vm.pinChatComment.observe(this) {
            if (it != null) {

                pinnedChat = it
                binding.pinnedChat = pinnedChat
                binding.containPinChat = true
            }
        }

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

        vm.roomMember.observe(this) {

            if (it != null) {

                if (room.isGroup && !room.isChannel) binding.txtStatus.text =
                    getString(R.string.chatroom_member, it.size)

                // roomMember is cleared and refilled in place rather than replaced, since it is
                // the shared companion list.
                roomMember.clear()
                roomMember.addAll(it)
                mentionAdapter.setData(it)

                // The event subscription runs every time a non-null member list arrives, after the
                // shared roomMember list and mention data are refreshed.
                subscribeEvent()
            }
        }

        vm.peldavikChatroom.observe(this) { }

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

        vm.gotoPinnedChat.observe(this) {
            if (it != null) {

                binding.isPage = true
                // If the pinned comment is already loaded, scroll to it. Otherwise ask the view
                // model to load the page around it, and onGotoPinnedChat appends the result.
                val isGotoPinnedChat = commentsList.any { data ->
                    data.uniqueId == it.uniqueId
                }

                if (isGotoPinnedChat) {

                    val index = mAdapter.getPosition(it)
                    mLayoutManager.scrollToPositionWithOffset(index, 5)

                    // The one-second delay lets the RecyclerView lay out after the scroll before
                    // the row's holder is looked up for highlighting. isPage is cleared only after
                    // that.
                    lifecycleScope.launch {
                        delay(1000)
                        val holder =
                            binding.bottomSheet.rvChatRoom.findViewHolderForAdapterPosition(index)?.itemView
                        holder.highLightMsg(vm)
                        binding.isPage = false
                    }
                } else {

                    // While the pinned comment's page loads, the progress dialog is shown and
                    // isPage is cleared at once.
                    vm.getOnGotoPinnedChat(it.uniqueId)
                    binding.isPage = false
                    caProgress.show()
                }
            }
        }

        vm.peldavikComments.observe(this) {
            if (it != null) {
                // An empty list is ignored, so an empty emission never wipes comments already
                // held.
                if (it.isNotEmpty()) {
                    commentsList.clear()
                    commentsList.addAll(it)
                }
            }
        }

        vm.messageSent.observe(this) {

            if (it) {

                // The input is cleared one second after a successful send, not at once.
                handler.postDelayed({
                    binding.etMessage.setText("")
                }, 1000)
            }
        }

        vm.errorMessage.observe(this) {
            if (it != null)
                Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
        }

        vm.chatRoom.observe(this) { }

        vm.isRoomPinned().observe(this) {

            isChatroomPinned = it
        }

        vm.deletePinRoomSuccess.observe(this) {
            // The room is cleared only after the pin deletion succeeds, and the current pinnedChat
            // is passed along.
            if (it) vm.clearChatRoom(room, pinnedChat)
        }

        vm.isLoading().observe(this) {
            // A null value leaves isPageLoading unchanged.
            if (it != null) isPageLoading = it
        }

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

                // Posts a refresh to MainActivity with a reason string naming this screen and the
                // action.
                EventBus.getDefault()
                    .post(MainActivity.NeedRefresh(false, "$localClassName clear room"))
            }
        }

        vm.onSendingComment.observe(this) {
            if (it != null) {

                if (it.type == PeldavikComment.Type.CUSTOM) {
                    // CUSTOM comments carry a "[ID:<uniqueId>]" marker in their text. It is
                    // stripped before display, so a uniqueId of "abc" removes exactly "[ID:abc]"
                    // and leaves the rest of the text intact.
                    val data = "[ID:${it.uniqueId}]"
                    if (it.text.contains(data)) {
                        val text = it.text.replace(data, "")
                        it.text = text
                    }
                    mAdapter.addOrUpdate(it)
                } else mAdapter.addOrUpdate(it)

                // Scrolls to the last entry of commentsList. The comment being sent has only been
                // added to the adapter here; it joins commentsList once it succeeds.
                mLayoutManager.scrollToPositionWithOffset(
                    mAdapter.getPosition(commentsList.last()),
                    0
                )
                binding.bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        vm.downloadProgress.observe(this) {
            if (it != null) {

                // The holder is null when the row is off screen. None of the type checks then
                // match, so no progress is drawn.
                val adapter = findViewById<RecyclerView>(R.id.rv_chat_room).findViewHolderForAdapterPosition(
                    mAdapter.getPosition(
                        it
                    )
                )

                if (adapter is HolderBerkas) {
                    val binding = adapter.binding
                    binding.isUploading = false
                    // downloading and downloaded are mutually exclusive. Exactly 100 means
                    // finished, and any other value means still in progress.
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
                    // At 100 the media comment is rebound through the adapter so the row shows the
                    // finished file instead of progress.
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

                    // Audio duration is read only once the download reaches 100.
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

        vm.notifyItemChanged.observe(this) {
            mAdapter.addOrUpdate(it)
        }

        vm.onUpdateCommentProgress.observe(this) {
            if (it != null) {

                when (it.type) {
                    PeldavikComment.Type.IMAGE, PeldavikComment.Type.VIDEO -> {
                        // findViewHolderForAdapterPosition returns null for rows not currently
                        // laid out, and the update is skipped in that case.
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

        vm.onSuccessSendComment.observe(this) {
            if (it != null) {

                // Pending mentions are dropped whether sending succeeds or fails.
                mentionUser.clear()

                // Only confirmed comments are appended to commentsList. A failed one is just
                // updated in the adapter.
                commentsList.add(it)
                mAdapter.addOrUpdate(it)

                val position = mAdapter.getPosition(it)
                mLayoutManager.scrollToPositionWithOffset(position, 0)

                EventBus.getDefault()
                    .post(MainActivity.NeedRefresh(false, "$localClassName message sent"))
            }
        }

        vm.onFailedSendComment.observe(this) {
            if (it != null) {

                mentionUser.clear()
                mAdapter.addOrUpdate(it)
            }
        }

        vm.setChatRoom.observe(this) {
            // The timer and tracking event run even when the emitted room is null.
            if (it != null) roomEventHandler.setChatRoom(it)

            TimerImpl().startTimer()
            // act2 records the chat category. act3 is the room name, except for personal chats,
            // where the room id is used.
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

        vm.roomData.observe(this) {
            if (it != null) {

                room = it
                Glide.with(this).load(it.avatarUrl).circleCrop().into(binding.avatar)
                binding.room = room
            }
        }

        vm.commentList.observe(this) {

            if (it != null) {

                // A full comment load replaces both commentsList and the adapter data, then runs
                // auto-download checks and marks the latest comment as read.
                commentsList.clear()
                commentsList.addAll(it)
                mAdapter.setData(it)

                checkAutoDownload(it)
                notifyLatestRead()

            }
        }

        vm.onCommentDeleted.observe(this) {
            if (it != null) {

                // Deleted comments are removed from the adapter one by one, but they stay in
                // commentsList.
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

        vm.openBerkasFile.observe(this) {
            if (it != null) {
                try {
                    FileOpen.openFile(this, it)
                } catch (e: Exception) {
                    // Only a missing handler app produces a message. Any other exception from
                    // opening the file is dropped without feedback.
                    if (e is ActivityNotFoundException) Snackbar.make(
                        binding.root,
                        getString(R.string.chatroom_no_app_to_open_file),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        }

        vm.uploadCanceled.observe(this) {
            if (it != null) {

                // The media holder's upload state is reset before the comment is removed from the
                // adapter.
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

            // Only the upload flag is cleared here, and download progress fields are left as they
            // were.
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

        vm.downloadFailed.observe(this) {
            if (it != null) {
                val adapter = findViewById<RecyclerView>(R.id.rv_chat_room).findViewHolderForAdapterPosition(
                    mAdapter.getPosition(
                        it
                    )
                )

                // A failed audio download resets playback and shows the full duration again.
                if (adapter is HolderAudio) {

                    val binding = adapter.binding
                    binding.isUploading = false
                    binding.buffering = false
                    binding.isPlaying = false
                    binding.seekProgress = 0
                    // Formats audioDuration as mm:ss, with seconds taken as the remainder after
                    // whole minutes. For example, 125000 ms gives 2 minutes and 125 - 120 = 5
                    // seconds, so "02:05".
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

                    // A failed file download returns the row to the not-downloaded state with zero
                    // progress.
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

        vm.openRoom.observe(this) {
            // Opening another room starts a new ChatRoomActivity with the same target email, and
            // that activity replaces the shared room when its data arrives.
            if (it != null) startActivity<ChatRoomActivity>(
                "room" to it,
                "target_email" to targetEmail
            )
        }

    }

}
