/*
 * Shows Sticker objects in a RecyclerView and reports taps to a Listener. A caller hands over the
 * full list through updateData, each row is inflated from media_sticker_item and filled by
 * StickerItemViewHolder.bind, and a tap on the row's sticker_item image returns the Sticker and
 * its position to the listener.
 */
package id.jalvevio.android.ui.media.photo_editor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import id.jalvevio.android.R
import id.jalvevio.android.databinding.MediaStickerItemBinding
import id.jalvevio.android.ui.media.photo_editor.adapter.viewholders.StickerItemViewHolder
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker

import org.jetbrains.anko.sdk27.coroutines.onClick

class StickerItemAdapter(
    private val listener: Listener
) : RecyclerView.Adapter<StickerItemViewHolder>() {
    private val items = ArrayList<Sticker>()

    /**
     * Clears before adding, so the result is exactly the given list; an empty list leaves no rows,
     * and notifyDataSetChanged makes every visible row rebind.
     */
    fun updateData(newSticker: List<Sticker>) {
        this.items.clear()
        this.items.addAll(newSticker)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerItemViewHolder {
        val binding = DataBindingUtil.inflate<MediaStickerItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.media_sticker_item,
            parent,
            false
        )
        return StickerItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StickerItemViewHolder, position: Int) {
        val sticker = this.items[position]
        holder.bind(sticker)
        // Replaces any handler from an earlier bind of this recycled holder, so a tap never
        // reports a sticker the row no longer shows.
        holder.itemView.findViewById<ImageView>(R.id.sticker_item).onClick {
            listener.onStickerClick(sticker, position)
        }
    }

    override fun getItemCount() = items.size

    interface Listener {
        fun onStickerClick(sticker: Sticker, pos: Int)
    }
}
