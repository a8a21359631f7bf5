/*
 * Shows one album's media in a four-column grid and turns taps and selections into the picker's
 * result. onCreateView reads the "FROM", "ALBUM_TITLE" and "MEDIA_LIST" arguments set by
 * ImageFragment or VideoFragment, and onViewCreated then builds a MediaAdapter over that list with
 * this fragment as its listener. Selections are kept in Gallery's shared selectedImage or
 * selectedVideo lists, chosen by whether mediaType is "Images", and the menu item and action bar
 * title follow the combined count. A tap either finishes the activity with the selection or, when
 * Gallery.mode is 1, goes through GalleryItemsActivity and posts a SendMediaEvent.
 */
package id.jalvevio.android.ui.media.mediapicker.fragments

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import id.jalvevio.android.JalveVioFragment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.FragmentGalleryDetailsBinding
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.media.mediapicker.adapters.MediaAdapter
import id.jalvevio.android.ui.media.mediapicker.galleries.Gallery
import id.jalvevio.android.ui.media.mediapicker.galleries.GalleryItemsActivity
import id.jalvevio.domain.models.media.MediaBucketItem
import org.greenrobot.eventbus.EventBus

class GalleryDetailsFragment :
    JalveVioFragment<FragmentGalleryDetailsBinding>(),
    MediaAdapter.Listener {

    override fun getLayoutResId(): Int = R.layout.fragment_gallery_details

    /**
     * Set in populateRecyclerView during onViewCreated; onResume uses it, which relies on the view
     * being created before the fragment resumes.
     */
    private lateinit var mAdapter: MediaAdapter
    /**
     * Stays null until onCreateOptionsMenu runs, so onSelectionState skips the menu item through
     * its safe calls before then.
     */
    private var xMenu: Menu? = null
    /**
     * Replaced by the "FROM" argument; any value other than "Images", null included, takes the
     * video branches in onClick and onSelectionState.
     */
    private var mediaType: String? = "None"
    private var albumTitle: String? = "None"
    /**
     * Nullable so it can hold the leading null slot added in onCreateView.
     */
    private var mediaList = ArrayList<MediaBucketItem?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mediaType = requireArguments().getString("FROM")
        albumTitle = requireArguments().getString("ALBUM_TITLE")

        // If "MEDIA_LIST" is absent, v is null and the list stays empty, with no leading slot
        // either.
        val v = requireArguments().getParcelableArrayList<MediaBucketItem>("MEDIA_LIST")

        // a leading null slot precedes the album's items
        v?.let {
            mediaList.add(null)
            mediaList.addAll(it)
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        populateRecyclerView()
    }

    private fun populateRecyclerView() {
        mAdapter = MediaAdapter(
            Gallery.maxSelection,
            mediaList,
            requireContext(),
            albumTitle,
            mediaType != "Images",
            this)
        // Normal cells take one of four spans; the lookup gives a type 0 cell all four, so it
        // fills a row alone and the items after it sit four to a row.
        val layoutManager = GridLayoutManager(requireContext(), 4)
            .apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // view type 0 takes the whole row
                    override fun getSpanSize(position: Int): Int {
                        return if (mAdapter.getItemViewType(position) == 0) 4 else 1
                    }
                }
            }
        with(binding.rvGalleryItem) {
            this.layoutManager = layoutManager
            // A zero change duration stops the item animator from cross-fading cells when they are
            // rebound.
            itemAnimator?.changeDuration = 0
            adapter = mAdapter
        }
    }

    /**
     * The tapped item is appended to the shared list for its type, so the result holds earlier
     * selections too.
     */
    override fun onClick(mediaBucketItem: MediaBucketItem, pos: Int) {
        if (mediaType == "Images") {
            Gallery.selectedImage.add(mediaBucketItem)
        } else {
            Gallery.selectedVideo.add(mediaBucketItem)
        }
        // With any mode other than 1 the combined selection goes straight back to the caller under
        // "result"; with mode 1 it is passed on through GalleryItemsActivity first.
        if (Gallery.mode != 1) {
            val intent = Intent()
            intent.putParcelableArrayListExtra("result", Gallery().selectedMedia())
            activity?.setResult(RESULT_OK, intent)
            activity?.finish()
        } else {
            gotoFilterActivity()
        }
    }

    /**
     * Registered in a property initializer, so the launcher exists before the fragment starts, as
     * the Activity Result API requires. Results other than RESULT_OK are ignored, and a RESULT_OK
     * without "selected_media" also leaves the activity open.
     */
    private val filterActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    val list = result.data?.getParcelableArrayListExtra<MediaBucketItem>("selected_media")
                    if (list != null) {
                        EventBus.getDefault().post(ChatRoomActivity.SendMediaEvent(list))
                        requireActivity().finish()
                    }
                }
            }
        }

    /**
     * Only the media type is sent; the selection itself is read from Gallery's shared lists.
     */
    private fun gotoFilterActivity() {
        filterActivity.launch(
            Intent(requireContext(), GalleryItemsActivity::class.java)
                .putExtra("MEDIA_TYPE", mediaType)
        )
    }

    /**
     * The adapter's list replaces the shared list for this type, so the count read below includes
     * it. For example, with three items selected the title becomes media_selected filled with 3;
     * with none it falls back to Gallery.mTitle, or to attachment_gallery_title wrapping it when
     * mode is 1.
     */
    override fun onSelectionState(state: Boolean, selectedList: ArrayList<MediaBucketItem>) {
        if (mediaType == "Images") {
            Gallery.selectedImage = selectedList
        } else {
            Gallery.selectedVideo = selectedList
        }
        val item = xMenu?.findItem(R.id.gallery_pick_menu)
        item?.isVisible = Gallery().selectedMedia().size > 0
        (activity as Gallery).supportActionBar?.title =
            if (Gallery().selectedMedia().size != 0) getString(
                R.string.media_selected,
                Gallery().selectedMedia().size
            ) else if (Gallery.mode != 1)Gallery.mTitle else getString(R.string.attachment_gallery_title, Gallery.mTitle)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including the return from GalleryItemsActivity, so the adapter
        // is asked to refresh its selection marks each time.
        mAdapter.refreshSelected()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only keeps a reference; no items are added here, so gallery_pick_menu must come from
        // elsewhere for the lookup to find it.
        xMenu = menu
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The message is fixed text; limit is not used in it.
     */
    override fun selectedLimit(limit: Int) {
        Snackbar.make(
            binding.root,
            getString(R.string.media_max_select),
            Snackbar.LENGTH_SHORT
        ).show()
    }
}
