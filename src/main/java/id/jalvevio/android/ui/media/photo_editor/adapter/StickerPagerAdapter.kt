/*
 * Supplies the two pages of the sticker sheet, emoji first and stickers second, each with its tab
 * title. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed
 * state.
 */
package id.jalvevio.android.ui.media.photo_editor.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import id.jalvevio.android.ui.media.photo_editor.fragment.EmojiListFragment
import id.jalvevio.android.ui.media.photo_editor.fragment.StickerListFragment

/** The sticker sheet's two tabs: emoji and stickers. */
class StickerPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * FragmentPagerAdapter asks for a page only when it has no fragment for that position yet, so
     * a new fragment is built once per position.
     */
    override fun getItem(position: Int): Fragment =
        if (position == 0) EmojiListFragment.newInstance() else StickerListFragment()

    override fun getCount(): Int = 2

    override fun getPageTitle(position: Int): CharSequence = if (position == 0) "Emoji" else "Stiker"
}
