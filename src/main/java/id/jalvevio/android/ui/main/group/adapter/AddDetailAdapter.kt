/*
 * Shows a group's chosen participants in a list whose first row is an "add participant" entry and
 * whose later rows are contacts. updateData puts a copy of the first contact at index 0 so that
 * list positions line up with rows, and getItemViewType picks the add row for position 0 only.
 * Tapping a contact row removes it from the list, redraws every row and gives the Listener the
 * remaining contacts (without the placeholder) plus the one removed.
 */
package id.jalvevio.android.ui.main.group.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

import id.jalvevio.android.R
import id.jalvevio.android.databinding.GroupAddDetailNewContactItemBinding
import id.jalvevio.android.databinding.GroupAddPartcipantsSelectedContactItemBinding
import id.jalvevio.android.ui.main.group.adapter.viewholder.DetailParticipantViewHolder
import id.jalvevio.android.ui.main.group.adapter.viewholder.SelectedParticipantViewHolder
import id.jalvevio.domain.models.contact.LocalContact

import org.jetbrains.anko.sdk27.coroutines.onClick

class AddDetailAdapter(private val mContext: Context, private val listener: Listener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemList = ArrayList<LocalContact>()
    private var TYPE_ADD_PARTICIPANT = 0
    private val TYPE_PARTICIPANT_ITEM = 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0)
            TYPE_ADD_PARTICIPANT
        else
            TYPE_PARTICIPANT_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var holder: RecyclerView.ViewHolder
        if (viewType == TYPE_ADD_PARTICIPANT) {
            val binding: GroupAddDetailNewContactItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.group_add_detail_new_contact_item,
                parent,
                false
            )
            // The add row gets the listener both in its binding and in its holder;
            // onBindViewHolder never touches position 0, so this is the row's only setup.
            binding.listener = listener
            holder = DetailParticipantViewHolder(binding, listener)
        } else {
            val binding: GroupAddPartcipantsSelectedContactItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.group_add_partcipants_selected_contact_item,
                parent,
                false
            )
            holder = SelectedParticipantViewHolder(binding, null)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position 0 is skipped because itemList[0] is only the placeholder copy.
        if (position < itemList.size && position > 0) {
            (holder as SelectedParticipantViewHolder).bind(mContext, itemList[position])
            val contact = itemList[position]
            Glide.with(mContext)
                .load(contact.avatar_url)
                .into(holder.itemView.findViewById<CircleImageView>(R.id.iv_photo))

            holder.itemView.onClick {
                // position is captured when the row is bound; for [a, a, b], tapping row 2 removes
                // b and reports [a].
                itemList.removeAt(position)
                notifyDataSetChanged()
                listener.onSelectionRemove(itemList.subList(1, itemList.size), contact)
            }
        }

    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun updateData(newData: List<LocalContact>) {
        itemList.clear()
        // Index 0 is a placeholder for the "add participant" row
        itemList.add(newData[0])
        // newData must hold at least one contact, since its first one is read; [a, b] becomes [a,
        // a, b], giving three rows.
        itemList.addAll(newData)
        notifyDataSetChanged()
    }

    interface Listener {
        fun onAddParticipant()
        fun onSelectionRemove(selectedList: List<LocalContact>, deletedItem: LocalContact)
    }
}
