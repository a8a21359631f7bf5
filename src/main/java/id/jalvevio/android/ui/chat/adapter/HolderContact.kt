/*
 * Binds a chat comment that carries a shared contact into a list row and exposes that row to a
 * RecyclerView selection tracker. bind fills the data-binding fields, picks the outgoing or
 * incoming bubble from isMyComment and wires click callbacks to the adapter listener.
 * setNeedToShowDate toggles the date header on its own. getItemDetails reads back the comment
 * stored by bind, so bind must run first for the selection key to match the shown item.
 */
package id.jalvevio.android.ui.chat.adapter

import android.view.View
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ChatItemContactBinding
import id.jalvevio.android.ui.BindingViewHolder
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.utils.DateUtil
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

class HolderContact(val view: View) : BindingViewHolder<ChatItemContactBinding>(view) {

    fun bind(data: PeldavikComment, tracker: SelectionTracker<PeldavikComment>, listener: ChatRoomAdapter.Listener, chatRoomActivity: ChatRoomActivity) {

        binding.room = ChatRoomActivity.room
        // Selection is looked up by the comment object itself, the same key getItemDetails
        // returns.
        val selected = tracker.isSelected(data)

        val extras = data.extras
        // A null payload leaves the contact name null; malformed payload text makes JSONObject
        // throw here.
        val extraPayload = if (data.extraPayload != null) {
            JSONObject(data.extraPayload!!)
        } else {
            null
        }

        binding.layoutContact.isSelected = selected
        binding.selected = selected

        binding.layoutContact.isSelected = data.isHighlighted
        binding.comment = data

        // Null when extras is null, false when the key is absent.
        binding.forwarded = extras?.optBoolean("is_forwarded", false)

        binding.dateOfMessage.text = DateUtil().toFullDateNewDesign(data.time, data.time.time)

        // A comment with state 5 shows the failed string in place of its time.
        binding.chattime = if (data.state == 5) {
            val context = binding.root.context
            context.getString(R.string.txt_failed)
        } else {
            DateUtil().getTimeStringFromDate(data.time)
        }

        with(binding) {
            // Only the bubble matching the sender gets the name; a payload without "name" gives an
            // empty string.
            if (data.isMyComment) binding.contactTo.chatText.text = extraPayload?.optString("name", "")
            else contactFrom.chatText.text = extraPayload?.optString("name", "")
            // Both bubbles get handlers whichever one is visible.
            contactTo.tvSendMessage.onClick { listener.onSendSms(data.contact.value) }
            contactFrom.tvSendMessage.onClick { listener.onSendSms(data.contact.value) }
            contactTo.tvPhonenumber.onClick { listener.onBubbleNameClick(data) }
            contactTo.tvSender.onClick { listener.onBubbleNameClick(data) }
            contactFrom.tvPhonenumber.onClick { listener.onBubbleNameClick(data) }
            contactFrom.tvSender.onClick { listener.onBubbleNameClick(data) }
            imgChatAvatar.onClick { listener.onAvatarClick(data) }

            // Text size goes to all eight text views of both bubbles.
            chatRoomActivity.setTextSize(listOf(
                    contactTo.chatText,
                    contactTo.tvSendMessage,
                    contactTo.tvPhonenumber,
                    contactTo.tvSender,

                    contactFrom.chatText,
                    contactFrom.tvSendMessage,
                    contactFrom.tvPhonenumber,
                    contactFrom.tvSender
            ))
        }

    }

    fun setNeedToShowDate(showDate: Boolean) {
        binding.showDate = showDate

    }

    fun getItemDetails(): ItemDetailsLookup.ItemDetails<PeldavikComment> {
        return object : ItemDetailsLookup.ItemDetails<PeldavikComment>() {

            override fun getSelectionKey(): PeldavikComment? {
                return binding.comment
            }

            override fun getPosition(): Int {
                // adapterPosition can be RecyclerView.NO_POSITION while the holder is not bound to
                // the adapter.
                return adapterPosition
            }

        }
    }

}
