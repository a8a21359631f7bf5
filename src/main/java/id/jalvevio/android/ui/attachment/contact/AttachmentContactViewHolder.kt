/*
 * Binds one contact to a row of the full contact list by setting the binding's contact and loading
 * its avatar with Glide into ivContactAvatar, with the default avatar shown until the image loads.
 */
package id.jalvevio.android.ui.attachment.contact

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import id.jalvevio.android.R
import id.jalvevio.android.databinding.ItemAttachmentContactBinding
import id.jalvevio.domain.models.PhonebookContact

class AttachmentContactViewHolder(private val binding: ItemAttachmentContactBinding, private val listener: AttachmentContactAdapter.Listener)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(context: Context, localContactSync: PhonebookContact) {
        binding.apply {
            contact = localContactSync
            Glide.with(context)
                .load(localContactSync.avatar)
                .placeholder(R.drawable.default_avatar)
                .into(ivContactAvatar)
        }
    }
}
