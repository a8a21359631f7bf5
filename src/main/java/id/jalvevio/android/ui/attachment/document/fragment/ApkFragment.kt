/*
 * Lists the apk files from the activity's shared document list in a RecyclerView and passes the
 * adapter's click, selection and limit callbacks up to AttachmentDocumentActivity. The list is
 * filtered to extension "apk" once in onViewCreated, again on every onResume, and on each
 * ArrayList event that EventBus delivers while the fragment is resumed. Each pass sets
 * binding.isEmpty from the result and then hands that result to the adapter.
 */
package id.jalvevio.android.ui.attachment.document.fragment

import android.os.Bundle
import android.view.View
import id.jalvevio.android.JalveVioFragment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.FragmentDocumentApkBinding
import id.jalvevio.android.ui.attachment.document.AttachmentDocumentActivity
import id.jalvevio.android.ui.attachment.document.AttachmentDocumentAdapter
import id.jalvevio.domain.models.attachment.ExternalDocument
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ApkFragment : JalveVioFragment<FragmentDocumentApkBinding>(),
    AttachmentDocumentAdapter.Listener {

    private lateinit var mAdapter: AttachmentDocumentAdapter
    private lateinit var extFileList: List<ExternalDocument>

    /**
     * The posted list is filtered again rather than trusted. For example, [a.pdf, b.apk] leaves
     * one row and sets isEmpty to false, and a list with no apk sets isEmpty to true.
     */
    @Subscribe
    fun onDocListChanged(data: ArrayList<ExternalDocument>) {
        val newdata = ArrayList<ExternalDocument>()
        for (item in data) {
            if (item.extension == "apk") {
                newdata.add(item)
            }
        }
        binding.isEmpty = newdata.isEmpty()
        mAdapter.updateData(newdata)
    }

    /**
     * Each callback casts the host activity, so this fragment must be hosted by
     * AttachmentDocumentActivity or the cast throws ClassCastException.
     */
    override fun onFileClick(doc: ExternalDocument) {
        (activity as AttachmentDocumentActivity).sendFile(doc)
    }

    override fun onLimitFileSize() {
        (activity as AttachmentDocumentActivity).limitFileSize()
    }

    override fun onSelectedChanged(doc: ArrayList<ExternalDocument>) {
        (activity as AttachmentDocumentActivity).setSelectedApk(doc)
    }

    override fun onLimitExceed() {
        (activity as AttachmentDocumentActivity).limitExceed()
    }

    override fun getLayoutResId() = R.layout.fragment_document_apk

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        extFileList = AttachmentDocumentActivity.externalDocs
        mAdapter = AttachmentDocumentAdapter(requireContext(), this)
        binding.rvApk.adapter = mAdapter
        val list = ArrayList<ExternalDocument>()
        for (item in extFileList) {
            if (item.extension == "apk") {
                list.add(item)
            }
        }
        binding.isEmpty = list.isEmpty()
        mAdapter.updateData(list)
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause keeps the two calls balanced; EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this)

        val list = ArrayList<ExternalDocument>()
        for (item in extFileList) {
            if (item.extension == "apk") {
                list.add(item)
            }
        }
        binding.isEmpty = list.isEmpty()
        mAdapter.updateData(list)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }
}
