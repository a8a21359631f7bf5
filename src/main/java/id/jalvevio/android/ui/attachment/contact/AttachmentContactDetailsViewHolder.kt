/*
 * Fills one contact row: it sets the contact on the data binding and loads the avatar into
 * contactAvatar with Glide, showing default_avatar until the image is ready.
 */
package id.jalvevio.android.ui.attachment.contact

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ItemAttachmentContactDetailsBinding
import id.jalvevio.domain.models.PhonebookContact

class AttachmentContactDetailsViewHolder(
	private val binding: ItemAttachmentContactDetailsBinding,
	private val listener: AttachmentContactDetailsAdapter.Listener
) : RecyclerView.ViewHolder(binding.root) {

	fun bind(localContactSync: PhonebookContact) {
		binding.data = localContactSync
		Glide.with(binding.root.context)
			.load(localContactSync.avatar)
			.placeholder(R.drawable.default_avatar)
			.into(binding.contactAvatar)
	}
}
