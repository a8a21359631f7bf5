/*
 * Binds a chat message that carries a shared location into a list row, showing a static map image,
 * the send time or a failure label, and selection state. bind reads coordinates and a map link
 * from the comment's JSON payload, builds a static map image URL and loads it with Glide into
 * either the outgoing or the incoming bubble. getItemDetails returns the comment that bind stored
 * in the binding as the selection key, so bind must run before selection can identify the row.
 * Tapping the row passes the map link to the listener unless the row is selected.
 */
package id.jalvevio.android.ui.chat.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ChatItemMapBinding
import id.jalvevio.android.ui.BindingViewHolder
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.utils.DateUtil
import id.jalvevio.android.utils.autolink.AutoLinkTextView
import id.jalvevio.android.utils.autolink.MODE_MENTION
import id.jalvevio.android.utils.autolink.MODE_URL
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

class HolderMap(val view: View, private val listener: ChatRoomAdapter.Listener) :
        BindingViewHolder<ChatItemMapBinding>(view) {

    /**
     * Inside this method, listener means the parameter, which shadows the constructor property;
     * setupMentionUrl still uses the property.
     */
    fun bind(data: PeldavikComment, tracker: SelectionTracker<PeldavikComment>, listener: ChatRoomAdapter.Listener, ctx: ChatRoomActivity) {
        val isChecked = tracker.isSelected(data)

        var jsonObjectExtras: JSONObject? = null
        if (data.extras != null)
            jsonObjectExtras = data.extras

        var payload: JSONObject? = null
        if (data.extraPayload != null) {
            payload = JSONObject(data.extraPayload)
        }
        binding.layoutMap.isSelected = isChecked
        binding.setSelected(isChecked)
        binding.layoutMap.isSelected = data.isHighlighted
        binding.setComment(data)
        binding.setRoom(ChatRoomActivity.room)
        binding.setForwarded(jsonObjectExtras?.optBoolean("is_forwarded", false))
        binding.dateOfMessage.text = DateUtil().toFullDateNewDesign(data.time, data.time.time)

        // State 5 is shown as a failed message
        val timeString = if (data.state == 5)
            binding.root.context.getString(R.string.txt_failed)
        else DateUtil().getTimeStringFromDate(data.time)
        binding.setChattime(timeString)

        // When the payload exists, the "" default makes mapUrl non-null, which the !! in the click
        // handler relies on.
        val mapUrl = payload?.optString("map_url", "")

        // optDouble without a fallback yields NaN for a missing key; with no payload both values
        // are null and are written into the URL as text.
        val lat = payload?.optDouble("latitude")
        val lng = payload?.optDouble("longitude")

        // Requests a 400x400 image at zoom 17 with a red marker at the given latitude,longitude.
        val param = "http://maps.googleapis.com/maps/api/staticmap?key=YOUR_GOOGLE_MAPS_API_KEY&zoom=17&size=400x400&markers=color:red|$lat,$lng"

        // Cross-fading lets the placeholder fade out as the loaded map fades in.
        val factory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)
                .build()

        // Outgoing messages use the mapTo layout; incoming ones use mapFrom and also get avatar
        // and sender-name tap handlers.
        if (data.isMyComment) {
            binding.mapTo.chatText.setupMentionUrl()
            // The image is downsampled to 300x300, then CenterCrop runs before RoundedCorners(10)
            // so the corners are rounded on the cropped square.
            Glide.with(binding.root.context)
                    .load(param)
                    .apply(RequestOptions().override(300, 300))
                    .transform(CenterCrop(), RoundedCorners(10))
                    .placeholder(R.drawable.ic_image_placeholder)
                    .error(R.drawable.ic_image_placeholder_error)
                    .transition(DrawableTransitionOptions.withCrossFade(factory))
                    .into(binding.mapTo.chatImage)
        } else {
            binding.mapFrom.chatText.setupMentionUrl()
            binding.imgChatAvatar.onClick { listener.onAvatarClick(data) }
            binding.mapFrom.tvSender.onClick { listener.onBubbleNameClick(data) }
            binding.mapFrom.tvPhonenumber.onClick { listener.onBubbleNameClick(data) }

            Glide.with(binding.root.context)
                    .load(param)
                    .apply(RequestOptions().override(300, 300))
                    .transform(CenterCrop(), RoundedCorners(10))
                    .placeholder(R.drawable.ic_image_placeholder)
                    .error(R.drawable.ic_image_placeholder_error)
                    .transition(DrawableTransitionOptions.withCrossFade(factory))
                    .into(binding.mapFrom.chatImage)
        }

        // isChecked is captured at bind time, so a tap on a row that was selected when bound is
        // ignored; a tap opens the map only when the payload has at least one key.
        binding.root.onClick {
            if (isChecked) return@onClick
            if (payload != null && payload.length() != 0) {
                listener.onMapClick(mapUrl!!)
            }
        }

        // Both bubbles' text views are passed because only one is in use for a given message.
        ctx.setTextSize(listOf(binding.mapTo.chatText, binding.mapFrom.chatText))
    }

    fun setNeedToShowDate(showDate: Boolean) {
        binding.setShowDate(showDate)
    }

    /**
     * Used by the selection library to map a row to its comment; the position can be
     * RecyclerView.NO_POSITION (-1) while the holder is not attached to an adapter position.
     */
    fun getItemDetails(): ItemDetailsLookup.ItemDetails<PeldavikComment> {
        return object : ItemDetailsLookup.ItemDetails<PeldavikComment>() {
            override fun getSelectionKey(): PeldavikComment? {
                return binding.comment
            }

            override fun getPosition(): Int {
                return adapterPosition
            }

        }
    }

    /**
     * Colours mentions with the accent blue and routes link taps to the listener, trimming URL
     * text before passing it on and sending mention text unchanged.
     */
    private fun AutoLinkTextView.setupMentionUrl() {
        setMentionModeColor(ContextCompat.getColor(binding.root.context, R.color.colorAccentBlue))
        setRoomMember(ChatRoomActivity.roomMember)
        addAutoLinkMode(MODE_MENTION, MODE_URL)
        onAutoLinkClick {
            if (it.mode == MODE_MENTION) listener.onMentionClick(it.originalText)
            else listener.onLinkClick(it.originalText.trim())
        }
    }
}
