/*
 * Holds the contacts or chat rooms picked as receivers and shows each one as a row. Callers toggle
 * an entry with addOrRemoveContact, replace the whole set with replaceTagged, or drop one with
 * removeContact, and every change redraws the full list. A tap on a row only reaches
 * Listener.onRemoveSelected, so the owner decides whether to call removeContact.
 */
package id.jalvevio.android.ui.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import id.jalvevio.android.R
import id.jalvevio.android.databinding.ItemReceiverSelectedBinding
import id.jalvevio.domain.models.search.MainSearch

class ReceiverSelectedAdapter(
        private val context: Context,
        private val listener: Listener
) : RecyclerView.Adapter<ReceiverSelectedViewHolder> () {

    private val taggedContacts: MutableList<MainSearch> = ArrayList()

    interface Listener {
        fun onRemoveSelected(contact: MainSearch)
    }

    // Removes the contact if already tagged (matched by chat room id or contact id), otherwise adds it
    fun addOrRemoveContact(contact: MainSearch) {
        // Matches are removed from a copy because removing from taggedContacts while looping over
        // it would throw ConcurrentModificationException.
        val tempContacts: MutableList<MainSearch> = ArrayList()
        tempContacts.addAll(taggedContacts)
        var isAddMember = true
        var position = 0
        for (data in taggedContacts) {
            // Items with a chat room are matched by room id only, and all others by contact id.
            if (contact.chat_room != null) {
                if (data.chat_room?.id == contact.chat_room?.id) {
                    // The post-decrement removes at the current index and the increment below
                    // undoes it, so items that shift left stay correctly addressed. For example,
                    // with [A,B,C] and B matching, B is removed at index 1, position goes 1→0→1,
                    // and C is then found at index 1.
                    tempContacts.removeAt(position--)
                    isAddMember = false
                }
            } else {
                if (data.id == contact.id) {
                    tempContacts.removeAt(position--)
                    isAddMember = false
                }
            }
            position++
        }
        if (isAddMember) {
            taggedContacts.add(contact)
        } else {
            taggedContacts.clear()
            taggedContacts.addAll(tempContacts)
        }
        notifyDataSetChanged()
    }

    fun replaceTagged(newContact: ArrayList<MainSearch>) {
        taggedContacts.clear()
        taggedContacts.addAll(newContact)
        notifyDataSetChanged()
    }

    fun removeContact(contact: MainSearch) {
        // This relies on MainSearch equality and removes only the first equal entry.
        taggedContacts.remove(contact)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiverSelectedViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<ItemReceiverSelectedBinding>(
            inflater, R.layout.item_receiver_selected, parent, false )
        return ReceiverSelectedViewHolder(
                binding,
                listener
        )
    }

    override fun getItemCount(): Int {
        return taggedContacts.size
    }

    override fun onBindViewHolder(holder: ReceiverSelectedViewHolder, position: Int) {
        holder.bind(taggedContacts[position])
    }
}
