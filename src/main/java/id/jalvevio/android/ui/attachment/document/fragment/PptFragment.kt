/*
 * Lists the ppt and pptx entries of the document list held by AttachmentDocumentActivity, and
 * passes the adapter's click, selection and limit callbacks back to that activity. onViewCreated
 * captures the list and attaches the adapter. After that, onResume and each list-change event
 * delivered by EventBus filter again and push the result and its empty flag to the binding and the
 * adapter. Events reach the fragment only between onResume and onPause.
 */
package id.jalvevio.android.ui.attachment.document.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import id.jalvevio.android.JalveVioFragment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.FragmentDocumentPptBinding
import id.jalvevio.android.ui.attachment.document.AttachmentDocumentActivity
import id.jalvevio.android.ui.attachment.document.AttachmentDocumentAdapter
import id.jalvevio.domain.models.attachment.ExternalDocument
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PptFragment : JalveVioFragment<FragmentDocumentPptBinding>(),
    AttachmentDocumentAdapter.Listener {
    private lateinit var mAdapter: AttachmentDocumentAdapter
    /**
     * Set in onViewCreated and read by onResume, which the fragment lifecycle runs later, so it is
     * initialized before use.
     */
    private lateinit var extFileList: List<ExternalDocument>

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.fragment_document_ppt


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the reference read now; if the activity later reassigns externalDocs, onResume
        // still filters this list.
        extFileList = AttachmentDocumentActivity.externalDocs

        mAdapter = AttachmentDocumentAdapter(requireContext(), this)
        binding.rvPpt.adapter = mAdapter
        val filteredList = arrayListOf<ExternalDocument>()
        for (doc in extFileList) {
            // The match is exact and case-sensitive: for extensions ppt, pdf, PPTX and pptx, only
            // ppt and pptx pass.
            if (doc.extension.equals("ppt") || doc.extension.equals("pptx")) {
                filteredList.add(doc)
            }
        }
        // True only when nothing matched, which includes an empty source list.
        binding.isEmpty = filteredList.isEmpty()
        mAdapter.updateData(filteredList)
    }

    override fun onResume() {
        super.onResume()
        // Registered here and unregistered in onPause, so list-change events are handled only
        // while the fragment is resumed.
        EventBus.getDefault().register(this)

        val filteredList = arrayListOf<ExternalDocument>()
        for (doc in extFileList) {
            if (doc.extension.equals("ppt") || doc.extension.equals("pptx")) {
                filteredList.add(doc)
            }
        }
        binding.isEmpty = filteredList.isEmpty()
        mAdapter.updateData(filteredList)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Filters the posted list but does not store it in extFileList, so the next onResume shows
     * extFileList's matches again.
     */
    @Subscribe
    fun onDocListChanged(data: ArrayList<ExternalDocument>) {
        val filteredList = arrayListOf<ExternalDocument>()
        for (doc in data) {
            if (doc.extension.equals("ppt") || doc.extension.equals("pptx")) {
                filteredList.add(doc)
            }
        }
        binding.isEmpty = filteredList.isEmpty()
        mAdapter.updateData(filteredList)
    }

    /**
     * Requires the host to be AttachmentDocumentActivity; the cast throws for any other host or
     * when the fragment is detached.
     */
    override fun onFileClick(doc: ExternalDocument) {
        (activity as AttachmentDocumentActivity).sendFile(doc)
    }

    override fun onLimitFileSize() {
        (activity as AttachmentDocumentActivity).limitFileSize()
    }

    /**
     * The adapter reports the current selection list, which is passed on to the activity as the
     * ppt selection.
     */
    override fun onSelectedChanged(doc: ArrayList<ExternalDocument>) {
        (activity as AttachmentDocumentActivity).setSelectedPpt(doc)
    }

    override fun onLimitExceed() {
        (activity as AttachmentDocumentActivity).limitExceed()
    }

}
