/*
 * Binds one sticker comment into a layout holding both an outgoing and an incoming sticker bubble.
 * bind reads the selection state, parses the comment's extra payload and the forwarded flag, and
 * sets the date header and time text through the binding. It then loads the sticker image from the
 * payload with Glide into whichever bubble matches isMyComment. Avatar, sender-name and
 * phone-number taps go to the adapter's listener, and getItemDetails exposes the bound comment as
 * the selection key once bind has run.
 */
package id.jalvevio.android.ui.chat.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import id.jalvevio.android.R
import id.jalvevio.android.databinding.ChatItemStickerBinding
import id.jalvevio.android.ui.BindingViewHolder
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.utils.DateUtil

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

/**
 * Holder for view item chat comment sticker.
 */
class HolderSticker(val view: View, private val chatroomActivity: ChatRoomActivity, private val listener: ChatRoomAdapter.Listener) : BindingViewHolder<ChatItemStickerBinding>(view) {

    fun bind(data: PeldavikComment,
             tracker: SelectionTracker<PeldavikComment>) {
        binding.room = ChatRoomActivity.room
        val selected = tracker.isSelected(data)

        // The payload is parsed only when present; a non-null string that is not valid JSON makes
        // the JSONObject constructor throw.
        var extra: JSONObject? = null
        if (data.extraPayload != null) {
            extra = JSONObject(data.extraPayload)
        }
        var extras: JSONObject? = null
        if (data.extras != null) {
            extras = data.extras
        }
        binding.comment = data
        // This gives null when the comment has no extras and false when the "is_forwarded" key is
        // missing.
        binding.forwarded = extras?.optBoolean("is_forwarded", false)
        binding.layoutSticker.isSelected = selected
        binding.selected = selected

        binding.layoutSticker.isSelected = data.isHighlighted
        binding.dateOfMessage.text = DateUtil().toFullDateNewDesign(data.time, data.time.time)
        // State 5 shows the failed label. The time goes through the binding, which passes it to
        // both bubbles (a text set on the bubble itself is overwritten by its next rebind).
        binding.chattime = if (data.state == 5) {
            binding.root.context.getString(R.string.txt_failed)
        } else DateUtil().getTimeStringFromDate(data.time)

        // With cross-fade enabled, the previously shown drawable fades out while the new sticker
        // fades in, so a recycled view does not flash the old image.
        val builder =
                DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

        if (data.isMyComment) {
            if (extra != null) {

                // The URL comes from content.images.w300.url; each getJSONObject throws
                // JSONException if its level is missing, so a payload without this path fails the
                // bind.
                val chatImg = extra
                        .getJSONObject("content")
                        .getJSONObject("images")
                        .getJSONObject("w300")
                        .get("url")

                // override(200, 200) has Glide decode the image at 200×200 pixels rather than at
                // the view's measured size.
                Glide.with(binding.root.context)
                        .load(chatImg)
                        .apply(RequestOptions().override(200, 200))
                        .transition(DrawableTransitionOptions.withCrossFade(builder))
                        .into(binding.stickerTo.chatImage)

            }
        } else {
            if (extra != null) {

                val chatImg = extra
                        .getJSONObject("content")
                        .getJSONObject("images")
                        .getJSONObject("w300")
                        .get("url")

                Glide.with(binding.root.context)
                        .load(chatImg)
                        .apply(RequestOptions().override(200, 200))
                        .transition(DrawableTransitionOptions.withCrossFade(builder))
                        .into(binding.stickerFrom.chatImage)
            }
        }

        //listener for avatar
        binding.imgChatAvatar.onClick {
            listener.onAvatarClick(data)
        }

        // Only the incoming bubble shows a sender, and tapping either the name or the phone number
        // raises the same bubble-name callback.
        binding.stickerFrom.tvSender.onClick {
            listener.onBubbleNameClick(data)
        }
        binding.stickerFrom.tvPhonenumber.onClick {
            listener.onBubbleNameClick(data)
        }
        // The activity applies its current chat text size to the sender name and phone number
        // fields.
        chatroomActivity.setTextSize(listOf(binding.stickerFrom.tvPhonenumber, binding.stickerFrom.tvSender))
    }

    /**
     * Selection works through this key: the comment stored by bind, together with the adapter
     * position read at call time.
     */
    fun getItemDetails(): ItemDetailsLookup.ItemDetails<PeldavikComment> {
        return object : ItemDetailsLookup.ItemDetails<PeldavikComment>() {
            override fun getSelectionKey(): PeldavikComment? {
                return binding.comment
            }

            override fun getPosition(): Int = adapterPosition

        }
    }

    /**
     * The adapter decides whether this item starts a new date group; the binding shows or hides
     * the date header accordingly.
     */
    fun setNeedToShowDate(showDate: Boolean) {
        binding.showDate = showDate
    }
}
