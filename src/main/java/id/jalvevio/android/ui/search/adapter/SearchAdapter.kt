/*
 * Shows search results in a RecyclerView as divider rows and data rows, and keeps a selection of
 * results when shareMode is on. setData drops channels in share mode, diffs the new list against
 * the current one by id and stores the query that data rows highlight. In share mode a click
 * toggles the item through addOrRemoveSelection, with a cap of five, and hands the whole selection
 * to the listener. Otherwise a click opens the contact or the room. The selected list is the
 * shared state: each rebind reads it to show or hide a row's checkmark.
 */
package id.jalvevio.android.ui.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom

import de.hdodenhof.circleimageview.CircleImageView

import id.jalvevio.android.R
import id.jalvevio.domain.models.contact.LocalContact
import id.jalvevio.domain.models.search.MainSearch

import org.jetbrains.anko.sdk27.coroutines.onClick

class SearchAdapter(
        private val listener: Listener,
        private val shareMode: Boolean
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes: getItemViewType returns one of them and onCreateViewHolder picks the layout
     * from it.
     */
    companion object {
        const val DIVIDER = 1
        const val DATA = 2
    }
    init {
        // With stable ids, RecyclerView tracks rows by getItemId, so that method has to give
        // distinct values.
        setHasStableIds(true)
    }
    /**
     * Filled and cleared in place by setData and never reassigned, which the diff step depends on.
     */
    private var itemList: MutableList<MainSearch> = mutableListOf()
    private var query: String? = null
    /**
     * The listener is handed this same list object, so it sees every later change.
     */
    private val selected: MutableList<MainSearch> = mutableListOf()

    interface Listener{
        fun onSelectedChanged(contact: MutableList<MainSearch>)
        fun onRoomClick(data: PeldavikChatRoom)
        fun onContactClick(currentItem: LocalContact)
        fun onContactItemClick(contact: MainSearch)
        fun maxReceiverLimit()
    }

    fun removeSelected(contact: MainSearch) {
        // This toggles, so passing an item that is not selected adds it rather than removing it.
        addOrRemoveSelection(contact)
        notifyDataSetChanged()
    }

    /**
     * Works on a copy. A selected entry with a room id matches by room id and any other entry by
     * item id. Each match is removed from the copy and blocks the add. Example: with room 10
     * selected, passing room 10 leaves an empty selection.
     */
    fun addOrRemoveSelection(contact: MainSearch) {
        var isAdd = true
        val lastSelected: MutableList<MainSearch> = mutableListOf()
        lastSelected.addAll(selected)
        selected.forEach {
            // Rooms are matched by room id, everything else by item id
            if (it.chat_room?.id != null) {
                if (it.chat_room?.id == contact.chat_room?.id) {
                    lastSelected.remove(it)
                    isAdd = false
                }
            } else {
                if (it.id == contact.id) {
                    lastSelected.remove(it)
                    isAdd = false
                }
            }
        }
        // With no match, the contact is added unless both its room id and its item id already
        // occur in the selection, even if on different entries.
        if (isAdd) {
            val roomIds = selected.map {
                it.chat_room?.id
            }
            val ids = selected.map {
                it.id
            }
            val containRoom = roomIds.contains(contact.chat_room?.id)
            val container = ids.contains(contact.id)
            if (!containRoom || !container) {
                selected.add(contact)
            }
        } else {
            // Refills the same list instead of replacing it, so the reference the listener holds
            // stays current.
            selected.clear()
            selected.addAll(lastSelected)
        }
        notifyDataSetChanged()
        listener.onSelectedChanged(selected)
    }

    fun setData(list: List<MainSearch>, searchQuery: String?) {
        // ContactDiffUtils keeps a reference to itemList itself as the old list, so the diff has
        // to run before itemList is cleared below.
        val roomDiffResult = DiffUtil.calculateDiff(
                ContactDiffUtils(itemList, if (shareMode) list.filter { !it.is_channel } else list)
        )
        itemList.clear()
        if (shareMode) {
            val noChannel = list.filter {
                return@filter !it.is_channel
            }
            itemList.addAll(noChannel)
        } else {
            itemList.addAll(list)
        }
        // Set before dispatching updates so that rows rebound by the diff highlight the new query.
        this.query = searchQuery
        roomDiffResult.dispatchUpdatesTo(this)
    }

    override fun getItemId(position: Int): Long {
        // Keep ids unique when two neighbouring items share the same id
        if (position > 0 && itemList[position - 1].id == itemList[position].id) {
            return itemList[position].id + 1
        }
        return itemList[position].id
    }

    class ContactDiffUtils(
            private val oldRooms: List<MainSearch>,
            private val newRooms: List<MainSearch>
    ): DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldRooms.size
        }

        override fun getNewListSize(): Int {
            return newRooms.size
        }

        /**
         * Items count as the same row only when their ids are equal.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldMainSearch = oldRooms[oldItemPosition]
            val newMainSearch = newRooms[newItemPosition]
            return oldMainSearch.id == newMainSearch.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Returning false makes every kept item count as changed, so it is rebound with the
            // current query and checkmark state.
            return false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == DIVIDER) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_search_divider, parent, false)
            return SearchDividerViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_search_data, parent, false)
            return SearchDataViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = itemList[position]
        if (holder is SearchDividerViewHolder) {
            holder.bind(data)
        } else if (holder is SearchDataViewHolder){
            // The click handler below captures this item as it was at bind time.
            val item = itemList[position]
            holder.bind(itemList[position], this.listener, query)

            // Runs after bind so the checkmark reflects the current selection.
            setSelectedHolder(holder, itemList[position])
            holder.itemView.onClick {
                if (shareMode) {
                    val selectedId = selected.map {
                        it.id
                    }
                    // At five selections a new item calls maxReceiverLimit, while an item already
                    // selected, matched by id, can still be tapped to deselect it.
                    if (selected.size >= 5 && !selectedId.contains(item.id)) {
                        listener.maxReceiverLimit()
                    } else {
                        listener.onContactItemClick(item)
                        addOrRemoveSelection(item)
                    }
                } else {
                    // Expects contact to be set when is_contact is true and chat_room otherwise; a
                    // null there throws.
                    if (item.is_contact) {
                        listener.onContactClick(item.contact!!)
                    } else {
                        listener.onRoomClick(item.chat_room!!)
                    }
                }
            }
        }
    }

    private fun setSelectedHolder(
            holder: SearchDataViewHolder,
            mainSearch: MainSearch
    ) {
        // Holders are reused, so the checkmark is hidden first and shown only on a match: rooms by
        // room id, other items by item id.
        holder.itemView.findViewById<CircleImageView>(R.id.checkmark).visibility = View.GONE
        if (mainSearch.chat_room != null) {
            val select = selected.firstOrNull {
                it.chat_room?.id == mainSearch.chat_room?.id
            }
            if (select != null) {
                holder.itemView
                        .findViewById<CircleImageView>(R.id.checkmark)
                        .visibility = View.VISIBLE
            }
            return
        }
        val selectedContact = selected.firstOrNull {
            it.id == mainSearch.id
        }
        if (selectedContact != null) {
            holder.itemView
                    .findViewById<CircleImageView>(R.id.checkmark)
                    .visibility = View.VISIBLE
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (itemList[position].is_divider) DIVIDER else DATA
    }

    fun getItem(position: Int): MainSearch {
        return itemList[position]
    }

    fun getPosition(contact: MainSearch): Int{
        // Uses MainSearch equality and returns -1 when the item is not in the list.
        return itemList.indexOf(contact)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
