/*
 * Feeds a ViewPager one ReadStoryItemFragment per StoryDetail, putting the story and its index
 * into the fragment's arguments. Each setData call builds fresh fragments and moves item ids past
 * the previous batch, so the pager drops the earlier pages instead of reusing cached ones.
 */
package id.jalvevio.android.ui.story.read.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

import id.jalvevio.android.ui.story.read.ReadStoryItemFragment
import id.jalvevio.domain.models.story.StoryDetail

class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private var fragmentList : List<Fragment> = mutableListOf()
    private var titleList : List<String> = mutableListOf()
    private var baseId = 0L

    fun setData(listStoryDetail: List<StoryDetail>, titleList: List<String>) {
        val listFragment : MutableList<Fragment> = mutableListOf()
        listStoryDetail.forEachIndexed { index, storyDetail ->
            listFragment.add(ReadStoryItemFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_story", storyDetail)
                    putInt("extra_pos", index)
                }
            })
        }

        // FragmentPagerAdapter tags fragments by getItemId, so the ids must change between
        // batches. For example, after 3 old pages baseId rises from 0 to 3, and the new pages get
        // ids 3, 4 and 5 instead of colliding with 0, 1 and 2.
        baseId += this.fragmentList.size
        this.fragmentList = listFragment
        this.titleList = titleList
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount(): Int = fragmentList.size

    override fun getItemId(position: Int): Long = baseId + position

    /**
     * Fragments from a replaced list are not found here, so they report POSITION_NONE and the
     * pager removes them.
     */
    override fun getItemPosition(obj: Any): Int {
        val index = fragmentList.indexOf(obj)
        return if (index >= 0) index else PagerAdapter.POSITION_NONE
    }

    /**
     * titleList must be at least as long as the fragment list, or this index lookup throws.
     */
    override fun getPageTitle(position: Int): CharSequence = titleList[position]
}
