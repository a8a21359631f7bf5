/*
 * Binds a chat message that holds a horizontal set of cards. The header, selection and time steps
 * match the card holder: selection state, forwarded flag, date text, and a time label or the
 * failed text. Then it parses the cards array in the comment's extraPayload. Each card becomes a
 * Carousel.CarouselItem with a default action and buttons, is wrapped in a CarouselItemView and is
 * added to the cards container. getItemDetails gives the tracker the comment set by bind, and
 * setNeedToShowDate sets the date header flag apart from bind.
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
import id.jalvevio.android.databinding.ChatItemCarouselBinding
import id.jalvevio.android.ui.BindingViewHolder
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.utils.DateUtil
import id.jalvevio.domain.models.chat.Button
import id.jalvevio.domain.models.chat.Carousel
import id.jalvevio.domain.models.chat.DefaultAction

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

class HolderCarouselFrom(val view: View, private val chatRoomActivity: ChatRoomActivity) : BindingViewHolder<ChatItemCarouselBinding>(view) {
    private val gson = Gson()

    fun bind(peldavikChatRoom: PeldavikChatRoom, data: PeldavikComment, tracker: SelectionTracker<PeldavikComment>, listener: ChatRoomAdapter.Listener) {
        // The tracker is queried on every bind because recycled holders must drop the selection
        // state of the comment they held before.
        val selected = tracker.isSelected(data)
        val lang = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.root.context.resources.configuration.locales[0]
        } else {
            binding.root.context.resources.configuration.locale
        }
        TimeAgoMessages.Builder().withLocale(lang).build()
        binding.comment = data
        // With no extras this is null; with extras but no is_forwarded key it is false.
        binding.forwarded = data.extras?.optBoolean("is_forwarded", false)
        binding.dateOfMessage.text = DateUtil().toFullDateNewDesign(data.time, data.time.time)
        // State 5 replaces the time with the failed string.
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

        // Cards are cleared before parsing, so a recycled holder never keeps the cards of the
        // previous comment, even when parsing later throws or the new payload has no cards.
        binding.cardsContainer.removeAllViews()
        val extraPayload = data.extraPayload
        // JSONObject throws on a payload that is not a JSON object; a missing or non-array cards
        // key gives null and leaves the container empty.
        val cardsJson = JSONObject(extraPayload).optJSONArray("cards")
        if (cardsJson != null) {
            for (index in 0 until cardsJson.length()) {
                // Each card is re-parsed from its string form, so an element that is not a JSON
                // object throws and stops the cards after it from being added.
                val cardJson = JSONObject(cardsJson.get(index).toString())
                // A card without a default_action object gets one whose type, postback_text and
                // payload are empty strings.
                val defaultAction = cardJson.optJSONObject("default_action")?.let {
                    // Inside an existing default_action, each missing field becomes an empty
                    // string.
                    val type = it.optString("type")
                    val postbackText = it.optString("postback_text")
                    val payload = it.optString("payload")
                    DefaultAction(type, postbackText, payload)
                } ?: DefaultAction("", "", "")
                // Buttons are collected per card, so each CarouselItem gets only its own list.
                val buttons = mutableListOf<Button>()
                val jsonButtons = cardJson.optJSONArray("buttons")
                if (jsonButtons != null) {
                    for (i in 0 until jsonButtons.length()) {
                        val buttonChatJson = jsonButtons.get(i).toString()
                        val jsonButton = JSONObject(buttonChatJson)
                        // Missing label or postback_text default to "Button", and type and payload
                        // to ""; for example {"label":"Buy"} gives Button("Buy", "Button", "",
                        // "").
                        val label = jsonButton.optString("label", "Button")
                        val postBackText = jsonButton.optString("postback_text", "Button")
                        val type = jsonButton.optString("type")
                        val payload = jsonButton.optString("payload")
                        buttons.add(Button(label, postBackText, type, payload))
                    }
                }
                // Absent image, title or description become empty strings.
                val imageUrl = cardJson.optString("image")
                val title = cardJson.optString("title")
                val description = cardJson.optString("description")
                val carouselItem = Carousel.CarouselItem(imageUrl, title, description, defaultAction, buttons)


                // The item view gets the whole comment and the listener along with its own card.
                val carItem = CarouselItemView(binding.root.context, data, carouselItem, listener)
                // Text size is applied to each card's title and description as it is added; unlike
                // the card holder, no other views are resized here.
                chatRoomActivity.setTextSize(listOf(carItem.title, carItem.description))
                binding.cardsContainer.addView(carItem)
            }
        }
    }

    /**
     * The selection key is whichever comment bind last stored, null before the first bind, and the
     * position is the holder's adapter position.
     */
    fun getItemDetails(): ItemDetailsLookup.ItemDetails<PeldavikComment> {
        return object : ItemDetailsLookup.ItemDetails<PeldavikComment>() {
            override fun getSelectionKey(): PeldavikComment? = binding.comment

            override fun getPosition(): Int = adapterPosition
        }
    }

    /**
     * Bind leaves showDate untouched, so the caller sets it for each bound item; otherwise a
     * recycled holder keeps the old value.
     */
    fun setNeedToShowDate(showDate: Boolean) {
        binding.showDate = showDate
    }

}
