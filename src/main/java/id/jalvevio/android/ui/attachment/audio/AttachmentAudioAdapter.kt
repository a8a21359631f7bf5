/*
 * Lists audio items in a RecyclerView and keeps a multi-selection of at most five of them. Tapping
 * a row's layout_audio view toggles that item in selectedItems and flips its checkmark in place.
 * Every tap, reset or replacement then reports the whole selected list to the Listener. Item lists
 * are swapped in through updateData, which diffs by id so the stable ids from getItemId stay
 * consistent.
 */
package id.jalvevio.android.ui.attachment.audio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ItemAttachmentAudioBinding
import id.jalvevio.domain.models.media.MediaBucketItem
import org.jetbrains.anko.sdk27.coroutines.onClick

class AttachmentAudioAdapter(private val listener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * updateData refills this same list rather than assigning a new one.
     */
    private var itemList: ArrayList<MediaBucketItem> = ArrayList()
    /**
     * Selection in tap order, with membership decided by equals; the same list object is handed to
     * the Listener, so whoever keeps it sees later changes.
     */
    private val selectedItems: ArrayList<MediaBucketItem> = ArrayList()
    /**
     * With 5 items selected, a tap on an unselected row adds nothing and calls onLimitExceed
     * instead.
     */
    private val maxSelection = 5
    private var multiSelect = false

    class AudioListDiffUtilCallback(private var oldItems: List<MediaBucketItem>, private var newItems: List<MediaBucketItem>) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] != null && newItems[newItemPosition] != null && oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Returning false makes DiffUtil report every id-matched pair as changed; reloading
            // the same three items yields three change updates and no inserts or removals.
            return false
        }
    }

    init {
        // Requires getItemId to give each row a distinct id.
        setHasStableIds(true)
    }

    fun updateData(mediaBucketItemsl: List<MediaBucketItem>) {
        // The diff is computed before itemList is cleared because the callback holds this same
        // list; clearing first would make the old list look empty.
        val diffResult = DiffUtil.calculateDiff(AudioListDiffUtilCallback(itemList, mediaBucketItemsl))
        itemList.clear()
        itemList.addAll(mediaBucketItemsl)
        diffResult.dispatchUpdatesTo(this)
    }

    fun resetSelected() {
        multiSelect = false
        selectedItems.clear()
        // A full rebind is needed because any visible checkmark may change.
        notifyDataSetChanged()
        listener.onSelectionState(selectedItems)
    }

    /**
     * The five-item cap is not applied here; the given list is taken whole.
     */
    fun replaceSelected(mediaBucketItemsl: List<MediaBucketItem>) {
        selectedItems.clear()
        selectedItems.addAll(mediaBucketItemsl)
        notifyDataSetChanged()
        listener.onSelectionState(selectedItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentAudioViewHolder {
        val itemBinding = DataBindingUtil.inflate<ItemAttachmentAudioBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_attachment_audio,
            parent,
            false
        )
        return AttachmentAudioViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val audio = itemList[position]
        // The cast holds because onCreateViewHolder only creates AttachmentAudioViewHolder.
        val audioViewHolder = holder as AttachmentAudioViewHolder
        audioViewHolder.bind(audio, listener)
        // Both branches are needed because a recycled view keeps the checkmark state of its
        // previous row.
        when {
            selectedItems.contains(audio) -> audioViewHolder.itemView.findViewById<ImageView>(R.id.checkmark).visibility = View.VISIBLE
            else -> audioViewHolder.itemView.findViewById<ImageView>(R.id.checkmark).visibility = View.GONE
        }
        // The click handler is set again on each bind so it captures this row's item and holder.
        audioViewHolder.itemView.findViewById<LinearLayout>(R.id.layout_audio).onClick { addOrRemoveSelection(audio, audioViewHolder) }
    }

    private fun addOrRemoveSelection(audio: MediaBucketItem, holder: AttachmentAudioViewHolder) {
        when {
            selectedItems.contains(audio) -> {
                selectedItems.remove(audio)
                holder.itemView.findViewById<ImageView>(R.id.checkmark).visibility = View.GONE
            }
            selectedItems.size < maxSelection -> {
                selectedItems.add(audio)
                holder.itemView.findViewById<ImageView>(R.id.checkmark).visibility = View.VISIBLE
            }
            else -> listener.onLimitExceed()
        }
        // Reported even in the limit case, when nothing changed.
        listener.onSelectionState(selectedItems)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun getItem(position: Int): MediaBucketItem {
        return itemList[position]
    }

    fun getPosition(media: MediaBucketItem): Int {
        // Returns -1 when media is not in the list.
        return itemList.indexOf(media)
    }

    override fun getItemId(position: Int): Long {
        // The same id serves as the stable id and as the diff's identity.
        return itemList[position].id
    }

    interface Listener {
        fun onLimitExceed()
        fun onSelectionState(selectedList: ArrayList<MediaBucketItem>)
    }
}
