/*
 * Shows the contacts tagged for a group as a simple list, one row per entry in taggedContacts,
 * each bound through SelectedParticipantViewHolder with the shared listener. addOrRemoveContact
 * toggles a contact, replaceTagged swaps in a new list and removeContact drops one; every change
 * redraws all rows.
 */
package id.jalvevio.android.ui.main.group.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import id.jalvevio.android.R
import id.jalvevio.android.databinding.GroupAddPartcipantsSelectedContactItemBinding
import id.jalvevio.android.ui.main.group.adapter.listener.ParticipantSelectedListener
import id.jalvevio.android.ui.main.group.adapter.viewholder.SelectedParticipantViewHolder
import id.jalvevio.domain.models.contact.LocalContact

class SelectedParticipantAdapter(
    private val context: Context,
    private val listener: ParticipantSelectedListener
) :
    RecyclerView.Adapter<SelectedParticipantViewHolder>() {

    private val taggedContacts = ArrayList<LocalContact>()


    fun addOrRemoveContact(contact: LocalContact) {
        // The toggle relies on LocalContact equality, so passing the same contact twice adds it
        // and then removes it.
        if (!taggedContacts.contains(contact)) {
            taggedContacts.add(contact)
        } else {
            taggedContacts.remove(contact)
        }
        notifyDataSetChanged()
    }

    fun replaceTagged(newContact: ArrayList<LocalContact>) {
        taggedContacts.clear()
        // The given list's items are copied into taggedContacts, so later changes to that list are
        // not seen here.
        taggedContacts.addAll(newContact)
        notifyDataSetChanged()
    }

    fun removeContact(contact: LocalContact) {
        // remove deletes only the first equal entry and does nothing when the contact is absent.
        taggedContacts.remove(contact)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedParticipantViewHolder {
        val binding: GroupAddPartcipantsSelectedContactItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.group_add_partcipants_selected_contact_item,
            parent,
            false
        )
        return SelectedParticipantViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: SelectedParticipantViewHolder, position: Int) {
        holder.bind(context, taggedContacts[position])
    }

    override fun getItemCount(): Int {
        return taggedContacts.size
    }

}
