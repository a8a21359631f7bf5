/*
 * Feeds a RecyclerView with chat rooms, optionally preceded by one header row that starts
 * new-group creation. setData rebuilds the backing list and dispatches a DiffUtil result, while
 * view type and stable id both follow from whether an entry is null. Room rows receive the
 * selection tracker and listener when created, and typing updates change a room's options in place
 * and refresh only matching rows.
 */
package id.jalvevio.android.ui.main.fragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ItemChatSingleBinding
import org.json.JSONException

class RoomListAdapter constructor(private val listener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val NEW_GROUP = 1
        const val CHATROOM = 2
    }

    // A null entry stands for the "new group" row
    private var itemList = ArrayList<PeldavikChatRoom?>()
    /**
     * Read only in onCreateViewHolder, so holders created before it is assigned keep a null
     * tracker.
     */
    var tracker: SelectionTracker<PeldavikChatRoom>? = null

    init {
        setHasStableIds(true)
    }

    fun setData(isGroup: Boolean, list: List<PeldavikChatRoom>) {
        // The diff runs synchronously against the current list, so it must be computed before the
        // clear below empties it.
        val diffUtil = DiffUtil.calculateDiff(RoomListDiffUtilCallback(itemList, list))

        itemList.clear()

        if (isGroup)
            itemList.add(null)

        itemList.addAll(list)

        diffUtil.dispatchUpdatesTo(this)
    }

    interface Listener {
        fun onRoomClick(currentItem: PeldavikChatRoom)
        fun onNewGroupClick()
    }

    @Throws(JSONException::class)
    fun updateTyping(roomId: Long, isTyping: Boolean) {
        // Scans every row rather than stopping at the first match; the null header is skipped
        // because its id compares as null.
        for ((i, _) in itemList.withIndex()) {
            if (itemList[i]?.id == roomId) {
                itemList[i]!!.options.put("is_typing", isTyping)
                notifyItemChanged(i)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == NEW_GROUP) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_new_group, parent, false)
            NewGroupViewHolder(v, listener)
        } else {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_chat_single, parent, false) as ItemChatSingleBinding
            RoomItemViewHolder(binding, tracker, listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NewGroupViewHolder)
            holder.bind()
        else if (holder is RoomItemViewHolder)
            // Safe to unwrap because only non-null entries get the CHATROOM type and thus a
            // RoomItemViewHolder.
            holder.bind(itemList[position]!!)
    }

    fun getItem(position: Int): PeldavikChatRoom? {
        return itemList[position]
    }

    fun getPosition(room: PeldavikChatRoom): Int {
        // Uses equals on the room objects and returns -1 when the room is absent.
        return itemList.indexOf(room)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (itemList[position] == null)
            NEW_GROUP
        else CHATROOM
    }

    override fun getItemId(position: Int): Long {
        // The header gets -1 so stable ids stay distinct, assuming no room has id -1.
        return if (itemList[position] == null)
            -1L
        else itemList[position]!!.id
    }

    class RoomListDiffUtilCallback(private var oldItems: List<PeldavikChatRoom?>, private var newItems: List<PeldavikChatRoom?>) : DiffUtil.Callback() {

        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // A null header entry never matches anything, so its appearance or removal shows up as
            // an insert or delete.
            return oldItems[oldItemPosition] != null && newItems[newItemPosition] != null && oldItems[oldItemPosition]!!.id == newItems[newItemPosition]!!.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Always false, so every room kept across an update is reported as changed and
            // rebound.
            return false
        }
    }
}
