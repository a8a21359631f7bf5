/*
 * Hosts the picker's tabbed pager. The ViewPagerAdapter is made in onAttach with the child
 * fragment manager, so it already exists when onViewCreated sets it on vpGallery. The tabs are
 * bound to that pager so they follow its pages, and Gallery.tabBarHidden is copied into the
 * binding's hideTab once, when the view is created.
 */
package id.jalvevio.android.ui.media.mediapicker.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import id.jalvevio.android.JalveVioFragment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.FragmentGalleryBinding
import id.jalvevio.android.ui.media.mediapicker.adapters.ViewPagerAdapter
import id.jalvevio.android.ui.media.mediapicker.galleries.Gallery

class GalleryFragment : JalveVioFragment<FragmentGalleryBinding>() {

    override fun getLayoutResId(): Int = R.layout.fragment_gallery

    private lateinit var mAdapter: ViewPagerAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mAdapter = ViewPagerAdapter(childFragmentManager, context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.vpGallery) {
            // Keeps up to two pages on each side of the current one alive.
            offscreenPageLimit = 2
            adapter = mAdapter
        }
        binding.hideTab = Gallery.tabBarHidden
        with(binding.tabs) {
            setupWithViewPager(binding.vpGallery)
        }
    }
}
