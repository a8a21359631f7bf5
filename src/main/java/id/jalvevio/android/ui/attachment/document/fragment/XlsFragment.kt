/*
 * Lists the xls and xlsx entries of the document list held by AttachmentDocumentActivity, and
 * passes the adapter's click, selection and limit callbacks back to that activity. onViewCreated
 * captures the list and attaches the adapter. After that, onResume and every list-change event
 * posted on EventBus filter again and set the binding's empty flag and the adapter data. Events
 * are received only while the fragment is between onResume and onPause.
 */
package id.jalvevio.android.ui.attachment.document.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import id.jalvevio.android.JalveVioFragment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.FragmentDocumentXlsBinding
import id.jalvevio.android.ui.attachment.document.AttachmentDocumentActivity
import id.jalvevio.android.ui.attachment.document.AttachmentDocumentAdapter
import id.jalvevio.domain.models.attachment.ExternalDocument
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class XlsFragment : JalveVioFragment<FragmentDocumentXlsBinding>(),
    AttachmentDocumentAdapter.Listener {
    private lateinit var mAdapter: AttachmentDocumentAdapter
    /**
     * Set in onViewCreated, which the lifecycle runs before onResume reads it.
     */
    private lateinit var extFileList: List<ExternalDocument>

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.fragment_document_xls


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stores the reference as it is now; if externalDocs is reassigned later, onResume keeps
        // using this one.
        extFileList = AttachmentDocumentActivity.externalDocs

        mAdapter = AttachmentDocumentAdapter(requireContext(), this)
        binding.rvXls.adapter = mAdapter
        val filteredList = arrayListOf<ExternalDocument>()
        for (doc in extFileList) {
            // Case-sensitive exact match: for extensions xls, csv, XLSX and xlsx, only xls and
            // xlsx are kept.
            if (doc.extension.equals("xls") || doc.extension.equals("xlsx")) {
                filteredList.add(doc)
            }
        }
        // Becomes true only when the filtered list is empty, for example when the source list
        // holds only csv files.
        binding.isEmpty = filteredList.isEmpty()
        mAdapter.updateData(filteredList)
    }

    override fun onResume() {
        super.onResume()
        // Registration here and the unregister in onPause limit event handling to the resumed
        // state.
        EventBus.getDefault().register(this)

        val filteredList = arrayListOf<ExternalDocument>()
        for (doc in extFileList) {
            if (doc.extension.equals("xls") || doc.extension.equals("xlsx")) {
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
     * Filters the event's list without saving it, so the next onResume shows the matches from
     * extFileList instead.
     */
    @Subscribe
    fun onDocListChanged(data: ArrayList<ExternalDocument>) {
        val filteredList = arrayListOf<ExternalDocument>()
        for (doc in data) {
            if (doc.extension.equals("xls") || doc.extension.equals("xlsx")) {
                filteredList.add(doc)
            }
        }
        binding.isEmpty = filteredList.isEmpty()
        mAdapter.updateData(filteredList)
    }

    /**
     * Needs an AttachmentDocumentActivity host; the cast throws otherwise, and also when the
     * fragment is detached.
     */
    override fun onFileClick(doc: ExternalDocument) {
        (activity as AttachmentDocumentActivity).sendFile(doc)
    }

    override fun onLimitFileSize() {
        (activity as AttachmentDocumentActivity).limitFileSize()
    }

    /**
     * Forwards the current selection reported by the adapter to the activity as the xls selection.
     */
    override fun onSelectedChanged(doc: ArrayList<ExternalDocument>) {
        (activity as AttachmentDocumentActivity).setSelectedXls(doc)
    }

    override fun onLimitExceed() {
        (activity as AttachmentDocumentActivity).limitExceed()
    }

}
