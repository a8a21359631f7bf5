/*
 * Shows a list of phonebook contacts and lets the user pick up to five, drawing a checkmark on
 * each picked row. updateData replaces the rows, refreshSelected replaces the picked set, and
 * removeSelected unpicks one contact from outside; each of them redraws the whole list. A tap on a
 * row goes through addOrRemoveSelection, which toggles the contact, flips that row's checkmark at
 * once and reports to the Listener. After every tap, including one refused by the limit, the full
 * selected list goes to onSelectedChanged.
 */
package id.jalvevio.android.ui.attachment.contact

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ItemAttachmentContactBinding
import id.jalvevio.domain.models.PhonebookContact
import org.jetbrains.anko.sdk27.coroutines.onClick

class AttachmentContactAdapter(private val context: Context, private val listener: Listener) :
    RecyclerView.Adapter<AttachmentContactViewHolder>() {

	private val data = arrayListOf<PhonebookContact>()
	private val selected = arrayListOf<PhonebookContact>()

	fun updateData(newData: List<PhonebookContact>) {
		data.clear()
		data.addAll(newData)
		notifyDataSetChanged()
	}

	fun removeSelected(contact: PhonebookContact) {
		// With a null holder no row is touched directly, and notifyDataSetChanged redraws every
		// checkmark from selected; since the call toggles, a contact not already selected is added
		// here.
		addOrRemoveSelection(contact, null)
		notifyDataSetChanged()
	}

	fun refreshSelected(newData: List<PhonebookContact>) {
		selected.clear()
		selected.addAll(newData)
		notifyDataSetChanged()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentContactViewHolder {
		val binding = DataBindingUtil.inflate<ItemAttachmentContactBinding>(
			LayoutInflater.from(context),
			R.layout.item_attachment_contact,
			parent,
			false
		)
		return AttachmentContactViewHolder(binding, listener)
	}

	override fun onBindViewHolder(holder: AttachmentContactViewHolder, position: Int) {
		val contact = data[position]
		holder.bind(context, data[position])

		// Both branches set visibility because a recycled row still shows the checkmark state of
		// the contact it held before.
		if (selected.contains(contact)) {
			holder.itemView.findViewById<CircleImageView>(R.id.checkmark).visibility = View.VISIBLE
		} else {
			holder.itemView.findViewById<CircleImageView>(R.id.checkmark).visibility = View.GONE
		}

		// The click handler is set again on each bind so that it captures the contact now shown in
		// this recycled row.
		holder.itemView.onClick {
			addOrRemoveSelection(contact, holder)
		}
	}

	// Selection is capped at five contacts; beyond that the listener is told the limit was hit.
	private fun addOrRemoveSelection(audio: PhonebookContact, holder: AttachmentContactViewHolder?) {
		if (selected.contains(audio)) {
			selected.remove(audio)
			holder?.itemView?.findViewById<CircleImageView>(R.id.checkmark)?.visibility = View.GONE
			listener.onContactItemClick(audio)
		} else {
			// Example: with five contacts selected, a tap on a sixth only calls onLimitExceed, and
			// onSelectedChanged still receives the same five.
			if (selected.size < 5) {
				selected.add(audio)
				holder?.itemView?.findViewById<CircleImageView>(R.id.checkmark)?.visibility = View.VISIBLE
				listener.onContactItemClick(audio)
			} else {
				listener.onLimitExceed()
			}
		}
		// The adapter's own selected list object is passed, not a copy.
		listener.onSelectedChanged(selected)
	}

	override fun getItemCount(): Int {
		return data.size
	}

    interface Listener {
	    fun onContactItemClick(contact: PhonebookContact)
	    fun onContactSelected(contact: PhonebookContact)
	    fun onSelectedChanged(contact: ArrayList<PhonebookContact>)
	    fun onLimitExceed()
    }

}
