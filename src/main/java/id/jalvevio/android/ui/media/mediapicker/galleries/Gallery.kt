/*
 * Runs a media picker screen that reads a title, selection limit, mode and tab flag from the
 * launch extras into companion-object state and shows a GalleryFragment. Chosen images and videos
 * live in two shared lists, and the toolbar title and pick menu item follow how many items are in
 * them. In mode 1, picking opens GalleryItemsActivity and forwards its returned selection through
 * EventBus before finishing. In any other mode, picking returns the combined list as the "result"
 * extra. Back presses and a final destroy clear both lists.
 */
package id.jalvevio.android.ui.media.mediapicker.galleries

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityGalleryBinding
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.media.mediapicker.fragments.GalleryFragment
import id.jalvevio.domain.models.media.MediaBucketItem
import org.greenrobot.eventbus.EventBus

class Gallery: JalveVioActivity<ActivityGalleryBinding>() {
    private var xMenu: Menu? = null

    override fun getLayoutResId(): Int = R.layout.activity_gallery

    /**
     * These fields are static and outlive any single Gallery instance, so each value stays until
     * something overwrites it.
     */
    companion object {
        var mTitle: String? = null
        var maxSelection: Int = 0
        var mode: Int = 0
        var selectionTitle: Int = 0
        var tabBarHidden: Boolean = false
        var selectedImage: ArrayList<MediaBucketItem> = ArrayList()
        var selectedVideo: ArrayList<MediaBucketItem> = ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = intent.extras
        // Without extras, values from an earlier launch stay in place. With extras, missing keys
        // fall back to 5 and 1.
        if (bundle != null) {
            mTitle = bundle.getString("title")
            maxSelection = bundle.getInt("maxSelection", 5)
            mode = bundle.getInt("mode", 1)
            tabBarHidden = bundle.getBoolean("tabBarHidden", false)
        }
        // Reset on each creation so onPostResume only sets a title once something raises this
        // above zero.
        selectionTitle = 0

        setupToolbar()

        supportFragmentManager.beginTransaction().replace(binding.frameGallery.id, GalleryFragment()).commit()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // With 2 images and 1 video selected, the size is 3 and the media_selected string is
        // formatted with 3.
        supportActionBar?.title = if (selectedMedia().size == 0) { //Media is not selected yet
            if (mode == 1) {
                getString(R.string.attachment_gallery_title, mTitle)
            } else {
                mTitle
            }
        } else {
            getString(R.string.media_selected, selectedMedia().size)
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        if (selectionTitle > 0) {
            title = selectionTitle.toString()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        xMenu = menu
        menuInflater.inflate(R.menu.gallery_selection_menu, menu)
        val menuItem = menu.findItem(R.id.gallery_pick_menu)
        // The pick action is hidden until at least one item is selected.
        menuItem.isVisible = selectedMedia().size > 0
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed() // back button
            }
            R.id.gallery_pick_menu -> {
                if (mode != 1) {
                    if (selectedMedia().isNotEmpty()) {
                        val data = Intent()
                        data.putParcelableArrayListExtra("result", selectedMedia())
                        setResult(RESULT_OK, data)
                        finish()
                    }
                } else {
                    gotoFilterActivity()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Created as a property initializer so it is registered before the activity starts. Only a
     * RESULT_OK carrying a "selected_media" list posts SendMediaEvent and closes this screen; any
     * other result leaves the gallery open.
     */
    private val filterActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let { intent ->
                intent.getParcelableArrayListExtra<MediaBucketItem>("selected_media")?.let { selections ->
                    EventBus.getDefault().post(ChatRoomActivity.SendMediaEvent(selections))
                    finish()
                }
            }
        }
    }

    private fun gotoFilterActivity() {
        filterActivity.launch(Intent(this, GalleryItemsActivity::class.java).putExtra("MEDIA_TYPE", mediaType()))
    }

    /**
     * Returns a new list, images first and then videos, so changing it does not touch the stored
     * selection.
     */
    fun selectedMedia(): ArrayList<MediaBucketItem> {
        val temp: ArrayList<MediaBucketItem> = ArrayList()
        temp.addAll(selectedImage)
        temp.addAll(selectedVideo)
        return temp
    }

    private fun mediaType() : String {
        // The resulting value is sent as the MEDIA_TYPE extra. With both lists non-empty it is
        // "ImagesAndVideos".
        return if (selectedImage.isNotEmpty() && selectedVideo.isNotEmpty()) {
            "ImagesAndVideos"
        } else if (selectedImage.isNotEmpty()) {
            "Images"
        } else if (selectedVideo.isNotEmpty()) {
            "Videos"
        } else{
            "None"
        }
    }

    private fun clearSelected() {
        selectedImage.clear()
        selectedVideo.clear()
    }

    /**
     * Only the exact strings "Images" and "Videos" match; any other value removes nothing.
     */
    fun removeSelectedMedia(mediaType: String, media: MediaBucketItem) {
        if (mediaType == "Images") {
            selectedImage.remove(media)
        }
        if (mediaType == "Videos") {
            selectedVideo.remove(media)
        }
    }

    override fun onBackPressed() {
        val fm: FragmentManager = supportFragmentManager
        val count = fm.backStackEntryCount
        // The selection is cleared before the title is rebuilt, so the title always takes its
        // nothing-selected form here.
        clearSelected()
        supportActionBar?.title = if (selectedMedia().size == 0) { //Media is not selected yet
            if (mode == 1) {
                getString(R.string.attachment_gallery_title, mTitle)
            } else {
                mTitle
            }
        } else {
            getString(R.string.media_selected, selectedMedia().size)
        }
        // A fragment on the back stack is popped first, and the activity closes only when the
        // stack is empty.
        if (count == 0) {
            super.onBackPressed()
        } else {
            fm.popBackStack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing is skipped during configuration changes so the static selection survives
        // recreation.
        if (!isChangingConfigurations) {
            clearSelected()
        }
    }
}
