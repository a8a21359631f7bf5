/*
 * Lists video albums from Util().getAllVideos in a two-column grid through a BucketsAdapter that
 * reports taps back here. A tapped album opens GalleryDetailsFragment with "FROM" set to "Videos",
 * the album name and its items, replacing R.id.frame_gallery through the activity's fragment
 * manager. The back stack entry lets Back return to this grid.
 */
package id.jalvevio.android.ui.media.mediapicker.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import id.jalvevio.android.JalveVioFragment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.FragmentGalleryPhotoBinding
import id.jalvevio.android.ui.media.mediapicker.adapters.BucketsAdapter
import id.jalvevio.android.ui.media.mediapicker.helper.Util
import id.jalvevio.domain.models.media.MediaBucket

class VideoFragment : JalveVioFragment<FragmentGalleryPhotoBinding>(), BucketsAdapter.Listener {

    override fun getLayoutResId(): Int = R.layout.fragment_gallery_photo

    private lateinit var mAdapter: BucketsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateRecyclerView()
    }

    private fun populateRecyclerView() {
        // The videos are queried again whenever the view is created, before the adapter is
        // attached.
        mAdapter = BucketsAdapter(
            Util().getAllVideos(requireContext()),
            requireContext(),
            this
        )
        val layoutManager = GridLayoutManager(requireContext(), 2)
        with(binding.rvGalleryPhoto) {
            this.layoutManager = layoutManager
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
    }

    override fun onClick(album: MediaBucket, pos: Int) {
        val frgDetails = GalleryDetailsFragment()
        val args = Bundle()
        // GalleryDetailsFragment only checks for "Images", so this value routes selections into
        // Gallery.selectedVideo.
        args.putString("FROM", "Videos")
        args.putString("ALBUM_TITLE", album.albumName)
        args.putParcelableArrayList("MEDIA_LIST", album.items)
        frgDetails.arguments = args
        val activity = requireActivity()
        // Replaces the activity-level container, not a child of this fragment.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.frame_gallery, frgDetails)
            .addToBackStack(null)
            .commit()
    }
}
