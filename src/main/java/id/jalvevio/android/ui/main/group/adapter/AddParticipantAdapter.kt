/*
 * Lists every contact that can join a group and tracks which ones are selected, showing a
 * checkmark on each selected row. updateData replaces the contacts, refreshSelected replaces the
 * selection, and removeSelected toggles one contact; each of them redraws all rows. A tap below
 * the selection limit notifies the listener of the click, flips the checkmark in place and toggles
 * the contact, and every toggle reports the whole selected list through onSelectedChanged.
 */
package id.jalvevio.android.ui.main.group.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import de.hdodenhof.circleimageview.CircleImageView

import id.jalvevio.android.R
import id.jalvevio.android.databinding.GroupAddParticipantsContactItemBinding
import id.jalvevio.android.ui.main.group.adapter.listener.ParticipantListener
import id.jalvevio.android.ui.main.group.adapter.viewholder.ParticipantViewHolder
import id.jalvevio.domain.models.contact.LocalContact

import org.jetbrains.anko.sdk27.coroutines.onClick

class AddParticipantAdapter(
    private val context: Context,
    private val listener: ParticipantListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val data = ArrayList<LocalContact>()
    private val selected = ArrayList<LocalContact>()

    fun updateData(newData: List<LocalContact>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    fun removeSelected(contact: LocalContact) {
        // Goes through the toggle, so the contact is removed only if it is selected; otherwise it
        // is added.
        addOrRemoveSelection(contact)
        notifyDataSetChanged()
    }

    fun refreshSelected(newData: List<LocalContact>) {
        selected.clear()
        // Replacing the selection here does not call onSelectedChanged.
        selected.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: GroupAddParticipantsContactItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.group_add_participants_contact_item,
            parent,
            false
        )

        return ParticipantViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ParticipantViewHolder).bind(context, data[position])
        if (selected.contains(data[position])) {
            holder.itemView.findViewById<CircleImageView>(R.id.checkmark).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<CircleImageView>(R.id.checkmark).visibility = View.GONE
        }
        holder.itemView.onClick {
            // With 299 contacts selected, any tap, even on a selected row, calls
            // onParticipantLimitExceed and changes nothing.
            if (selected.size < 299) {
                listener.onContactItemClick(data[position])

                // The checkmark is flipped before addOrRemoveSelection runs, so contains still
                // reflects the old state.
                if (selected.contains(data[position]))
                    holder.itemView.findViewById<CircleImageView>(R.id.checkmark).visibility = View.GONE
                else
                    holder.itemView.findViewById<CircleImageView>(R.id.checkmark).visibility = View.VISIBLE

                addOrRemoveSelection(data[position])
            } else {
                listener.onParticipantLimitExceed()
            }
        }
    }

    private fun addOrRemoveSelection(contact: LocalContact) {
        if (selected.contains(contact))
            selected.remove(contact)
        else
            selected.add(contact)

        // The listener receives the adapter's own selected list object.
        listener.onSelectedChanged(selected)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
