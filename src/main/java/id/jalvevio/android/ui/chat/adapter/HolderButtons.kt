/*
 * Binds a chat comment that may carry buttons into a RecyclerView row, using the outgoing
 * (layoutTo) or incoming (layoutFrom) bubble depending on whether the comment is the user's own.
 * bind fills the data-binding variables and the time text, then rebuilds the button row from the
 * "buttons" array in the comment's extra payload, giving each ButtonView the adapter listener.
 * getItemDetails reads the comment stored by bind as the SelectionTracker key. setNeedToShowDate
 * is set apart from bind.
 */
package id.jalvevio.android.ui.chat.adapter

import android.os.Build
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import com.github.marlonlom.utilities.timeago.TimeAgoMessages
import com.google.gson.Gson
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ChatItemButtonBinding
import id.jalvevio.android.ui.BindingViewHolder
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.utils.DateUtil
import id.jalvevio.domain.models.chat.Button
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

class HolderButtons(val view: View) : BindingViewHolder<ChatItemButtonBinding>(view) {

    private val gson = Gson()
    fun bind(
        chatRoomActivity: ChatRoomActivity,
        data: PeldavikComment,
        tracker: SelectionTracker<PeldavikComment>,
        listener: ChatRoomAdapter.Listener
    ) {
        // Selection state goes into the binding variable and also into layout.isSelected, so the
        // row's selected view state matches the tracker.
        val isSelected = tracker.isSelected(data)
        val isForwarded = data.extras.optBoolean("is_forwarded", false)
        // From API 24 the configuration holds a locale list and the first entry is used; older
        // versions only have the single locale field.
        val locale = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> binding.root.context.resources.configuration.locales[0]
            else -> binding.root.context.resources.configuration.locale
        }
        val timeAgoMessages = TimeAgoMessages.Builder().withLocale(locale).build()
        binding.comment = data
        binding.room = ChatRoomActivity.room
        binding.selected = isSelected
        binding.forwarded = isForwarded
        binding.layout.isSelected = isSelected

        // The time text and the buttons container both come from the same bubble layout that
        // isMyComment picks.
        val timeTextView =
            (if (data.isMyComment) binding.layoutTo.chatTime else binding.layoutFrom.chatTime)


        binding.dateOfMessage.text = DateUtil().toFullDateNewDesign(data.time, data.time.time)
        // state -1 marks a comment that failed to send
        val timeString = when {
            data.state == -1 -> binding.root.context.getString(R.string.txt_failed)
            else -> DateUtil().getTimeStringFromDate(data.time)
        }
        timeTextView.text = timeString



        val buttonsContainer =
            (if (data.isMyComment) binding.layoutTo.buttonsContainer else binding.layoutFrom.buttonsContainer)
        // The container is hidden first, so a reused row that showed buttons before stays hidden
        // when this comment has no payload or no "buttons" array.
        buttonsContainer.visibility = LinearLayout.GONE


        // A null payload returns here, so the click handlers and text sizes below are set only for
        // comments that have one.
        val extraPayload = data.extraPayload ?: return
        JSONObject(extraPayload).let {
            val buttonsArray = it.optJSONArray("buttons")
            if (buttonsArray != null) {
                // This clears buttons left from an earlier bind of this reused holder before the
                // new ones are added.
                buttonsContainer.removeAllViews()

                val buttonsList = arrayListOf<ButtonView>()
                for (i in 0 until buttonsArray.length()) {
                    // Each element is parsed again from its string form. A missing label or
                    // postback_text falls back to "Button", and a missing type or payload to an
                    // empty string, so {"label":"Yes"} gives label "Yes" and postback "Button".
                    val jsonButton = JSONObject(buttonsArray[i].toString())
                    val button = Button(
                        jsonButton.optString("label", "Button"),
                        jsonButton.optString("postback_text", "Button"),
                        jsonButton.optString("type"),
                        jsonButton.optString("payload")
                    )

                    val btnView = ButtonView(buttonsContainer.context, data, button, listener).apply {
                        chatRoomActivity.setTextSize(listOf(this.buttonView))
                    }

                    buttonsList.add(btnView)

                }

                buttonsList.forEach {
                    buttonsContainer.addView(it)
                }

                // The container is shown whenever the array exists, even if it is empty.
                buttonsContainer.visibility = LinearLayout.VISIBLE
            }
        }

        // Avatar taps and sender-name taps both pass the bound comment to the listener.
        binding.imgChatAvatar.onClick { listener.onAvatarClick(data) }
        binding.layoutFrom.viewSender.onClick { listener.onBubbleNameClick(data) }

        // Text size is applied to both bubble layouts, whichever one this comment uses.
        chatRoomActivity.setTextSize(
            listOf(
                binding.layoutTo.chatText,
                binding.layoutTo.tvPhonenumber,
                binding.layoutTo.tvSender,
                binding.layoutTo.chatText
            )
        )
        chatRoomActivity.setTextSize(
            listOf(
                binding.layoutFrom.chatText,
                binding.layoutFrom.tvPhonenumber,
                binding.layoutFrom.tvSender,
                binding.layoutFrom.chatText
            )
        )
    }

    fun getItemDetails(): ItemDetailsLookup.ItemDetails<PeldavikComment> =
        object : ItemDetailsLookup.ItemDetails<PeldavikComment>() {
            // This is the comment from the last bind, or null if bind has not run yet.
            override fun getSelectionKey(): PeldavikComment? = binding.comment
            // adapterPosition is RecyclerView.NO_POSITION while the holder is not tied to an
            // adapter item.
            override fun getPosition(): Int = adapterPosition
        }

    fun setNeedToShowDate(show: Boolean) {
        // Only the showDate binding variable changes here, and bind never sets it, so the caller
        // must set it for each row.
        binding.showDate = show
    }
}
