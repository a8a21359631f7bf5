/*
 * Binds one picked contact to its row. It sets the binding's contact and loads the avatar with
 * Glide into ivPhoto, showing the default avatar until the image arrives. A tap on the whole row
 * is reported to the adapter's Listener as a request to remove that contact.
 */
package id.jalvevio.android.ui.attachment.contact

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import id.jalvevio.android.R
import id.jalvevio.android.databinding.ItemAttachmentSelectedContactBinding
import id.jalvevio.domain.models.PhonebookContact

import org.jetbrains.anko.sdk27.coroutines.onClick

class AttachmentContactSelectedViewHolder(
    private val mBinding: ItemAttachmentSelectedContactBinding,
    private val listener: AttachmentContactSelectedAdapter.Listener) : RecyclerView.ViewHolder(mBinding.root) {

    fun bind(context: Context, localContact: PhonebookContact) {
        mBinding.apply {
            contact = localContact
            // The click handler is set again on each bind, so a recycled row reports the contact
            // it now shows.
            root.onClick {
                listener.onRemoveSelected(localContact)
            }
            Glide.with(context)
                .load(localContact.avatar)
                .placeholder(R.drawable.default_avatar)
                .into(mBinding.ivPhoto)
        }
    }

}
