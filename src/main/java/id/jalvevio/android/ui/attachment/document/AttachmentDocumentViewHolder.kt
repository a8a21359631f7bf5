/*
 * Holds one document row's data binding; bind only assigns the document to the layout's doc
 * variable, and the adapter sets the checkmark.
 */
package id.jalvevio.android.ui.attachment.document

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.databinding.ItemAttachmentDocumentBinding
import id.jalvevio.domain.models.attachment.ExternalDocument

class AttachmentDocumentViewHolder(private val binding: ItemAttachmentDocumentBinding,
                                 private val listener: AttachmentDocumentAdapter.Listener): RecyclerView.ViewHolder(binding.root) {
    fun bind(context: Context, data: ExternalDocument, selected: Boolean) {
        binding.doc = data
    }
}
