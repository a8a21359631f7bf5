/*
 * Feeds a media grid where position 0 is a title row and every later position is a MediaBucketItem
 * from bitmapList, so bitmapList[0] is never bound as media. The selection lives in selectedItems,
 * which starts from Gallery().selectedMedia() and is reloaded by refreshSelected. A long press
 * turns multi-select mode on or off: turning it on selects the pressed item, and turning it off
 * clears every selection. While multi-select is on, taps toggle items through selectItem, which
 * enforces selectedMediaLimit; otherwise taps go to Listener.onClick. Each selection change is
 * reported through onSelectionState.
 */
package id.jalvevio.android.ui.media.mediapicker.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.databinding.MediaGalleryItemItemsBinding
import id.jalvevio.android.databinding.MediaGalleryItemTitleBinding
import id.jalvevio.android.ui.media.mediapicker.adapters.viewholder.MediaItemViewHolder
import id.jalvevio.android.ui.media.mediapicker.adapters.viewholder.MediaTitleViewHolder
import id.jalvevio.android.ui.media.mediapicker.galleries.Gallery
import id.jalvevio.domain.models.media.MediaBucketItem
import kotlinx.android.synthetic.main.media_gallery_item_items.view.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class MediaAdapter(
    private val selectedMediaLimit:Int,
    private val bitmapList: ArrayList<MediaBucketItem?>, private val context: Context,
    private val title: String?,
    private val isVideo: Boolean, private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for the title row; itemMedia is the view type for every other row.
     */
    private val itemMediaTitle = 0

    interface Listener {
        fun onClick(mediaBucketItem: MediaBucketItem, pos: Int)
        fun onSelectionState(state: Boolean, selectedList: ArrayList<MediaBucketItem>)
        fun selectedLimit(limit: Int)
    }

    private var multiSelect = false
    private val itemMedia = 1
    private var selectedItems: ArrayList<MediaBucketItem> = Gallery().selectedMedia()

    /**
     * Replaces selectedItems with a fresh Gallery().selectedMedia() result and redraws the
     * checkmarks. Multi-select is turned on exactly when that list is not empty.
     */
    fun refreshSelected() {
        selectedItems = Gallery().selectedMedia()
        notifyDataSetChanged()
        multiSelect = selectedItems.isNotEmpty()
        listener.onSelectionState(multiSelect, selectedItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == itemMediaTitle) {
            val binding = MediaGalleryItemTitleBinding.inflate(LayoutInflater.from(parent.context))
            binding.title = title
            return MediaTitleViewHolder(binding)
        } else {
            val binding = MediaGalleryItemItemsBinding.inflate(LayoutInflater.from(parent.context))
            return MediaItemViewHolder(context, binding, listener)
        }
    }

    /**
     * Toggles one item. A selected item is removed. An unselected item is added only while fewer
     * than selectedMediaLimit items are chosen; otherwise the listener is told the limit. For
     * example, with a limit of 5 and 5 already selected, a sixth tap only calls selectedLimit.
     * Adding clears the item's caption first. Only the tapped holder's checkmark changes, so no
     * full redraw is needed.
     */
    private fun selectItem(holder: MediaItemViewHolder, data: MediaBucketItem) {
        if (selectedItems.contains(data)) {
            selectedItems.remove(data)
            holder.itemView.checkmark.visibility = View.GONE
        } else if (selectedItems.size < selectedMediaLimit) {
            data.caption = ""
            selectedItems.add(data)
            holder.itemView.checkmark.visibility = View.VISIBLE
        } else {
            listener.selectedLimit(selectedMediaLimit)
        }
        // Removing the last selection ends multi-select mode, so the next tap opens an item
        // instead of selecting it.
        if (selectedItems.isEmpty()) {
            multiSelect = false
        }
        listener.onSelectionState(multiSelect, selectedItems)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0)
            itemMediaTitle
        else
            itemMedia
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skips positions past the end of bitmapList. Position 0 falls through without binding
        // anything because it is the title row.
        if (position>=bitmapList.size)
            return

        if (position>0) {
            val viewHolder = holder as MediaItemViewHolder
            val currentItem = bitmapList[position]!!
            viewHolder.bind(currentItem, isVideo, position)

            // Checkmark visibility is set in both cases because a recycled holder may still show
            // the previous item's state.
            if (selectedItems.contains(currentItem)) {
                viewHolder.itemView.checkmark.visibility = View.VISIBLE
            } else {
                viewHolder.itemView.checkmark.visibility = View.GONE
            }

            viewHolder.itemView.root.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View?): Boolean {
                    if (!multiSelect) {
                        multiSelect = true
                        selectItem(viewHolder, currentItem)
                    } else {
                        selectedItems.clear()
                        multiSelect = false
                        notifyDataSetChanged()
                        listener.onSelectionState(multiSelect, selectedItems)
                    }
                    return true
                }
            })

            viewHolder.itemView.root.onClick {
                if (multiSelect) {
                    selectItem(viewHolder, currentItem)
                } else {
                    listener.onClick(currentItem, position)
                }
            }
        }
    }

    override fun getItemCount() = bitmapList.size
}
