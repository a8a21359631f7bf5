/*
 * Binds a chat bubble whose body always shows a fixed "no template" string instead of the
 * comment's own text, on either the outgoing or the incoming side of the layout. Selection state
 * comes from a SelectionTracker keyed by the comment object, and getItemDetails returns that same
 * comment as the key so lookups match. Incoming bubbles send avatar and sender-name taps to the
 * listener. Both sides get mention and URL autolinking whose taps also go to the listener, using
 * the room and member list read from static fields on ChatRoomActivity at bind time.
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

class HolderNoTemplate(
    private val view: View,
    private val listener: ChatRoomAdapter.Listener
) : BindingViewHolder<ChatItemTextBinding>(view) {

    /**
     * bind never sets this flag, so the caller must set it for each bound item, or a recycled
     * holder keeps the previous item's value.
     */
    fun setNeedToShowDate(showDate: Boolean) {
        binding.showDate = showDate
    }

    fun bind(
        data: PeldavikComment,
        tracker: SelectionTracker<PeldavikComment>,
        chatRoomActivity: ChatRoomActivity
    ) {
        // The lookup uses the comment object as the key, the same key getItemDetails reports.
        val isSelected = tracker.isSelected(data)
        val extras = data.extras ?: null

        binding.layoutText.isSelected = isSelected
        binding.selected = isSelected
        binding.comment = data
        binding.room = ChatRoomActivity.room
        // This is null when the comment has no extras; when extras exist but lack the is_forwarded
        // key, it reads as false.
        binding.forwarded = extras?.optBoolean("is_forwarded", false)
        binding.dateOfMessage.text = DateUtil().toFullDateNewDesign(data.time, data.time.time)
        // state 5 marks a message that failed to send
        binding.chattime = if (data.state == 5) {
            "gagal"

        } else {
            DateUtil().getTimeStringFromDate(data.time)
        }

        // Only the text view on the sender's side receives the fixed string; the other side's text
        // is not changed here.
        if (data.isMyComment) {
            binding.textTo.chatText.apply {
                setupMentionUrl(this)
                binding.textTo.chatText.text =
                    binding.root.context.getString(R.string.no_template)
            }
        } else {
            // Click handlers are attached only for incoming messages; tapping either the sender
            // name or the phone number calls onBubbleNameClick.
            binding.imgChatAvatar.onClick {
                listener.onAvatarClick(data)
            }
            binding.textFrom.tvSender.onClick {
                listener.onBubbleNameClick(data)
            }
            binding.textFrom.tvPhonenumber.onClick {
                listener.onBubbleNameClick(data)
            }

            binding.textFrom.chatText.apply {
                setupMentionUrl(this)
                binding.textFrom.chatText.text =
                    binding.root.context.getString(R.string.no_template)
            }
        }
        // Text size is applied to the views of both sides on every bind, whichever side is shown.
        chatRoomActivity.apply {
            this@HolderNoTemplate.binding.textFrom.also {
                setTextSize(listOf(it.chatText, it.tvSender, it.tvPhonenumber))
                setTextSize(listOf(this@HolderNoTemplate.binding.textTo.chatText))
            }
        }
    }

    /**
     * The key is read from binding.comment when called, so it reflects the comment last bound;
     * adapterPosition is NO_POSITION (-1) when the holder is not tied to an adapter position.
     */
    fun getItemDetails(): ItemDetailsLookup.ItemDetails<PeldavikComment> =
        object : ItemDetailsLookup.ItemDetails<PeldavikComment>() {
            override fun getSelectionKey(): PeldavikComment? = binding.comment
            override fun getPosition(): Int = adapterPosition
        }

    /**
     * Sets the mention color and room members, then the mention and URL modes, then a tap handler.
     */
    private fun setupMentionUrl(textMessage: AutoLinkTextView) {
        textMessage.apply {
            setMentionModeColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.colorAccentBlue
                )
            )
            //Set participant before add automode for mention
            setRoomMember(ChatRoomActivity.roomMember)
            addAutoLinkMode(MODE_MENTION, MODE_URL)
            onAutoLinkClick {
                // Mentions are passed on exactly as matched; every other link is treated as a URL
                // and trimmed of surrounding whitespace.
                if (it.mode == MODE_MENTION) listener.onMentionClick(it.originalText)
                else listener.onLinkClick(it.originalText.trim())
            }
        }
    }
}
