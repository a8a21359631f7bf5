/*
 * Supplies the pages and tab titles of a fragment pager, choosing an image page, a video page, or
 * both from Gallery.mode.
 */
package id.jalvevio.android.ui.media.mediapicker.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import id.jalvevio.android.R
import id.jalvevio.android.ui.media.mediapicker.fragments.ImageFragment
import id.jalvevio.android.ui.media.mediapicker.fragments.VideoFragment
import id.jalvevio.android.ui.media.mediapicker.galleries.Gallery

class ViewPagerAdapter(manager: FragmentManager, private val mContext:Context) : FragmentPagerAdapter(manager) {

    /**
     * Builds a fresh fragment list on every call and returns the new instance at the given index.
     */
    override fun getItem(position: Int): Fragment {
        return this.fragmentList()[position]
    }

    override fun getCount(): Int {
        return this.fragmentList().size
    }

    /**
     * Titles use the same mode tests in the same order as fragmentList, so both lists have the
     * same length and each title matches its page.
     */
    override fun getPageTitle(position: Int): String {
        return this.titleList()[position]
    }

    // Gallery mode: 1 shows images and videos, 2 images only, 3 videos only
    private fun fragmentList() : ArrayList<Fragment> {
        // With mode 1 this gives ImageFragment then VideoFragment. Any mode other than 1, 2 or 3
        // gives an empty list, so getCount returns 0.
        val fragmentList = ArrayList<Fragment>()
        if (Gallery.mode == 1 || Gallery.mode == 2) {
            fragmentList.add(ImageFragment())
        }
        if (Gallery.mode == 1 || Gallery.mode == 3) {
            fragmentList.add(VideoFragment())
        }
        return fragmentList
    }

    private fun titleList(): ArrayList<String> {
        val titleList = ArrayList<String>()
        if (Gallery.mode == 1 || Gallery.mode == 2) {
            titleList.add(mContext.getString(R.string.media_image))
        }
        if (Gallery.mode == 1 || Gallery.mode == 3) {
            titleList.add(mContext.getString(R.string.media_video))
        }
        return titleList
    }
}
