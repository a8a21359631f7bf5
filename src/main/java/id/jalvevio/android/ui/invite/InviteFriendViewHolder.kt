/*
 * Fills an invite-list row from a PhonebookContact by setting the binding's contact and the avatar
 * image; tap handling is set by the adapter.
 */
package id.jalvevio.android.ui.invite

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.databinding.InviteFriendContactItemBinding
import id.jalvevio.domain.models.PhonebookContact

class InviteFriendViewHolder(val binding: InviteFriendContactItemBinding,
                             private val listener: InviteFriendAdapter.Listener
):
RecyclerView.ViewHolder(binding.root)
{
    fun bind(localContact: PhonebookContact){
        binding.contact = localContact

        // An empty avatar string becomes null instead of being parsed as a Uri.
        binding.ivContactAvatar.setImageURI(
            if (localContact.avatar.isEmpty()) null
            else Uri.parse(localContact.avatar)
        )
    }
}
