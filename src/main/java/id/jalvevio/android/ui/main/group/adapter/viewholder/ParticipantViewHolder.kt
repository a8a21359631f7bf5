/*
 * Row holder for the add-participants contact list: bind hands the LocalContact to the layout
 * binding and loads its avatar with Glide, falling back to a bundled default image.
 */
package id.jalvevio.android.ui.main.group.adapter.viewholder

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import id.jalvevio.android.R
import id.jalvevio.android.databinding.GroupAddParticipantsContactItemBinding
import id.jalvevio.android.ui.main.group.adapter.listener.ParticipantListener
import id.jalvevio.domain.models.contact.LocalContact

class ParticipantViewHolder(
    private val binding: GroupAddParticipantsContactItemBinding,
    private val listener: ParticipantListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(context: Context, localContactSync: LocalContact) {
        binding.contact = localContactSync

        // A recycled row may still have a Glide load running for an earlier contact, so it is
        // cleared first; otherwise that load could overwrite the default image set next.
        if (localContactSync.avatar_url == null) {
            Glide.with(context).clear(binding.ivContactAvatar)
            binding.ivContactAvatar.setImageResource(R.drawable.default_avatar)
        } else {
            Glide.with(context).load(localContactSync.avatar_url)
                .placeholder(R.drawable.default_avatar)
                .into(binding.ivContactAvatar)
        }
    }

}
