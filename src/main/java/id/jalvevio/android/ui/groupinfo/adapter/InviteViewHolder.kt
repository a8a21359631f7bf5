/*
 * Holds the group info row for inviting members through a link. bind sets a click handler that
 * calls the listener's onInviteViaLinkClick.
 */
package id.jalvevio.android.ui.groupinfo.adapter

import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.databinding.CaGroupInfoInviteMemberItemBinding
import id.jalvevio.android.ui.group_info.adapter.GroupInfoAdapterListener
import org.jetbrains.anko.sdk27.coroutines.onClick

class InviteViewHolder constructor(
    val binding: CaGroupInfoInviteMemberItemBinding,
    private val listener: GroupInfoAdapterListener
): RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.root.onClick { listener.onInviteViaLinkClick() }
        // This applies pending data binding changes now rather than on the next frame.
        binding.executePendingBindings()
    }

}
