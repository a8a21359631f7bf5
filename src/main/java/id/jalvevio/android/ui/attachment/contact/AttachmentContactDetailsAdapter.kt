/*
 * Lists contacts with a checkbox each and keeps the list of checked ones. setData works out a
 * DiffUtil difference between the current and new lists, matching entries by id, then replaces the
 * contents and sends the changes to the RecyclerView. Each checkbox change toggles its contact in
 * selected and passes that whole list to the Listener.
 */
package id.jalvevio.android.ui.attachment.contact

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ItemAttachmentContactDetailsBinding
import id.jalvevio.domain.models.PhonebookContact
import org.jetbrains.anko.sdk27.coroutines.onCheckedChange

class AttachmentContactDetailsAdapter(private val listener: Listener) :
	RecyclerView.Adapter<AttachmentContactDetailsViewHolder>() {

	private var itemList: ArrayList<PhonebookContact> = arrayListOf()
	private val selected = arrayListOf<PhonebookContact>()

	fun setData(list: List<PhonebookContact>) {
		// The diff is computed before itemList changes because ContactDiffUtils is given itemList
		// itself as the old list; clearing first would leave it nothing to compare against.
		val diffResult = DiffUtil.calculateDiff(ContactDiffUtils(itemList, list))
		itemList.apply {
			clear()
			addAll(list)
		}
		diffResult.dispatchUpdatesTo(this)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentContactDetailsViewHolder {
		val binding = DataBindingUtil.inflate<ItemAttachmentContactDetailsBinding>(
			LayoutInflater.from(parent.context),
			R.layout.item_attachment_contact_details,
			parent,
			false
		)
		return AttachmentContactDetailsViewHolder(binding, listener)
	}

	override fun onBindViewHolder(holder: AttachmentContactDetailsViewHolder, position: Int) {
		holder.bind(itemList[position])

		// The listener is removed before isChecked is set, so that restoring the state of a
		// recycled row does not trigger addOrRemoveSelection for a contact the user never touched.
		holder.itemView.findViewById<CheckBox>(R.id.cb_contact).setOnCheckedChangeListener(null)
		holder.itemView.findViewById<CheckBox>(R.id.cb_contact).isChecked = selected.contains(itemList[position])
		// The handler uses the position captured at bind time to look up the contact when the box
		// changes.
		holder.itemView.findViewById<CheckBox>(R.id.cb_contact).onCheckedChange { buttonView, isChecked ->
			addOrRemoveSelection(itemList[position])
		}
	}

	/**
	 * Toggles with no cap on the count, unlike AttachmentContactAdapter.
	 */
	private fun addOrRemoveSelection(contact: PhonebookContact) {
		if (selected.contains(contact)) {
			selected.remove(contact)
		} else {
			selected.add(contact)
		}
		listener.onSelectedChanged(selected)
	}

	fun getItem(position: Int): PhonebookContact = itemList[position]

	fun getPosition(contact: PhonebookContact): Int = itemList.indexOf(contact)

	override fun getItemCount(): Int = itemList.size

	interface Listener {
		fun onSelectedChanged(contact: ArrayList<PhonebookContact>)
	}

	class ContactDiffUtils(private val oldRooms: List<PhonebookContact>, private val newRooms: List<PhonebookContact>) : DiffUtil.Callback() {
		override fun getOldListSize(): Int = oldRooms.size

		override fun getNewListSize(): Int = newRooms.size

		override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
			// Two entries count as the same item when their ids are equal.
			return oldRooms[oldItemPosition] != null && newRooms[newItemPosition] != null
				&& oldRooms[oldItemPosition].id == newRooms[newItemPosition].id
		}

		/**
		 * Always false, so every entry matched by id is rebound and its row redrawn.
		 */
		override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = false
	}
}
