/*
 * Lists only the txt entries of the document list held by AttachmentDocumentActivity, and passes
 * the adapter's click, selection and limit callbacks back to that activity. onViewCreated captures
 * the list and attaches the adapter. After that, onResume and each list-change event from EventBus
 * filter again and update both the binding's empty flag and the adapter. The subscription lasts
 * from onResume to onPause.
 */
package id.jalvevio.android.ui.attachment.document.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import id.jalvevio.android.JalveVioFragment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.FragmentDocumentTxtBinding
import id.jalvevio.android.ui.attachment.document.AttachmentDocumentActivity
import id.jalvevio.android.ui.attachment.document.AttachmentDocumentAdapter
import id.jalvevio.domain.models.attachment.ExternalDocument
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TxtFragment : JalveVioFragment<FragmentDocumentTxtBinding>(),
    AttachmentDocumentAdapter.Listener {
    private lateinit var mAdapter: AttachmentDocumentAdapter
    /**
     * Assigned in onViewCreated before onResume can read it, following the fragment lifecycle
     * order.
     */
    private lateinit var extFileList: List<ExternalDocument>

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.fragment_document_txt


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Holds the reference read here; a later reassignment of externalDocs is not seen by
        // onResume.
        extFileList = AttachmentDocumentActivity.externalDocs

        mAdapter = AttachmentDocumentAdapter(requireContext(), this)
        binding.rvTxt.adapter = mAdapter
        val filteredList = arrayListOf<ExternalDocument>()
        for (doc in extFileList) {
            // Exact, case-sensitive comparison: for extensions txt, TXT and log, only txt is kept.
            if (doc.extension.equals("txt")) {
                filteredList.add(doc)
            }
        }
        // True when no document matched, including when the source list is empty.
        binding.isEmpty = filteredList.isEmpty()
        mAdapter.updateData(filteredList)
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so events arriving while paused are not handled
        // here.
        EventBus.getDefault().register(this)

        val filteredList = arrayListOf<ExternalDocument>()
        for (doc in extFileList) {
            if (doc.extension.equals("txt")) {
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
     * Works on the posted list only; extFileList is left unchanged, so onResume goes back to
     * filtering it.
     */
    @Subscribe
    fun onDocListChanged(data: ArrayList<ExternalDocument>) {
        val filteredList = arrayListOf<ExternalDocument>()
        for (doc in data) {
            if (doc.extension.equals("txt")) {
                filteredList.add(doc)
            }
        }
        binding.isEmpty = filteredList.isEmpty()
        mAdapter.updateData(filteredList)
    }

    /**
     * Casts the host to AttachmentDocumentActivity, which throws if the fragment is detached or
     * hosted elsewhere.
     */
    override fun onFileClick(doc: ExternalDocument) {
        (activity as AttachmentDocumentActivity).sendFile(doc)
    }

    override fun onLimitFileSize() {
        (activity as AttachmentDocumentActivity).limitFileSize()
    }

    /**
     * Forwards the adapter's current selection to the activity as the txt selection.
     */
    override fun onSelectedChanged(doc: ArrayList<ExternalDocument>) {
        (activity as AttachmentDocumentActivity).setSelectedTxt(doc)
    }

    override fun onLimitExceed() {
        (activity as AttachmentDocumentActivity).limitExceed()
    }

}
