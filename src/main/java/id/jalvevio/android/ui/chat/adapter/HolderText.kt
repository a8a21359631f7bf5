/*
 * Binds a text chat message to a recycler row by setting data-binding variables for selection,
 * room, forwarded flag, full date and a time or failure label. Both directions get mention and URL
 * linking on their bubble text, and incoming messages also route avatar and sender taps to the
 * listener passed to bind. Link taps go to the constructor's listener instead. getItemDetails
 * reads the comment stored by bind, so bind must run first.
 */
package id.jalvevio.android.ui.chat.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ChatItemTextBinding
import id.jalvevio.android.ui.BindingViewHolder
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.utils.DateUtil
import id.jalvevio.android.utils.autolink.AutoLinkTextView
import id.jalvevio.android.utils.autolink.MODE_MENTION
import id.jalvevio.android.utils.autolink.MODE_URL
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

class HolderText(val view: View, private val listener: ChatRoomAdapter.Listener) : BindingViewHolder<ChatItemTextBinding>(view) {

    fun bind(
        data: PeldavikComment,
        tracker: SelectionTracker<PeldavikComment>,
        listener: ChatRoomAdapter.Listener,
        chatRoomActivity: ChatRoomActivity
    ) {
        var isSelected = tracker.isSelected(data)

        val extras: JSONObject? = data.extras
        binding.layoutText.isSelected = isSelected
        binding.selected = isSelected
        binding.comment = data
        binding.room = ChatRoomActivity.room
        // Null when the comment has no extras; otherwise a missing flag reads as false.
        binding.forwarded = extras?.optBoolean("is_forwarded", false)
        binding.dateOfMessage.text = DateUtil().toFullDateNewDesign(data.time,data.time.time)
        // Overwrites the tracker-based value set above, so the layout's selected state follows
        // isHighlighted while binding.selected keeps the tracker's state.
        binding.layoutText.isSelected = data.isHighlighted
        // A state of 5 shows the failed-text string in place of the message time.
        binding.chattime = if (data.state == 5) {
            binding.root.context.getString(R.string.txt_failed)
        } else {
            DateUtil().getTimeStringFromDate(data.time)
        }

        if (data.isMyComment) {
            setupMentionUrl(binding.textTo.chatText)
        } else {
            binding.imgChatAvatar.onClick { listener.onAvatarClick(data) }
            binding.textFrom.tvSender.onClick { listener.onBubbleNameClick(data) }
            binding.textFrom.tvPhonenumber.onClick { listener.onBubbleNameClick(data) }
            setupMentionUrl(binding.textFrom.chatText)
        }
        // Both bubbles' text views are resized whatever the message direction, since either may be
        // the visible one.
        chatRoomActivity.setTextSize(listOf(binding.textFrom.chatText, binding.textFrom.tvSender, binding.textFrom.tvPhonenumber))
        chatRoomActivity.setTextSize(listOf(binding.textTo.chatText))
    }

    fun setNeedToShowDate(showDate: Boolean) {
        binding.showDate = showDate
    }

    fun getItemDetails(): ItemDetailsLookup.ItemDetails<PeldavikComment> = object : ItemDetailsLookup.ItemDetails<PeldavikComment>() {
        // Returns null if bind has not yet stored a comment in the binding.
        override fun getSelectionKey(): PeldavikComment? = binding.comment
        override fun getPosition(): Int = adapterPosition
    }

    private fun setupMentionUrl(textView: AutoLinkTextView) {
        textView.setMentionModeColor(ContextCompat.getColor(binding.root.context, R.color.colorAccentBlue))
        textView.setRoomMember(ChatRoomActivity.roomMember)
        textView.addAutoLinkMode(MODE_MENTION, MODE_URL)
        // Mentions pass the matched text as is, while URLs are trimmed of surrounding whitespace
        // before reaching the listener.
        textView.onAutoLinkClick {
            if (it.mode == MODE_MENTION) {
                listener.onMentionClick(it.originalText)
            } else {
                listener.onLinkClick(it.originalText.trim())
            }
        }
    }
}
