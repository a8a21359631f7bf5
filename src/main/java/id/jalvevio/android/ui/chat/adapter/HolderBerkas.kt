/*
 * Binds a file-attachment chat message to a data-bound row. It picks the sender or receiver
 * sub-layouts depending on whether the comment is the user's own. bind fills the binding from the
 * comment's extras, state, time and local download path, sets up mention and URL links on the text
 * views, and routes clicks to the adapter listener. getItemDetails gives the selection tracker the
 * bound comment as its key, so bind must run before selection can see this row. The room and its
 * members come from static fields on ChatRoomActivity.
 */
package id.jalvevio.android.ui.chat.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.android.R
import id.jalvevio.android.ui.BindingViewHolder
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.databinding.ChatItemBerkasBinding
import id.jalvevio.android.utils.DateUtil
import id.jalvevio.android.utils.TextUtils
import id.jalvevio.android.utils.autolink.AutoLinkTextView
import id.jalvevio.android.utils.autolink.MODE_MENTION
import id.jalvevio.android.utils.autolink.MODE_URL
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

/**
 * The constructor listener serves only the link clicks in setupMentionUrl; bind wires its other
 * click handlers through its own listener parameter.
 */
class HolderBerkas(
    val view: View,
    private val listener: ChatRoomAdapter.Listener
) : BindingViewHolder<ChatItemBerkasBinding>(view) {

    fun bind(
        data: PeldavikComment,
        tracker: SelectionTracker<PeldavikComment>,
        listener: ChatRoomAdapter.Listener,
        chatRoomActivity: ChatRoomActivity
    ) {
        binding.room = ChatRoomActivity.room
        // A selected row ignores taps on its root, so tapping during selection never opens the
        // file.
        val selected = tracker.isSelected(data)
        var json: JSONObject? = null
        if (data.extraPayload != null) {
            // The parsed payload is not kept; the forwarded flag is read from extras only.
            JSONObject(data.extraPayload)
        }
        if (data.extras != null) {
            json = data.extras
        }
        var filename = data.attachmentName
        binding.comment = data
        // This is null when the comment has no extras, and false when extras lack the is_forwarded
        // key.
        binding.forwarded = json?.optBoolean("is_forwarded", false)
        binding.layoutBerkas.isSelected = selected
        binding.selected = selected
        binding.layoutBerkas.isSelected = data.isHighlighted
        binding.myComment = data.isMyComment
        binding.progress = 0
        // The progress state shows only while downloading with state below 2; for example, state 1
        // with isDownloading true gives true, and state 2 gives false.
        binding.isUploading = data.isDownloading && data.state < 2
        binding.dateOfMessage.text = DateUtil().toFullDateNewDesign(data.time, data.time.time)
        // State 5 replaces the clock time with the failed label.
        binding.chattime = if (data.state == 5) {
            binding.root.context.getString(R.string.txt_failed)
        } else {
            DateUtil().getTimeStringFromDate(data.time)
        }
        // The file counts as downloaded when the data store holds a local path for this comment
        // id.
        binding.downloaded = PeldavikCore.getDataStore().getLocalPath(data.id) != null
        binding.fileSize = TextUtils.getFileSize(data)

        if (data.isMyComment) {
            binding.berkasTo.textView16.setupMentionUrl()
            binding.berkasTo.textView111.setupMentionUrl()
            binding.berkasUpload.textView16.setupMentionUrl()
            binding.berkasUpload.textView111.setupMentionUrl()

            // The not-null assertion throws if the user's own attachment has no name. For
            // "report.final.pdf" the last dot is at index 12, giving "report.final"; "notes" has
            // no dot and stays whole.
            val posSeparator = filename!!.lastIndexOf(".")
            binding.filename =
                if (filename.contains(".")) filename.substring(0, posSeparator) else filename
            binding.extension = data.extension
        } else {
            binding.berkasFrom.textView16.setupMentionUrl()
            binding.berkasFrom.textView111.setupMentionUrl()
            binding.berkasUploadFrom.textView16.setupMentionUrl()
            binding.berkasUploadFrom.textView111.setupMentionUrl()
            // For others' messages, a null or blank name leaves filename and extension unset by
            // this call.
            filename?.let {
                if (it.isNotEmpty() && !it.isBlank()) {
                    val posSeparator = it.lastIndexOf(".")
                    binding.filename =
                        if (it.contains(".")) it.substring(0, posSeparator) else it
                    binding.extension = data.extension
                }
            }
        }

        binding.root.onClick { if (!selected) listener.onFileClick(data) }
        binding.berkasUpload.btnAbort.onClick {
            // State 2 or higher is treated as a download to cancel; anything lower is treated as
            // an upload.
            if (data.state >= 2) {
                listener.onCancelDownload(data)
            } else {
                listener.onCancelUpload(data)
            }
        }
        binding.imgChatAvatar.onClick { listener.onAvatarClick(data) }
        binding.berkasFrom.viewSender.onClick { listener.onBubbleNameClick(data) }
        // The sender bubble applies the chosen text size to the phone number, sender name and file
        // name; the own bubble applies it only to the file name.
        with(binding.berkasFrom) {
            chatRoomActivity.setTextSize(
                listOf(
                    tvPhonenumber,
                    tvSender,
                    tvFileName
                )
            )
        }
        with(binding.berkasTo) {
            chatRoomActivity.setTextSize(
                listOf(
                    tvFileName
                )
            )
        }
    }

    fun getItemDetails(): ItemDetailsLookup.ItemDetails<PeldavikComment> =
        object : ItemDetailsLookup.ItemDetails<PeldavikComment>() {
            // This returns null until bind has set the comment.
            override fun getSelectionKey(): PeldavikComment? = binding.comment
            override fun getPosition(): Int = adapterPosition
        }
    fun setNeedToShowDate(showDate: Boolean) {
        binding.showDate = showDate
    }

    /**
     * Mentions are coloured and resolved against the current room members. A mention click passes
     * the raw text, while a URL click passes it trimmed of surrounding whitespace.
     */
    private fun AutoLinkTextView.setupMentionUrl() {
        mentionModeColor = ContextCompat.getColor(binding.root.context, R.color.colorAccentBlue)
        roomMember = ChatRoomActivity.roomMember
        addAutoLinkMode(MODE_MENTION, MODE_URL)
        onAutoLinkClick {
            if (it.mode == MODE_MENTION) listener.onMentionClick(it.originalText)
            else listener.onLinkClick(it.originalText.trim())
        }
    }
}
