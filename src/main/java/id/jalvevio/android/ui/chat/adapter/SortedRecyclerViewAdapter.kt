package id.jalvevio.android.ui.chat.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback

/**
 * A RecyclerView adapter over a SortedList, ordered by compare(); written from ChatRoomAdapter,
 * which extends it (data, addOrUpdate, findPosition, remove, getItemClass, compare).
 */
abstract class SortedRecyclerViewAdapter<Item> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val data: SortedList<Item> by lazy {
        SortedList(getItemClass(), object : SortedListAdapterCallback<Item>(this) {
            override fun compare(o1: Item, o2: Item): Int = this@SortedRecyclerViewAdapter.compare(o1, o2)
            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
            override fun areItemsTheSame(item1: Item, item2: Item): Boolean = item1 == item2
        })
    }

    abstract fun getItemClass(): Class<Item>

    abstract fun compare(item1: Item, item2: Item): Int

    override fun getItemCount(): Int = data.size()

    /** The position of the item (by equals, so one whose sort key changed is found), or -1. */
    fun findPosition(item: Item): Int = (0 until data.size()).firstOrNull { data[it] == item } ?: -1

    open fun addOrUpdate(item: Item) {
        val index = findPosition(item)
        if (index == -1) data.add(item) else data.updateItemAt(index, item)
    }

    open fun addOrUpdate(items: List<Item>) {
        items.forEach { addOrUpdate(it) }
    }

    open fun remove(item: Item) {
        val index = findPosition(item)
        if (index >= 0) data.removeItemAt(index)
    }
}
