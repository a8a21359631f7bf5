/*
 * Holds the group info row that starts adding a participant. bind sets a click handler that calls
 * the listener's onAddNewParticipantClick.
 */
package id.jalvevio.android.ui.groupinfo.adapter

import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.databinding.CaGroupInfoAddParticipantBinding
import id.jalvevio.android.ui.group_info.adapter.GroupInfoAdapterListener
import org.jetbrains.anko.sdk27.coroutines.onClick

class AddMemberViewHolder constructor(
        val binding: CaGroupInfoAddParticipantBinding,
        private val listener: GroupInfoAdapterListener
): RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.root.onClick { listener.onAddNewParticipantClick() }
        // This applies pending data binding changes now rather than on the next frame.
        binding.executePendingBindings()
    }
}
