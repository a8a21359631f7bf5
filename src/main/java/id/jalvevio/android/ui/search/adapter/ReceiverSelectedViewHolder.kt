/*
 * Shows one selected receiver. is_contact decides whether the name and avatar come from the
 * contact or the chat room, Glide loads the avatar thumbnail with a default placeholder, and a tap
 * asks the listener to remove this entry.
 */
package id.jalvevio.android.ui.search.adapter

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.peldavik.sdk.chat.core.util.PeldavikFileUtil

import id.jalvevio.android.R
import id.jalvevio.android.databinding.ItemReceiverSelectedBinding
import id.jalvevio.domain.models.search.MainSearch

import org.jetbrains.anko.sdk27.coroutines.onClick

class ReceiverSelectedViewHolder(
        private val binding: ItemReceiverSelectedBinding,
        private val listener: ReceiverSelectedAdapter.Listener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: MainSearch) {
        binding.tvName.text = if (data.is_contact) {
            data.contact?.fullname
        } else {
            data.chat_room?.name
        }

        Glide.with(binding.root.context)
                .load(
                        when {
                            data.is_contact -> PeldavikFileUtil.getThumbnailURL(data.contact?.avatar_url)
                            else            -> PeldavikFileUtil.getThumbnailURL(data.chat_room?.avatarUrl)
                        }
                )
                .placeholder(R.drawable.default_avatar)
                .into(binding.ivPhoto)

        // The click handler is set again on every bind, so a recycled row reports only the item it
        // currently shows.
        binding.root.onClick {
            listener.onRemoveSelected(data)
        }
    }
    
}
