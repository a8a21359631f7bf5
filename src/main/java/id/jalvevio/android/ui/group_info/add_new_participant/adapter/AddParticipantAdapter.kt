/*
 * Shows a list of contacts with a checkmark on each selected one, keeping the shown rows in data
 * and the current picks in selected. Tapping a row reports it to the listener, flips its checkmark
 * and toggles it in selected, after which the listener gets the whole selection through
 * onSelectedChanged. removeSelected and refreshSelected let the screen change the selection from
 * outside.
 */
package id.jalvevio.android.ui.group_info.add_new_participant.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.R
import id.jalvevio.android.databinding.GroupAddParticipantsContactItemBinding
import id.jalvevio.android.ui.main.group.adapter.listener.ParticipantListener
import id.jalvevio.domain.models.contact.LocalContact
import kotlinx.android.synthetic.main.group_add_participants_contact_item.view.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class AddParticipantAdapter(private val context: Context, private val listener: ParticipantListener):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val data: ArrayList<LocalContact> = arrayListOf()
    /**
     * Membership checks use LocalContact equality, so equal objects from a new row list still
     * match.
     */
    private val selected: ArrayList<LocalContact> = arrayListOf()

    fun updateData(newData: List<LocalContact>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * This toggles rather than only removes: a contact that is not yet selected would be added,
     * and the listener is told either way.
     */
    fun removeSelected(contact: LocalContact) {
        addOrRemoveSelection(contact)
        notifyDataSetChanged()
    }

    /**
     * Replaces the selection without calling the listener.
     */
    fun refreshSelected(newData: List<LocalContact>) {
        selected.clear()
        selected.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemBinding: GroupAddParticipantsContactItemBinding = DataBindingUtil.inflate(LayoutInflater
            .from(context),
            R.layout.group_add_participants_contact_item,parent,false)
        return ParticipantViewHolder(itemBinding, listener)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val contactHolder = holder as ParticipantViewHolder
        contactHolder.bind(context, data.get(position))
        if (selected.contains(data.get(position))) {
            contactHolder.itemView.checkmark.visibility = View.VISIBLE
        }
        else {
            contactHolder.itemView.checkmark.visibility = View.GONE
        }

        contactHolder.itemView.onClick {
            // With 299 contacts already selected, every tap, including one on a selected row, goes
            // to onParticipantLimitExceed and changes nothing.
            if (selected.size < 299) {
                // The listener is called before the toggle below, so at this point selected still
                // holds the old state.
                listener.onContactItemClick(data.get(position))
                // This check runs before addOrRemoveSelection, so a row that was selected loses
                // its checkmark.
                if (selected.contains(data.get(position)))
                    contactHolder.itemView.checkmark.visibility = View.GONE
                else
                    contactHolder.itemView.checkmark.visibility = View.VISIBLE
                addOrRemoveSelection(data.get(position))
            }
            else {
                listener.onParticipantLimitExceed()
            }
        }
    }

    private fun addOrRemoveSelection(contact: LocalContact) {
        if (selected.contains(contact))
            selected.remove(contact)
        else
            selected.add(contact)
        listener.onSelectedChanged(selected)
    }
}
