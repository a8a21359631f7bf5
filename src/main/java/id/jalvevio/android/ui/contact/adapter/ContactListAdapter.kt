/*
 * Shows a contact list in a RecyclerView with a fixed "new contact" row on top. setData puts a
 * null entry in front of the given contacts, so a contact at list index n sits at adapter position
 * n+1. Position 0 always gets the NEW_CONTACT view type and a NewContactViewHolder; every other
 * position gets a ContactListViewHolder. Updates are animated through DiffUtil, which matches rows
 * by contact id. The listener and param are passed unchanged to each holder when it is bound.
 */
package id.jalvevio.android.ui.contact.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.R
import id.jalvevio.domain.models.contact.LocalContact

class ContactListAdapter(private val listener: Listener, private val param: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so the adapter shows nothing, not even the header row, until setData is first
     * called.
     */
    private var itemList: ArrayList<LocalContact?>? = arrayListOf()

    init {
        // getItemId supplies the stable ids: -1 for the header and the contact id for every other
        // row.
        setHasStableIds(true)
    }

    fun setData(list: List<LocalContact>) {
        // Must run before itemList is cleared, because the callback reads this same list as the
        // old side and calculateDiff runs synchronously. The new side carries the header too.
        val result = DiffUtil.calculateDiff(ContactDiffUtils(this.itemList!!, listOf(null) + list))

        itemList!!.clear()
        // Position 0 holds the "new contact" entry, represented by null
        itemList!!.add(null)
        itemList!!.addAll(list)

        // Dispatch only after itemList holds the new data, so the positions RecyclerView is told
        // about match what onBindViewHolder reads.
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = if (viewType == NEW_CONTACT) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_new_contact, parent, false)
            NewContactViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contact_list, parent, false)
            ContactListViewHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NewContactViewHolder)
            holder.bind(listener)
        else if (holder is ContactListViewHolder) {
            // Position is never 0 here, since only position 0 creates a NewContactViewHolder, so
            // this entry is a contact and non-null.
            val contact = itemList?.get(position)
            holder.bind(contact!!, listener, param)
        }

    }

    fun getItem(position: Int): LocalContact? {
        return itemList?.get(position)
    }

    /**
     * The index counts the header, so the first contact returns 1; a contact not in the list gives
     * -1.
     */
    fun getPosition(contact: LocalContact): Int {
        return itemList?.indexOf(contact)!!
    }

    override fun getItemId(position: Int): Long {
        return if (itemList!![position] == null)
            -1L
        else
            itemList!![position]!!.id.toLong()
    }

    override fun getItemCount() = itemList!!.size

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) NEW_CONTACT else LOCAL_CONTACT
    }

    class ContactDiffUtils(private val oldRooms: List<LocalContact?>, private val newRooms: List<LocalContact?>) : DiffUtil.Callback() {

        override fun getOldListSize() = oldRooms.size

        override fun getNewListSize() = newRooms.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Two null entries compare false, so the header row is not matched across updates; two
            // contacts match when their ids are equal.
            return oldRooms[oldItemPosition]?.id == newRooms[newItemPosition]?.id && newRooms[newItemPosition] != null && oldRooms[oldItemPosition] != null
        }

        /**
         * Returning false makes every matched row rebind on each setData call.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = false
    }

    interface Listener {
        fun onContactClick(currentItem: LocalContact)
        fun onContactClickCall(currentItem: LocalContact)
        fun onNewContactClick()
    }

    companion object {
        const val NEW_CONTACT = 1
        const val LOCAL_CONTACT = 2
    }
}
