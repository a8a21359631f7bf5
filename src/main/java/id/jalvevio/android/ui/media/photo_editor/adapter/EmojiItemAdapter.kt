/*
 * Shows a list of emoji strings in a RecyclerView and reports taps to a Listener. The caller
 * replaces the whole list through updateData, each row is inflated from media_emoji_item and
 * filled by EmojiItemViewHolder, and a tap on the row's emoji_item view passes the string and its
 * position to the listener.
 */
package id.jalvevio.android.ui.media.photo_editor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import id.jalvevio.android.R
import id.jalvevio.android.databinding.MediaEmojiItemBinding
import id.jalvevio.android.ui.media.photo_editor.adapter.viewholders.EmojiItemViewHolder

import org.jetbrains.anko.sdk27.coroutines.onClick

class EmojiItemAdapter(
    private val listener: Listener
) : RecyclerView.Adapter<EmojiItemViewHolder>() {
    /**
     * Filled only by updateData, which copies the caller's elements in, so later edits to the
     * caller's list do not reach the adapter.
     */
    private val items = ArrayList<String>()

    fun updateData(newSticker: ArrayList<String>) {
        this.items.clear()
        this.items.addAll(newSticker)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiItemViewHolder {
        val binding = DataBindingUtil.inflate<MediaEmojiItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.media_emoji_item,
            parent,
            false
        )
        return EmojiItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EmojiItemViewHolder, position: Int) {
        val sticker = this.items[position]
        holder.bindEmoji(sticker)
        // The handler is set again on each bind, so the string and position it reports are those
        // of the latest bind for this holder.
        holder.itemView.findViewById<TextView>(R.id.emoji_item).onClick {
            listener.onEmojiClick(sticker, position)
        }
    }

    override fun getItemCount() = items.size

    interface Listener {
        fun onEmojiClick(sticker: String, pos: Int)
    }
}
