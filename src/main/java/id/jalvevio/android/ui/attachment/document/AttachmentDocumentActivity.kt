/*
 * An activity that lets the user pick documents and returns them to its caller as a parcelable
 * list under "EXTRA_DATA". On creation it reads the room name, wires six chips to six pager pages,
 * opens the system document picker, builds the pager and starts observing the view model. Chips
 * move the pager, and onPageSelected writes the matching type key back into the binding. Search
 * text filters the shared externalDocs and posts the result to the default EventBus. The public
 * setters replace per-type selections and rebind the total, and a result is delivered either from
 * the preview screen or from sendFile's confirmation dialog.
 */
package id.jalvevio.android.ui.attachment.document

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityAttachmentDocumentBinding
import id.jalvevio.android.utils.dpToPx
import id.jalvevio.domain.models.attachment.ExternalDocument
import java.io.File
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onCheckedChange
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.koin.androidx.viewmodel.ext.android.viewModel

class AttachmentDocumentActivity :
    JalveVioActivity<ActivityAttachmentDocumentBinding>(),
    ViewPager.OnPageChangeListener,
    SearchView.OnQueryTextListener {

    /**
     * Companion state is shared by every instance and lives beyond one activity; only selected is
     * cleared in onDestroy.
     */
    companion object {
        /**
         * Sum of the six per-type list sizes, recomputed by each setSelected* method.
         */
        var totalSelected = 0
        /**
         * Replaced by the preview screen's "media_buckets" result and emptied when the activity is
         * destroyed.
         */
        var selected = arrayListOf<ExternalDocument>()
        /**
         * Full document list from the view model, refilled in place on each emission and used as
         * the source for search filtering.
         */
        var externalDocs = arrayListOf<ExternalDocument>()
    }

    override fun getLayoutResId() = R.layout.activity_attachment_document

    private lateinit var pagerAdapter: AttachmentDocumentPagerAdapter
    private lateinit var searchView: SearchView
    private val vm: AttachmentDocumentViewModel by viewModel()

    private val externalStorage =
        File(Environment.getExternalStorageDirectory().toString())

    /**
     * Each per-type list is replaced wholesale by its setter, never mutated here, so totals always
     * come from the latest lists handed in.
     */
    private var selectedApk = arrayListOf<ExternalDocument>()
    private var selectedDoc = arrayListOf<ExternalDocument>()
    private var selectedPdf = arrayListOf<ExternalDocument>()
    private var selectedPpt = arrayListOf<ExternalDocument>()
    private var selectedTxt = arrayListOf<ExternalDocument>()
    private var selectedXls = arrayListOf<ExternalDocument>()

    /**
     * Filled in onCreate and inserted into the send confirmation message.
     */
    private var roomName = ""

    /**
     * On RESULT_OK with data, the preview result first updates selected; only when it also carries
     * "EXTRA_DATA" does this activity forward that list as its own result and finish, otherwise it
     * stays open.
     */
    private val documentPreview =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                it.data?.let { data ->
                    val documents =
                        data.getParcelableArrayListExtra<ExternalDocument>("media_buckets")
                    // The clear runs on the old list object before any reassignment, so when
                    // "clear_media" is set without "media_buckets", selected ends up empty.
                    if (data.getBooleanExtra("clear_media", false)) {
                        selected.clear()
                    }
                    documents?.let {
                        selected = it
                    }
                    val externalDocuments = data.getParcelableArrayListExtra<ExternalDocument>(
                        "EXTRA_DATA"
                    )
                    externalDocuments?.let { list ->
                        val intent = Intent().apply {
                            putParcelableArrayListExtra(
                                "EXTRA_DATA",
                                list
                            )
                        }
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The caller must supply "EXTRA_USERNAME"; without it the non-null assertion throws and
        // the activity fails to start.
        roomName = intent.getStringExtra("EXTRA_USERNAME")!!

        setupToolbar()

        // "pdf" matches pager page 0, the page shown first.
        binding.selected = "pdf"
        // Chip-to-page order (pdf 0, doc 1, ppt 2, xls 3, txt 4, apk 5) must match the positions
        // in onPageSelected; unchecking a chip does nothing.
        binding.chipPdf.onCheckedChange { _, isChecked ->
            if (isChecked) binding.vpDoc.currentItem = 0
        }
        binding.chipDoc.onCheckedChange { _, isChecked ->
            if (isChecked) binding.vpDoc.currentItem = 1
        }
        binding.chipPpt.onCheckedChange { _, isChecked ->
            if (isChecked) binding.vpDoc.currentItem = 2
        }
        binding.chipXls.onCheckedChange { _, isChecked ->
            if (isChecked) binding.vpDoc.currentItem = 3
        }
        binding.chipTxt.onCheckedChange { _, isChecked ->
            if (isChecked) binding.vpDoc.currentItem = 4
        }
        binding.chipApk.onCheckedChange { _, isChecked ->
            if (isChecked) binding.vpDoc.currentItem = 5
        }
        // The preview screen's result is handled by the documentPreview launcher above.
        binding.fab.onClick {
            documentPreview.launch(
                Intent(this@AttachmentDocumentActivity, AttachmentDocumentPreviewActivity::class.java).apply {
                    putExtra("media_type", "berkas")
                }
            )
        }
        // The document picker is launched every time onCreate runs, before the pager exists.
        openStorageAccess()
        setupViewPager()
        observe()
    }

    private fun openStorageAccess() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        // Request code 100 is the one matched in onActivityResult.
        startActivityForResult(intent, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the picker's result is logged: clipData when several files were chosen, otherwise
        // the single data URI.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // Ketika pengguna memberikan akses ke konten,
                // kita mendapat URI yang digunakan untuk mengakses.
                val uri = data?.clipData ?: data?.data

                Log.e("File Uris", uri.toString())
            }
        }
    }

    private fun setupViewPager() {
        // Called from onCreate and again on every externalFiles emission; each call sets a new
        // adapter and registers this activity as a page listener once more.
        pagerAdapter = AttachmentDocumentPagerAdapter(supportFragmentManager)
        binding.vpDoc.adapter = pagerAdapter
        binding.vpDoc.addOnPageChangeListener(this)
    }

    private fun observe() {
        vm.loading.observe(this, Observer {
        })
        vm.externalFiles.observe(this, Observer {
            // Null emissions are ignored; clear plus addAll keeps the same shared list object that
            // search filtering reads.
            it?.let {
                externalDocs.clear()
                externalDocs.addAll(it)
                setupViewPager()
                caProgress.dismiss()
            }
        })
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = getString(R.string.attachment_document_title)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_attachment_document, menu)

        val searchItem: MenuItem =
            menu.findItem(R.id.gallery_archive_menu_search)
        searchItem.apply {
            // The search item is always shown in the toolbar and expands into its SearchView when
            // tapped.
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
            searchView = actionView as SearchView
            val editText = searchView.findViewById(R.id.search_src_text) as EditText
            editText.setBackgroundResource(R.drawable.bg_edit_text)
            // Leaves 25dp of left padding inside the restyled search field; other sides stay zero.
            editText.setPadding(dpToPx(this@AttachmentDocumentActivity, 25), 0, 0, 0)
            editText.setHintTextColor(ContextCompat.getColor(this@AttachmentDocumentActivity, R.color.baseSecondaryTextColor))
            editText.setTextColor(ContextCompat.getColor(this@AttachmentDocumentActivity, R.color.baseTextColor))
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            searchView.setOnQueryTextListener(this@AttachmentDocumentActivity)
            searchView.queryHint = getString(R.string.attachment_document_search_hint)
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home behaves like back, and the event still reaches super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Needed because the companion list would otherwise keep the old selection for the next
        // instance.
        selected.clear()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Maps the page back to its type key; positions outside 0 to 5 leave the binding unchanged.
     */
    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> {
                binding.selected = "pdf"
            }
            1 -> {
                binding.selected = "doc"
            }
            2 -> {
                binding.selected = "ppt"
            }
            3 -> {
                binding.selected = "xls"
            }
            4 -> {
                binding.selected = "txt"
            }
            5 -> {
                binding.selected = "apk"
            }
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Submit is consumed without action; filtering already happens on every text change.
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Trim only decides emptiness; matching uses the untrimmed text lowercased. For example
        // "PDF" matches "report.pdf", but " pdf" with a leading space does not. Null or blank text
        // posts the full list and returns false.
        return if (newText != null && newText.trim().isNotEmpty()) {
            val list = arrayListOf<ExternalDocument>()
            externalDocs.forEach { doc ->
                if (doc.file_name!!.lowercase(Locale.getDefault())
                        .contains(newText.lowercase(Locale.getDefault()))
                ) {
                    list.add(doc)
                }
            }
            EventBus.getDefault().post(list)
            true
        } else {
            EventBus.getDefault().post(externalDocs)
            false
        }
    }

    /**
     * Example: with 1 apk, 2 pdf and the other lists empty, setting apk to 3 items gives
     * totalSelected 5, which is bound to binding.selection.
     */
    fun setSelectedApk(data: ArrayList<ExternalDocument>) {
        selectedApk = data
        totalSelected = selectedApk.size + selectedDoc.size +
                selectedPdf.size + selectedPpt.size +
                selectedTxt.size + selectedXls.size
        binding.selection = totalSelected
    }

    fun setSelectedDoc(data: ArrayList<ExternalDocument>) {
        selectedDoc = data
        totalSelected = selectedApk.size + selectedDoc.size +
                selectedPdf.size + selectedPpt.size +
                selectedTxt.size + selectedXls.size
        binding.selection = totalSelected
    }

    fun setSelectedPdf(data: ArrayList<ExternalDocument>) {
        selectedPdf = data
        totalSelected = selectedApk.size + selectedDoc.size +
                selectedPdf.size + selectedPpt.size +
                selectedTxt.size + selectedXls.size
        binding.selection = totalSelected
    }

    fun setSelectedPpt(data: ArrayList<ExternalDocument>) {
        selectedPpt = data
        totalSelected = selectedApk.size + selectedDoc.size +
                selectedPdf.size + selectedPpt.size +
                selectedTxt.size + selectedXls.size
        binding.selection = totalSelected
    }

    fun setSelectedTxt(data: ArrayList<ExternalDocument>) {
        selectedTxt = data
        totalSelected = selectedApk.size + selectedDoc.size +
                selectedPdf.size + selectedPpt.size +
                selectedTxt.size + selectedXls.size
        binding.selection = totalSelected
    }

    fun setSelectedXls(data: ArrayList<ExternalDocument>) {
        selectedXls = data
        totalSelected = selectedApk.size + selectedDoc.size +
                selectedPdf.size + selectedPpt.size +
                selectedTxt.size + selectedXls.size
        binding.selection = totalSelected
    }

    /**
     * Shows the maximum-size message as a short snackbar over the root view.
     */
    fun limitFileSize() {
        Snackbar.make(
            binding.root,
            getString(R.string.attachment_document_max_size),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    /**
     * Shows the maximum-selection message as a short snackbar over the root view.
     */
    fun limitExceed() {
        Snackbar.make(
            binding.root,
            getString(R.string.attachment_document_max_select),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    fun sendFile(
        doc: ExternalDocument
    ) {
        // The confirmation text is built from the document's file name and roomName; choosing
        // cancel only dismisses the dialog and the activity stays open.
        MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setMessage(
                getString(
                    R.string.attachment_document_send_confirm,
                    doc.file_name,
                    roomName
                )
            )
            .setPositiveButton(getString(R.string.kirim)) { _, _ ->
                val intent = Intent().apply {
                    // A single-item list under the same "EXTRA_DATA" key as the preview path, so
                    // the caller reads both results the same way.
                    putParcelableArrayListExtra(
                        "EXTRA_DATA",
                        arrayListOf(doc)
                    )
                }
                setResult(RESULT_OK, intent)
                finish()
            }
            .setNegativeButton(getString(R.string.batal)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
