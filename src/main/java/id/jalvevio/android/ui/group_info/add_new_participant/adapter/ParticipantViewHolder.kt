/*
 * Binds one contact to a row of the contact list and loads its avatar with Glide, falling back to
 * a default drawable.
 */
package id.jalvevio.android.ui.group_info.add_new_participant.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import id.jalvevio.android.R
import id.jalvevio.android.databinding.GroupAddParticipantsContactItemBinding
import id.jalvevio.android.ui.main.group.adapter.listener.ParticipantListener
import id.jalvevio.domain.models.contact.LocalContact

class ParticipantViewHolder(private val binding: GroupAddParticipantsContactItemBinding,
                            private val listener: ParticipantListener) :RecyclerView.ViewHolder(binding.root) {

    fun bind(context: Context, localContactSync: LocalContact) {
        binding.contact = localContactSync
        if (localContactSync.avatar_url == null) {
            // Clearing cancels any load still pending on this recycled view, so an earlier
            // contact's avatar cannot replace the default image set next.
            Glide.with(context).clear(binding.ivContactAvatar)
            binding.ivContactAvatar.setImageResource(R.drawable.default_avatar)
        } else
            Glide.with(context).load(localContactSync.avatar_url)
                .placeholder(R.drawable.default_avatar).into(binding.ivContactAvatar)
    }
}
