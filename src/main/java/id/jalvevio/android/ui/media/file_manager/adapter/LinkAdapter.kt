/*
 * Works the same way as the file adapter, but non-category entries are inflated as link rows with
 * LinkViewHolder, and plain taps go to Listener.onLinkClick. Rows arrive through addData or
 * replaceData. A long-press starts multi-select, and later taps toggle entries in selectedItems.
 * Each change is pushed to onSelectionState with the current mode flag and the adapter's own
 * selection list. resetSelected ends the mode from outside.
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
import id.jalvevio.android.databinding.ItemFileManagerLinkBinding
import id.jalvevio.android.ui.media.file_manager.adapter.viewholder.CategoryViewHolder
import id.jalvevio.android.ui.media.file_manager.adapter.viewholder.LinkViewHolder
import id.jalvevio.domain.models.media.FileManagerResponse

import java.util.ArrayList

import org.jetbrains.anko.sdk27.coroutines.onClick

class LinkAdapter(
    private val context: Context,
    private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Switched on by a long-press when idle. It is switched off by a second long-press, by
     * resetSelected, or when deselecting leaves no checked item.
     */
    private var multiSelect = false

    private var itemList = arrayListOf<FileManagerResponse.FileManager>()
    /**
     * Holds the checked links. The listener receives this very list, not a copy, with each state
     * change.
     */
    private val selectedItems = arrayListOf<FileManagerResponse.FileManager>()

    /**
     * These ids only have to be distinct, because getItemViewType produces them and
     * onCreateViewHolder reads them back.
     */
    private val typeCategory = 1
    private val typeContent = 2

    /**
     * Only the appended range is announced. For example, with 2 existing rows and 4 new ones,
     * positions 2 to 5 are reported as inserted.
     */
    fun addData(list: List<FileManagerResponse.FileManager>) {
        val size = itemList.size
        itemList.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

    fun replaceData(list: List<FileManagerResponse.FileManager>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Clears the selection and redraws all rows so that stale checkmarks disappear, then tells the
     * listener that selection mode is off.
     */
    fun resetSelected() {
        multiSelect = false
        selectedItems.clear()
        notifyDataSetChanged()
        listener.onSelectionState(multiSelect, selectedItems)
    }

    interface Listener {
        fun onLinkClick(currentItem: FileManagerResponse.FileManager)
        fun onSelectionState(state: Boolean, selectedList: ArrayList<FileManagerResponse.FileManager>)
    }

    override fun getItemViewType(position: Int): Int {
        // Any media_type other than exactly "category" is treated as a link row.
        return when (itemList[position].media_type) {
            "category" -> typeCategory
            else -> typeContent
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == typeCategory) {
            val binding: ItemFileManagerGroupBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.item_file_manager_group, parent, false
            )
            holder = CategoryViewHolder(binding)
        } else {
            val binding: ItemFileManagerLinkBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.item_file_manager_link, parent, false
            )
            holder = LinkViewHolder(context, binding)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == typeCategory) {
            (holder as CategoryViewHolder).apply {
                bind(itemList[position])
            }
        } else {
            (holder as LinkViewHolder).apply {
                bind(itemList[position])
                val currentItem = itemList[position]
                // Both branches set the checkmark explicitly, because a recycled holder may still
                // show the checkmark from an earlier selected item.
                if (selectedItems.contains(currentItem)) {
                    holder.itemView.findViewById<ImageView>(R.id.checkmark).visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.checkmark).visibility = View.GONE
                }
                // When idle, a long-press starts selection with this item checked. When already
                // selecting, a long-press cancels everything. The true result consumes the
                // long-press, so the click handler is not triggered as well.
                holder.itemView.findViewById<ConstraintLayout>(R.id.root).setOnLongClickListener {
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
                // Uses the entry captured at bind time. The tap toggles it while selecting and
                // otherwise opens the link through the listener.
                holder.itemView.findViewById<ConstraintLayout>(R.id.root).onClick {
                    if (multiSelect) {
                        selectItem(holder, currentItem)
                    } else {
                        listener.onLinkClick(currentItem)
                    }
                }
            }
        }
    }

    /**
     * Flips this item's membership and changes only this holder's checkmark, without notifying the
     * adapter. contains relies on FileManager equality. If the list becomes empty, selection mode
     * ends before the listener is told.
     */
    private fun selectItem(holder: LinkViewHolder, data: FileManagerResponse.FileManager) {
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

    override fun getItemCount(): Int {
        return itemList.size
    }
}
