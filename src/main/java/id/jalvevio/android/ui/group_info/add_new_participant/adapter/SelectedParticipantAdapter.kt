/*
 * Shows the contacts picked so far as a second list held in taggedContacts. The screen keeps it in
 * step with the selection through addOrRemoveContact, replaceTagged and removeContact, and each of
 * these redraws the whole list. Taps on an item go to the listener through the view holder.
 */
package id.jalvevio.android.ui.group_info.add_new_participant.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.R
import id.jalvevio.android.databinding.GroupAddPartcipantsSelectedContactItemBinding
import id.jalvevio.android.ui.main.group.adapter.listener.ParticipantSelectedListener
import id.jalvevio.domain.models.contact.LocalContact

class SelectedParticipantAdapter(private val context: Context, private val listener: ParticipantSelectedListener):
    RecyclerView.Adapter<SelectedParticipantViewHolder>() {


    private val taggedContacts: ArrayList<LocalContact> = arrayListOf()


    /**
     * Toggles by LocalContact equality: a contact that is absent is appended at the end, and one
     * that is present loses its first match.
     */
    fun addOrRemoveContact(contact: LocalContact) {
        if (! taggedContacts.contains(contact)) {
            taggedContacts.add(contact)
        }
        else{
            taggedContacts.remove(contact)
        }
        notifyDataSetChanged()
    }

    /**
     * Copies the given items, so later changes to newContact do not reach this adapter.
     */
    fun replaceTagged(newContact: ArrayList<LocalContact>) {
        taggedContacts.clear()
        taggedContacts.addAll(newContact)
        notifyDataSetChanged()
    }


    /**
     * Does nothing but redraw if the contact is not tagged.
     */
    fun removeContact(contact: LocalContact) {
        taggedContacts.remove(contact)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectedParticipantViewHolder {
        val itemBinding: GroupAddPartcipantsSelectedContactItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.group_add_partcipants_selected_contact_item, parent,false)
        return SelectedParticipantViewHolder(itemBinding, listener)
    }

    override fun onBindViewHolder(holder: SelectedParticipantViewHolder, position: Int) {
        holder.bind(context, taggedContacts.get(position))
        }

    override fun getItemCount(): Int = taggedContacts.size

}
