package id.jalvevio.android.ui.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import androidx.recyclerview.selection.Selection
import androidx.recyclerview.selection.SelectionTracker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.event.PeldavikCommentDeletedEvent
import com.peldavik.sdk.chat.core.presenter.PeldavikChatRoomEventHandler
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityChatRoomBinding
import id.jalvevio.android.ui.chat.adapter.ChatRoomAdapter
import id.jalvevio.android.ui.chat.mention.adapter.MentionAdapter
import id.jalvevio.android.ui.main.MainActivity
import id.jalvevio.android.ui.search.SearchActivity
import id.jalvevio.android.utils.ChatScrollListener
import id.jalvevio.android.utils.isContainsMention
import id.jalvevio.android.utils.renderMention
import id.jalvevio.android.utils.keyboard.OnKeyboardVisibilityListener
import id.jalvevio.android.utils.portsip.receiver.PortMessageReceiver
import id.jalvevio.data.utils.ChCrypto
import id.jalvevio.domain.event.NeedDeleteComments
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.internals.AnkoInternals
import org.json.JSONObject

class ChatRoomActivity : JalveVioActivity<ActivityChatRoomBinding>(),
    OnKeyboardVisibilityListener,
    ChatSelectionActionMode.ChatActionModeCallback,
    ChatRoomAdapter.Listener,
    ChatPanelListener,
    ChatScrollListener.Listener,
    PeldavikChatRoomEventHandler.StateListener,
    MentionAdapter.Listener,
    PortMessageReceiver.BroadcastListener {

    private var inReplyMode = false
    private var pinnedChat: PeldavikComment? = null
    private val selectedChat = arrayListOf<PeldavikComment>()
    private var selectedComment: PeldavikComment? = null
    internal lateinit var tracker: SelectionTracker<PeldavikComment>
    internal lateinit var mAdapter: ChatRoomAdapter

    internal fun showReply(comment: PeldavikComment) {
        // Comments at state 1 or below are treated as not yet sent and cannot be replied to; only
        // the snackbar is shown.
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

            // Reply mode is only toggled on when it is off, so replying while a reply is already
            // open swaps the placeholder instead of closing the layout.
            if (!inReplyMode) {
                toggleReplyLayout()
            }

            binding.bottomSheet.replyPlaceholder.comment = comment
            // A custom sticker and a reply whose extras carry type "sticker" both render the
            // placeholder as a sticker.
            binding.bottomSheet.replyPlaceholder.isSticker = isSticker || isReplySticker
            if (comment.isImage || comment.isVideo) {
                // A locally stored file wins over the remote attachment URL for the thumbnail.
                val localUri = PeldavikCore.getDataStore().getLocalPath(comment.id)
                val uri = when {
                    localUri != null -> Uri.fromFile(localUri).toString()
                    else -> {
                        if (comment.type == PeldavikComment.Type.REPLY) {
                            // For replies the attachment URL comes from the extras "url" key, or
                            // "" when that key is absent. This mutates the comment passed in
                            // before its attachmentUri is read.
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
                        // getJSONObject throws a JSONException when "content", "images" or "w300"
                        // is missing, so a sticker payload must carry that full path.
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
            // These mark the comment as the current reply target for the panel; the selection is
            // cleared again once that state is set.
            inReplyMode = true
            selectedComment = comment
            tracker.clearSelection()
        }
    }

    override fun onReply(comment: PeldavikComment) {
        showReply(comment)
    }

    override fun onCopy(comment: PeldavikComment) {
        tracker.clearSelection()
        val metaData = if (comment.extras != null) comment.extras else null
        // The copied text comes from the decrypted comment, not the raw one.
        val tempData = ChCrypto.aesDecrypt(comment)
        val copyMsg = when (comment.type) {
            PeldavikComment.Type.TEXT -> if (tempData.caption.isContainsMention()) tempData.caption.renderMention() else tempData.caption
            PeldavikComment.Type.REPLY -> {
                if (metaData != null) {
                    when {
                        // Reply caption order: empty when both the decrypted extras caption and
                        // the raw caption are empty, else the decrypted extras caption, else the
                        // decrypted caption. Mentions are rendered in each case. A reply without
                        // extras copies "".
                        tempData.extras.optString("caption", "").isEmpty() && comment.caption.isEmpty() -> ""
                        tempData.extras.optString("caption", "").isNotEmpty() -> if (tempData.extras.optString(
                                "caption",
                                ""
                            ).isContainsMention()
                        ) tempData.extras.optString("caption", "").renderMention() else tempData.extras.optString("caption", "")
                        else -> if (tempData.caption.isContainsMention()) tempData.caption.renderMention() else tempData.caption
                    }
                } else {
                    ""
                }
            }

            else -> if (tempData.caption.isContainsMention()) tempData.caption.renderMention() else tempData.caption
        }

        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The sender is used as the clip label.
        val clip = ClipData.newPlainText(tempData.sender, copyMsg)
        clipboard.setPrimaryClip(clip)
        Snackbar.make(binding.root, getString(R.string.chatroom_chat_copied), Snackbar.LENGTH_SHORT)
            .show()
    }

    override fun onPin(comment: PeldavikComment) {
        // Only one chat can be pinned at a time; a second pin shows the max-pinned message instead
        // of the dialog.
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

    override fun onDelete(comment: Selection<PeldavikComment>) {
        MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setMessage(getString(R.string.chatroom_delete_chat_confirmation))
            .setPositiveButton(
                getString(R.string.delete),
                object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        di.dismiss()
                        // The currently pinned chat is passed along with the selection to the
                        // delete call.
                        vm.multipleDeleteChat(comment, pinnedChat)
                        tracker.clearSelection()
                        caProgress.show(this@ChatRoomActivity,getString(R.string.progress_delete_message))
                    }
                })
            .setNegativeButton(getString(R.string.batal)) { di, _ -> di.dismiss() }
            .show()
    }

    override fun onForward(comments: Selection<PeldavikComment>) {
        // The limit and the forwarded list both come from selectedChat rather than the passed
        // selection. Up to 5 items go through; a sixth blocks forwarding.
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

    @Subscribe
    fun onNeedUpdate(event: NeedUpdateComments) {
        // Reloads the latest 20 comments of the room; withRemote is passed through from the event.
        vm.loadComments(room, 20, event.withRemote)
    }

    @Subscribe
    fun onNeedToDeleteItem(event: NeedDeleteComments) {
        event.comments.forEach {
            // Each listed comment is removed from the adapter, then the main screen is told to
            // refresh.
            mAdapter.remove(it)
        }
        EventBus.getDefault().post(MainActivity.NeedRefresh(false,"$localClassName delete msg"))
    }

    @Subscribe
    fun onMessageDeleted(event: PeldavikCommentDeletedEvent) {
        val comment = event.peldavikComment
        // Deletion events arrive for every room, so only ones matching this room are applied.
        if (comment.roomId == room.id) {
            mAdapter.remove(event.peldavikComment)
            EventBus.getDefault().post(MainActivity.NeedRefresh(false,"$localClassName delete msg"))
        }
    }

    companion object {
        /**
         * Kept in the companion object, so one room value is shared by every instance of this
         * activity. It starts as an empty PeldavikChatRoom.
         */
        private var room = PeldavikChatRoom()
    }
}
