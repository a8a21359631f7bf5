/*
 * Shows every photo on the device in a four-column grid and returns the tapped one to the caller
 * as a file Uri. onCreate flattens the albums from Util.getAllPhotos into one list behind a title
 * slot and hands it to MediaAdapter. The grid's span lookup gives the title row the full width.
 * onClick sets the result and finishes, so the selection callbacks have nothing to do.
 */
package id.jalvevio.android.ui.story.gallery

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.GridLayoutManager
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityGalleryStoryBinding
import id.jalvevio.android.ui.media.mediapicker.adapters.MediaAdapter
import id.jalvevio.android.ui.media.mediapicker.helper.Util
import id.jalvevio.domain.models.media.MediaBucketItem
import java.io.File

/**
 * The story gallery picker that CreateStoryActivity opens for a result (request 909): the
 * device's photos in the chat gallery's grid. The tapped photo goes back as a file Uri, whose path
 * CreateStoryActivity hands to the story preview.
 */
class GalleryStoryActivity : JalveVioActivity<ActivityGalleryStoryBinding>(), MediaAdapter.Listener {

    override fun getLayoutResId(): Int = R.layout.activity_gallery_story

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.txt_gallery)
        }

        // The adapter's first row is its title, so a null slot precedes the photos of every album.
        val photos = arrayListOf<MediaBucketItem?>(null)
        // All albums are merged into one list with no album rows between them.
        Util().getAllPhotos(this).forEach { photos.addAll(it.items) }
        val mAdapter = MediaAdapter(1, photos, this, getString(R.string.txt_gallery), false, this)
        binding.rvMedia.layoutManager = GridLayoutManager(this, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // View type 0, the title row, takes all four spans; every other item takes one, so
                // the photos sit four to a row.
                override fun getSpanSize(position: Int): Int = if (mAdapter.getItemViewType(position) == 0) 4 else 1
            }
        }
        binding.rvMedia.adapter = mAdapter
    }

    override fun onClick(mediaBucketItem: MediaBucketItem, pos: Int) {
        // The caller reads the photo's path back from this Uri; backing out finishes without a
        // result, so RESULT_OK means a photo was tapped.
        setResult(RESULT_OK, Intent().setData(Uri.fromFile(File(mediaBucketItem.filePath))))
        finish()
    }

    override fun onSelectionState(state: Boolean, selectedList: ArrayList<MediaBucketItem>) {}

    override fun selectedLimit(limit: Int) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes back, and the super call still runs and supplies the return value.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
