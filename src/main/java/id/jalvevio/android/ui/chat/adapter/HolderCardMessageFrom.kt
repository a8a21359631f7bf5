/*
 * Binds one card-style chat message to its data-binding layout. It first sets the selection state,
 * forwarded flag, date header text and time label, then parses the comment's extraPayload JSON
 * into a Card. For each button in the card it adds one ButtonView to the buttons container.
 * getItemDetails hands the comment set by bind to the selection tracker, and setNeedToShowDate
 * sets the date header flag apart from bind.
 */
package id.jalvevio.android.ui.chat.adapter

import android.os.Build
import android.view.View

import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker

import com.github.marlonlom.utilities.timeago.TimeAgoMessages
import com.google.gson.Gson
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import id.jalvevio.android.R
import id.jalvevio.android.databinding.ChatItemCardFromBinding
import id.jalvevio.android.ui.BindingViewHolder
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.utils.DateUtil
import id.jalvevio.domain.models.chat.Button
import id.jalvevio.domain.models.chat.Card

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

class HolderCardMessageFrom(val view: View, private val chatRoomActivity: ChatRoomActivity) : BindingViewHolder<ChatItemCardFromBinding>(view) {
    private val gson = Gson()

    fun bind(peldavikChatRoom: PeldavikChatRoom, data: PeldavikComment, tracker: SelectionTracker<PeldavikComment>, listener: ChatRoomAdapter.Listener) {
        // Selection is read again on every bind, so a recycled holder shows the state of the
        // comment it now holds; one value drives both the layout's isSelected and the binding
        // variable.
        val selected = tracker.isSelected(data)
        val lang = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.root.context.resources.configuration.locales[0]
        } else {
            binding.root.context.resources.configuration.locale
        }
        TimeAgoMessages.Builder().withLocale(lang).build()
        binding.comment = data
        // This is null when the comment has no extras, and false when extras lack is_forwarded.
        binding.forwarded = data.extras?.optBoolean("is_forwarded", false)
        binding.dateOfMessage.text = DateUtil().toFullDateNewDesign(data.time, data.time.time)
        // A comment whose state is 5 shows the failed string in place of its time.
        binding.chatTime.text = if (data.state == 5) {
            binding.root.context.getString(R.string.txt_failed)
        } else {
            DateUtil().getTimeStringFromDate(data.time)
        }
        binding.layoutFrom.isSelected = selected
        binding.selected = selected
        binding.room = peldavikChatRoom
        binding.root.onClick {
            // No action on tap
        }

        val extraPayload = data.extraPayload
        // JSONObject throws JSONException when extraPayload is not a JSON object, which ends bind
        // before the card is set.
        val jsonCard = JSONObject(extraPayload)
        val buttons = mutableListOf<Button>()
        // A missing or non-array buttons key gives null, which leaves the card with no buttons.
        val jsonButtons = jsonCard.optJSONArray("buttons")
        if (jsonButtons != null) {
            for (i in 0 until jsonButtons.length()) {
                // Each element is re-parsed from its string form, so an element that is not a JSON
                // object throws here.
                val buttonChatJson = jsonButtons.get(i).toString()
                val jsonButton = JSONObject(buttonChatJson)
                // A missing label or postback_text falls back to "Button", while type and payload
                // fall back to empty strings; {"type":"link"} gives Button("Button", "Button",
                // "link", "").
                val label = jsonButton.optString("label", "Button")
                val postBackText = jsonButton.optString("postback_text", "Button")
                val type = jsonButton.optString("type")
                val payload = jsonButton.optString("payload")
                buttons.add(Button(label, postBackText, type, payload))
            }
        }
        // Absent card fields become empty strings, never null.
        val description = jsonCard.optString("description")
        val imageUrl = jsonCard.optString("image")
        val text = jsonCard.optString("text")
        val title = jsonCard.optString("title")
        val url = jsonCard.optString("url")

        val card = Card(buttons, description, imageUrl, text, title, url)

        binding.card = card

        val buttonsList = card.buttons
        // The holder is recycled, so without this clear the buttons of an earlier comment would
        // stay and the new ones would be added after them.
        binding.buttonsContainer.removeAllViews()
        for (button in buttonsList) {
            val btn = ButtonView(binding.root.context, data, button, listener)
            chatRoomActivity.setTextSize(listOf(btn.buttonView))
            binding.buttonsContainer.addView(btn)
        }
        chatRoomActivity.setTextSize(listOf(binding.cardTitle, binding.chatText))
    }

    /**
     * The key is the comment stored by bind, so it is null before the first bind. The position
     * comes from the holder's adapter position.
     */
    fun getItemDetails(): ItemDetailsLookup.ItemDetails<PeldavikComment> {
        return object : ItemDetailsLookup.ItemDetails<PeldavikComment>() {
            override fun getSelectionKey(): PeldavikComment? = binding.comment

            override fun getPosition(): Int = adapterPosition
        }
    }

    /**
     * Bind never sets showDate, so the caller must set it for each bound item or the last value
     * stays on the recycled holder.
     */
    fun setNeedToShowDate(showDate: Boolean) {
        binding.showDate = showDate
    }
}
