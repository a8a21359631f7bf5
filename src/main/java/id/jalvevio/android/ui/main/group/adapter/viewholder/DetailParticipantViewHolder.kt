/*
 * Row holder for a group detail contact item that keeps the item binding and an AddDetailAdapter
 * listener; binding a LocalContact leaves the row's views as they were inflated.
 */
package id.jalvevio.android.ui.main.group.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import id.jalvevio.android.databinding.GroupAddDetailNewContactItemBinding
import id.jalvevio.android.ui.main.group.adapter.AddDetailAdapter
import id.jalvevio.domain.models.contact.LocalContact

class DetailParticipantViewHolder(
    private val mBinding: GroupAddDetailNewContactItemBinding,
    private val listener: AddDetailAdapter.Listener
) : RecyclerView.ViewHolder(mBinding.root) {

    fun bind(localContact: LocalContact) {

    }
}
