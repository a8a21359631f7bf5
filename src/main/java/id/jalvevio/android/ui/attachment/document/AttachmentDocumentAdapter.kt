/*
 * Shows external documents in a RecyclerView and lets the user toggle them into a selection kept
 * in AttachmentDocumentActivity.selected, which is shared with that activity. updateData diffs the
 * new list against the held copy, swaps the contents and dispatches the changes. onBindViewHolder
 * draws each row's checkmark from the shared selection and sets a click handler that goes through
 * addOrRemoveSelection. Selection changes, the selection cap and oversized files are reported to
 * the Listener.
 */
package id.jalvevio.android.ui.attachment.document

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ItemAttachmentDocumentBinding
import id.jalvevio.domain.models.attachment.ExternalDocument
import org.jetbrains.anko.find
import org.jetbrains.anko.sdk27.coroutines.onClick

class AttachmentDocumentAdapter(private val context: Context,
                                private val listener: Listener): RecyclerView.Adapter<AttachmentDocumentViewHolder>() {
    /**
     * The adapter's own copy of the list; positions and stable ids are read from it, while
     * selection state is read from the shared collection on each bind.
     */
    private val data = ArrayList<ExternalDocument>()

    /**
     * Clicks raise onSelectedChanged after each toggle attempt, onLimitExceed when a sixth
     * document is tried, and onLimitFileSize for a file_size of 25_000 or more.
     */
    interface Listener {
        fun onFileClick(doc: ExternalDocument)
        fun onSelectedChanged(doc: ArrayList<ExternalDocument>)
        fun onLimitExceed()
        fun onLimitFileSize()
    }

    init {
        // Ids come from getItemId, the file_path hash, so a document keeps its id across updates.
        setHasStableIds(true)
    }

    fun updateData(newData: List<ExternalDocument>) {
        // The diff must be computed before data is cleared, because the callback holds this same
        // list; clearing first would compare the new list against an empty one.
        val result = DocListDiffUtilCallback(data, newData).let {
            DiffUtil.calculateDiff(it)
        }

        data.clear()
        data.addAll(newData)
        result.dispatchUpdatesTo(this)
    }

    class DocListDiffUtilCallback(private var oldItems: List<ExternalDocument>,
                                  private var newItems: List<ExternalDocument>) : DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        /**
         * Items match when their file_path hashes are equal, the same key getItemId uses.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItems[oldItemPosition].file_path.hashCode().toLong() == newItems[newItemPosition].file_path.hashCode().toLong()

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DataBindingUtil.inflate<ItemAttachmentDocumentBinding>(LayoutInflater.from(context), R.layout.item_attachment_document, parent, false).let {
        AttachmentDocumentViewHolder(it, listener)
    }

    override fun onBindViewHolder(holder: AttachmentDocumentViewHolder, position: Int) {
        val archive = data[position]

        holder.bind(context, data[position], AttachmentDocumentActivity.selected.contains(data[position]))

        // Visibility is set both ways because a recycled view keeps the previous item's checkmark.
        if (AttachmentDocumentActivity.selected.contains(archive)) {
            holder.itemView.find<ImageView>(R.id.checkmark).visibility = View.VISIBLE
        } else {
            holder.itemView.find<ImageView>(R.id.checkmark).visibility = View.GONE
        }

        holder.itemView.onClick {
            // Example: a file_size of 24_999 toggles selection, while 25_000 only calls
            // onLimitFileSize.
            if (data[position].file_size < 25_000) {
                addOrRemoveSelection(archive, holder)
            } else {
                listener.onLimitFileSize()
            }
        }
    }

    /**
     * A selected document is always removed; an unselected one is added only while fewer than 5
     * are held. The checkmark on this holder is changed directly instead of rebinding the row.
     */
    private fun addOrRemoveSelection(audio: ExternalDocument, holder: AttachmentDocumentViewHolder) {
        if (AttachmentDocumentActivity.selected.contains(audio)) {
            AttachmentDocumentActivity.selected.remove(audio)
            holder.itemView.find<ImageView>(R.id.checkmark).visibility = View.GONE
        } else {
            if (AttachmentDocumentActivity.selected.size < 5) {
                AttachmentDocumentActivity.selected.add(audio)
                holder.itemView.find<ImageView>(R.id.checkmark).visibility = View.VISIBLE
            } else {
                listener.onLimitExceed()
            }
        }

        // Runs on every path, even when the cap refused the add, and passes the shared list
        // itself.
        listener.onSelectedChanged(AttachmentDocumentActivity.selected)
    }

    override fun getItemCount() = data.size

    override fun getItemId(position: Int) = data[position].file_path.hashCode().toLong()
}
