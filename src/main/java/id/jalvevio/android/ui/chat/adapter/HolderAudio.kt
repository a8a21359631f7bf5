/*
 * Binds one audio chat message to a data-bound row, choosing the outgoing views (audioTo,
 * audioUpload) or the incoming ones (audioFrom, audioUploadFrom) by whether the comment is the
 * user's own. bind fills the binding variables from the comment, the selection tracker and the
 * local data store. It also wires the taps, which go to the adapter listener. getItemDetails gives
 * the selection library the comment last passed to bind, so bind must run before a selection key
 * is asked for.
 */
package id.jalvevio.android.ui.chat.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ChatItemAudioBinding
import id.jalvevio.android.ui.BindingViewHolder
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.utils.DateUtil
import id.jalvevio.android.utils.autolink.AutoLinkItem
import id.jalvevio.android.utils.autolink.AutoLinkTextView
import id.jalvevio.android.utils.autolink.MODE_MENTION
import id.jalvevio.android.utils.autolink.MODE_URL
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.util.concurrent.TimeUnit

/**
 * The constructor listener is used only by setupMentionUrl; inside bind, the listener parameter
 * shadows it for the click handlers.
 */
class HolderAudio(val view: View,
                  private val listener: ChatRoomAdapter.Listener
) : BindingViewHolder<ChatItemAudioBinding>(view){


    fun bind(
        data: PeldavikComment,
        tracker: SelectionTracker<PeldavikComment>,
        listener: ChatRoomAdapter.Listener,
        chatRoomActivity: ChatRoomActivity
    ) {
        // Room is read from a static on ChatRoomActivity at each bind, so rows show whatever room
        // is current when they are bound.
        binding.room = ChatRoomActivity.room
        val isSelected = tracker.isSelected(data)

        val extraData = if(data.extras!=null) data.extras else null
        binding.comment = data
        // forwarded stays null when the comment has no extras; otherwise it is the is_forwarded
        // flag, which falls back to false when the key is absent.
        binding.forwarded = extraData?.optBoolean("is_forwarded",false)
        binding.layoutAudio.isSelected = isSelected
        binding.selected = isSelected
        binding.myComment = data.isMyComment
        binding.date = DateUtil().toFullDateNewDesign(data.time, data.time.time)
        binding.progress = 0
        // Uploading shows only while the downloading flag is set and state is below 2.
        binding.isUploading = data.isDownloading && data.state < 2
        getAudioDuration(data)
        binding.dateOfMessage.text = DateUtil().toFullDateNewDesign(data.time, data.time.time)
        // A stored local path for this comment id marks both bubbles as downloaded, whichever side
        // is visible.
        val localPath = PeldavikCore.getDataStore().getLocalPath(data.id)
        binding.audioFrom.downloaded = localPath != null
        binding.audioTo.downloaded = localPath != null

        if (data.isMyComment) {
            binding.layoutAudio.isSelected = data.isHighlighted
            setupMentionUrl(binding.audioTo.textView16)
            setupMentionUrl(binding.audioTo.textView111)
            setupMentionUrl(binding.audioUpload.textView16)
            setupMentionUrl(binding.audioUpload.textView111)

            // State 5 replaces the time with the failed label.
            binding.audioTo.chatTime.text = if (data.state ==5) binding.root.context.getString(R.string.txt_failed) else DateUtil().getTimeStringFromDate(data.time)

            binding.audioTo.seekBar.isEnabled = false
            binding.audioTo.playBtn.onClick {
                // isSelected is captured at bind time, so while the row is selected play taps do
                // nothing until the row is bound again.
                if (!isSelected) {
                    listener.onAudioPlayPause(data)
                }
            }
        } else {
            binding.layoutAudio.isSelected = data.isHighlighted
            setupMentionUrl(binding.audioFrom.textView16)
            setupMentionUrl(binding.audioFrom.textView111)
            setupMentionUrl(binding.audioUploadFrom.textView16)
            setupMentionUrl(binding.audioUploadFrom.textView111)
            binding.audioFrom.chatTime.text = if (data.state ==5) binding.root.context.getString(R.string.txt_failed) else DateUtil().getTimeStringFromDate(data.time)

            binding.audioFrom.seekBar.isEnabled = false
            binding.audioFrom.playBtn.onClick {
                if (!isSelected) {
                    listener.onAudioPlayPause(data)
                }
            }
        }

        // Only the outgoing upload overlay gets an abort handler; a state of 2 or more cancels a
        // download, a lower state cancels an upload.
        binding.audioUpload.btnAbort.onClick {
            if (data.state >= 2) {
                listener.onCancelDownload(data)
            } else {
                listener.onCancelUpload(data)
            }
        }

        binding.imgChatAvatar.onClick {
            listener.onAvatarClick(data)
        }

        binding.audioFrom.tvPhonenumber.onClick {
            listener.onBubbleNameClick(data)
        }

        binding.audioFrom.tvSender.onClick {
            listener.onBubbleNameClick(data)
        }

        chatRoomActivity.setTextSize(listOf(binding.audioFrom.tvPhonenumber,binding.audioFrom.tvSender))
        chatRoomActivity.setTextSize(emptyList())

    }

    fun getAudioDuration(data: PeldavikComment) {
        // Minutes come first, and the leftover seconds are total seconds minus whole minutes. For
        // example, 125000 ms gives 2 and 125 − 120 = 5, so "02:05". Minutes are not wrapped at 60,
        // so 3725000 ms gives "62:05".
        binding.timer = String.format("%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(data.audioDuration),
            TimeUnit.MILLISECONDS.toSeconds(data.audioDuration) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(data.audioDuration)
            ))
    }

    fun getItemDetails(): ItemDetailsLookup.ItemDetails<PeldavikComment> =
        object : ItemDetailsLookup.ItemDetails<PeldavikComment>() {
            override fun getSelectionKey(): PeldavikComment? =
                binding.comment

            // adapterPosition can be RecyclerView's NO_POSITION (−1) while the holder is not bound
            // to an adapter item.
            override fun getPosition(): Int =
                adapterPosition
        }

    /**
     * Set by the adapter apart from bind, so a row that is reused keeps its last value until this
     * is called again.
     */
    fun setNeedToShowDate(show: Boolean){
        binding.showDate = show
    }

    /**
     * The room member list is copied in when this runs; mention taps pass the raw matched text,
     * while URL taps pass it trimmed of whitespace.
     */
    private fun setupMentionUrl(textView: AutoLinkTextView) {
        textView.setMentionModeColor(ContextCompat.getColor(binding.root.context, R.color.colorAccentBlue))
        textView.setRoomMember(ChatRoomActivity.roomMember)
        textView.addAutoLinkMode(
            MODE_MENTION,
            MODE_URL
        )
        textView.onAutoLinkClick { autoLink: AutoLinkItem ->
            if (autoLink.mode == MODE_MENTION) {
                listener.onMentionClick(autoLink.originalText)
            } else {
                listener.onLinkClick(autoLink.originalText.trim())
            }
        }
    }
}
