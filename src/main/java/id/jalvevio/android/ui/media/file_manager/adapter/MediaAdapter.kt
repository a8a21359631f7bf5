/*
 * Shows file-manager entries in a RecyclerView, using a header row for entries whose media_type is
 * "category" and a media row for all others. Media rows are the only selectable ones. A tap opens
 * the item through the listener. A long press switches into multi-select mode. In that mode taps
 * toggle a checkmark. The itemList, selectedItems and multiSelect state is shared between binding
 * and the click handlers, and every change in selection is reported to the listener through
 * onSelectionState.
 */
package id.jalvevio.android.ui.media.file_manager.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import id.jalvevio.android.R
import id.jalvevio.android.databinding.ItemFileManagerGroupBinding
import id.jalvevio.android.databinding.ItemFileManagerMediaBinding
import id.jalvevio.android.ui.media.file_manager.adapter.viewholder.CategoryViewHolder
import id.jalvevio.android.ui.media.file_manager.adapter.viewholder.MediaViewHolder
import id.jalvevio.domain.models.media.FileManagerResponse

import org.jetbrains.anko.sdk27.coroutines.onClick

class MediaAdapter(private val context: Context, private val listener: Listener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * True while taps toggle selection instead of opening the item; it drops back to false
     * whenever the selection becomes empty.
     */
    private var multiSelect = false
    private var itemList = ArrayList<FileManagerResponse.FileManager>()
    /**
     * The listener receives this same list instance, so later clears and toggles here change what
     * the listener holds.
     */
    private val selectedItems = arrayListOf<FileManagerResponse.FileManager>()
    private val typeCategory = 1
    private val typeContent = 2

    /**
     * Appends without clearing. For example, with 10 items, adding 5 notifies the inserted
     * positions 10 to 14.
     */
    fun addData(list: List<FileManagerResponse.FileManager>) {
        val prevSize = itemList.size
        itemList.addAll(list)
        notifyItemRangeInserted(prevSize, list.size)
    }

    fun replaceData(list: List<FileManagerResponse.FileManager>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Leaves multi-select mode and redraws every row so that no stale checkmarks stay visible.
     */
    fun resetSelected() {
        multiSelect = false
        selectedItems.clear()
        notifyDataSetChanged()
        listener.onSelectionState(multiSelect, selectedItems)
    }

    override fun getItemViewType(position: Int): Int {
        // Any other media_type value, including an unexpected one, is treated as content.
        return if (itemList[position].media_type == "category") typeCategory else typeContent
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeCategory) {
            val itemBinding = DataBindingUtil.inflate<ItemFileManagerGroupBinding>(
                    LayoutInflater.from(context), R.layout.item_file_manager_group, parent, false
            )
            CategoryViewHolder(itemBinding)
        } else {
            val itemBinding = DataBindingUtil.inflate<ItemFileManagerMediaBinding>(
                    LayoutInflater.from(context), R.layout.item_file_manager_media, parent, false
            )
            MediaViewHolder(context, itemBinding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == typeCategory) {
            (holder as CategoryViewHolder).bind(itemList[position])
        } else {
            (holder as MediaViewHolder).bind(itemList[position])

            val currentItem = itemList[position]
            // Rows are recycled, so the checkmark has to be set in both directions on every bind.
            if (selectedItems.contains(currentItem)) {
                holder.itemView.findViewById<ImageView>(R.id.checkmark).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<ImageView>(R.id.checkmark).visibility = View.GONE
            }

            holder.itemView.findViewById<ConstraintLayout>(R.id.root).setOnLongClickListener {
                // The first long press enters multi-select mode and selects this item.
                if (!multiSelect) {
                    multiSelect = true
                    selectItem(holder, currentItem)
                } else {
                    selectedItems.clear()
                    multiSelect = false
                    notifyDataSetChanged()
                    listener.onSelectionState(multiSelect, selectedItems)
                }
                true
            }

            holder.itemView.findViewById<ConstraintLayout>(R.id.root).onClick {
                if (multiSelect) {
                    selectItem(holder, currentItem)
                } else {
                    listener.onMediaClick(currentItem)
                }
            }
        }
    }

    /**
     * Toggles the item and updates only this holder's checkmark. If the last item is removed, the
     * mode ends and the listener gets false with an empty list.
     */
    private fun selectItem(holder: MediaViewHolder, data: FileManagerResponse.FileManager) {
        if (selectedItems.contains(data)) {
            selectedItems.remove(data)
            holder.itemView.findViewById<ImageView>(R.id.checkmark).visibility = View.GONE
        } else {
            selectedItems.add(data)
            holder.itemView.findViewById<ImageView>(R.id.checkmark).visibility = View.VISIBLE
        }

        if (selectedItems.isEmpty()) {
            multiSelect = false
        }

        listener.onSelectionState(multiSelect, selectedItems)
    }

    override fun getItemCount(): Int = itemList.size

    interface Listener {
        fun onMediaClick(currentItem: FileManagerResponse.FileManager)
        fun onSelectionState(
            state: Boolean,
            selectedList: ArrayList<FileManagerResponse.FileManager>
        )
    }
}
