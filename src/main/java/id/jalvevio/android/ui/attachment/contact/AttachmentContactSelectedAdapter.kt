/*
 * Holds the ordered list of contacts the user has picked and shows each as a row built by
 * AttachmentContactSelectedViewHolder. The list changes only through the toggle, replace and
 * remove methods, and each change is followed by a full redraw. Row taps go to the caller's
 * Listener rather than changing the list here.
 */
package id.jalvevio.android.ui.attachment.contact

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import id.jalvevio.android.R
import id.jalvevio.android.databinding.ItemAttachmentSelectedContactBinding
import id.jalvevio.domain.models.PhonebookContact

class AttachmentContactSelectedAdapter(private val context: Context, private val listener: Listener) :
    RecyclerView.Adapter<AttachmentContactSelectedViewHolder>() {

    private val taggedContacts: ArrayList<PhonebookContact> = arrayListOf()

    interface Listener {
        fun onRemoveSelected(contact: PhonebookContact)
    }

    /**
     * Toggles membership by equals: a new contact is appended and a present one is removed, so two
     * calls with the same contact cancel each other out.
     */
    fun addOrRemoveContact(contact: PhonebookContact) {
        if (!taggedContacts.contains(contact))
            taggedContacts.add(contact)
        else
            taggedContacts.remove(contact)
        notifyDataSetChanged()
    }

    /**
     * Copies the items, so later changes to the passed list do not reach the adapter.
     */
    fun replaceTagged(newContact: ArrayList<PhonebookContact>) {
        taggedContacts.clear()
        taggedContacts.addAll(newContact)
        notifyDataSetChanged()
    }

    fun removeContact(contact: PhonebookContact) {
        taggedContacts.remove(contact)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentContactSelectedViewHolder {
        val binding = DataBindingUtil.inflate<ItemAttachmentSelectedContactBinding>(
            LayoutInflater.from(context),
            R.layout.item_attachment_selected_contact, parent, false)
        return AttachmentContactSelectedViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: AttachmentContactSelectedViewHolder, position: Int) {
        holder.bind(context, taggedContacts[position])
    }

    override fun getItemCount(): Int = taggedContacts.size
}
