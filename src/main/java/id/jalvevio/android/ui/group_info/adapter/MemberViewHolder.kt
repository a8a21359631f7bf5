/*
 * Binds one participant into a member row of the group-info list. It shows "you" for the signed-in
 * account and the participant's full name otherwise, and it reports taps on the row back through
 * the adapter listener.
 */
package id.jalvevio.android.ui.group_info.adapter

import androidx.recyclerview.widget.RecyclerView
import com.peldavik.sdk.chat.core.PeldavikCore
import id.jalvevio.android.databinding.CaGroupInfoMemberItemBinding
import id.jalvevio.android.R
import id.jalvevio.domain.models.group_info.GroupParticipantDomain
import org.jetbrains.anko.sdk27.coroutines.onClick

class MemberViewHolder(private val binding: CaGroupInfoMemberItemBinding,private val listener: GroupInfoAdapterListener) : RecyclerView.ViewHolder(binding.root) {

    fun bind(participant: GroupParticipantDomain) {
        // Looked up again on every bind, so each row compares against the account PeldavikCore
        // reports at that moment.
        val me = PeldavikCore.getPeldavikAccount()
        // The signed-in account's own row is matched by email against PeldavikCore and shows the
        // localized "you" text.
        if (participant.peldavik_email == me.email) {
            binding.tvContactName.text = binding.root.context.getString(R.string.you)
        } else {
            binding.tvContactName.text = participant.fullname
        }
        this.binding.participant = participant
        // Registered anew on each bind, so a recycled row reports the participant it currently
        // shows, not an earlier one.
        binding.root.onClick {
            listener.onMemberItemClick(participant)
        }

        // Applies the binding changes right away, so a recycled row doesn't briefly show the
        // previous participant's data.
        binding.executePendingBindings()
    }
}
