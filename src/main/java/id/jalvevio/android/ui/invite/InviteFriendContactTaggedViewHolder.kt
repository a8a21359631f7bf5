/*
 * Fills a tagged-contact row from a PhonebookContact by setting the binding variable and the
 * avatar image. It also sets a click handler on the tag view that passes this contact to the
 * listener.
 */
package id.jalvevio.android.ui.invite

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.databinding.InviteFriendContactTaggedItemBinding
import id.jalvevio.domain.models.PhonebookContact
import org.jetbrains.anko.sdk27.coroutines.onClick

class InviteFriendContactTaggedViewHolder(
    val binding: InviteFriendContactTaggedItemBinding,
    private val listener: InviteFriendContactTaggedAdapter.Listener
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(localContact: PhonebookContact) {
        binding.contact = localContact

        // An empty avatar string becomes null rather than a parsed empty Uri.
        binding.image.setImageURI(
            if (localContact.avatar.isEmpty()) null
            else Uri.parse(localContact.avatar)
        )

        val taggedContact = binding.taggedContact
        // The handler is replaced on each bind, so a recycled row reports its current contact.
        taggedContact.onClick {
            listener.onClickContactTagged(localContact)
        }
    }
}
