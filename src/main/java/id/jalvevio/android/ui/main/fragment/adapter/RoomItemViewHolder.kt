/*
 * Binds one chat room row: it marks the row selected when the tracker holds the room, shows mute
 * and pin flags from the room's options, formats the last comment's time, loads the avatar and
 * routes taps to the listener. getItemDetails exposes the row's adapter position and bound room as
 * the selection key, which RoomItemDetailsLookup hands to the selection library.
 */
package id.jalvevio.android.ui.main.fragment.adapter

import android.os.Build
import android.text.format.DateUtils

import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom

import id.jalvevio.android.R
import id.jalvevio.android.databinding.ItemChatSingleBinding
import id.jalvevio.android.utils.DateUtil

import org.jetbrains.anko.sdk27.coroutines.onClick

class RoomItemViewHolder(val binding: ItemChatSingleBinding, private val tracker: SelectionTracker<PeldavikChatRoom>?,
                         private val listener: RoomListAdapter.Listener)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: PeldavikChatRoom) {
        // Stays false when no tracker is given, so every tap then opens the room.
        var selected = false
        if(tracker != null) {
            selected = tracker.isSelected(data)
            binding.root.isSelected = selected
        }
        with(binding.root) {
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.resources.configuration.locales.get(0)
            } else {
                //noinspection deprecation
                context.resources.configuration.locale
            }
        }

        binding.data = data
        // A missing mute_time gives 0 from optLong, so the room shows unmuted; a value an hour
        // ahead of now shows muted until that hour passes.
        binding.muted = data.options.optLong("mute_time") > System.currentTimeMillis()
        binding.pinned = data.options.optBoolean("is_pinned", false)
        // Comments from today show only the time of day, while older ones use the chat list date
        // format.
        binding.time.text = if (DateUtils.isToday(data.lastComment.time.time)) DateUtil().getTimeStringFromDate(data.lastComment.time)
            else DateUtil().toChatListDateFormat(data.lastComment.time)
        Glide.with(binding.root.context)
                .load(data.avatarUrl)
                .placeholder(R.drawable.default_avatar)
                .dontAnimate()
                .into(binding.roomAvatar)
        binding.root.onClick {
            // A click while the room is selected belongs to the selection, not to opening the room
            if (!selected) {
                listener.onRoomClick(data)
            }
        }
    }

    fun getItemDetails(): ItemDetailsLookup.ItemDetails<PeldavikChatRoom> = object : ItemDetailsLookup.ItemDetails<PeldavikChatRoom>() {
        override fun getPosition(): Int {
            return adapterPosition
        }

        override fun getSelectionKey(): PeldavikChatRoom? {
            // The key is whatever room the binding last received, so it is null before the first
            // bind.
            return binding.data
        }
    }
}
