/*
 * Shows the audio items from Util().getAllAudio in a list and lets the user pick some of them,
 * with AttachmentAudioAdapter keeping the selection and reporting back through its Listener
 * callbacks. Each selection change is stored in the companion's selectionItems, and the FAB is
 * shown only while that list is non-empty. The FAB opens AttachmentDocumentPreviewActivity with
 * the selection and the "audio" media type. The preview's result can reset or replace the
 * adapter's selection, or return a final list that this activity passes on to its own caller
 * before finishing.
 */
package id.jalvevio.android.ui.attachment.audio

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.snackbar.Snackbar
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityAttachmentAudioBinding
import id.jalvevio.android.ui.attachment.document.AttachmentDocumentPreviewActivity
import id.jalvevio.android.ui.media.mediapicker.helper.Util
import id.jalvevio.domain.models.media.MediaBucketItem
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.koin.androidx.viewmodel.ext.android.viewModel

class AttachmentAudioActivity : JalveVioActivity<ActivityAttachmentAudioBinding>(), AttachmentAudioAdapter.Listener {

    /**
     * Assigned in onCreate, before any result callback or adapter listener can reach it.
     */
    private lateinit var mAdapter: AttachmentAudioAdapter
    private val vm: AttachmentAudioViewModel by viewModel()

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires.
     */
    private val documentPreview = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                val item = data.getParcelableArrayListExtra<MediaBucketItem>("media_buckets")
                // A clear_media flag empties the selection first and media_buckets then replaces
                // it, so when both are sent the given list wins.
                if (data.getBooleanExtra("clear_media", false)) {
                    mAdapter.resetSelected()
                }
                if (item != null) {
                    mAdapter.replaceSelected(item)
                }

                // An EXTRA_DATA list means the pick is confirmed: it is returned unchanged to this
                // activity's caller under the same key, and the activity closes.
                val result = data.getParcelableArrayListExtra<MediaBucketItem>("EXTRA_DATA")
                if (result != null) {
                    Intent().apply {
                        putParcelableArrayListExtra("EXTRA_DATA", result) }.also {
                        setResult(RESULT_OK, it)
                        finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        // Hidden at start because nothing is selected yet; onSelectionState toggles it afterwards.
        binding.fab.hide()
        binding.fab.onClick {
            documentPreview.launch(
                Intent(
                    this@AttachmentAudioActivity,
                    AttachmentDocumentPreviewActivity::class.java
                ).apply {
                    // After the first selection change, selectionItems is the adapter's own
                    // selected list, so the preview receives the current selection.
                    putParcelableArrayListExtra("EXTRA_DATA", selectionItems)
                    putExtra(
                        "media_type",
                        "audio"
                    )
                }
            )
        }
        mAdapter = AttachmentAudioAdapter(this)
        binding.recycler.run {
            adapter = mAdapter
        }
        binding.lifecycleOwner = this@AttachmentAudioActivity
        // The first load is diffed against the empty initial list, so every row arrives as an
        // insertion.
        mAdapter.updateData(Util().getAllAudio(this))
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            title = getString(R.string.attachment_audio_title)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button goes back, and the call still falls through to the superclass
            // result.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSelectionState(selectedList: ArrayList<MediaBucketItem>) {
        // Keeps a reference to the adapter's list, not a copy; as a companion field it is shared
        // by every instance and outlives this activity.
        selectionItems = selectedList
        when {
            selectedList.isEmpty() -> binding.fab.hide()
            else -> binding.fab.show()
        }
    }

    /**
     * Called when a tap would add a sixth item past the adapter's cap.
     */
    override fun onLimitExceed() {
        Snackbar.make(binding.root, getString(R.string.attachment_audio_max_select), Snackbar.LENGTH_SHORT).show()
    }

    companion object {
        var selectionItems: ArrayList<MediaBucketItem> = ArrayList()
    }

    override fun getLayoutResId() = R.layout.activity_attachment_audio
}
