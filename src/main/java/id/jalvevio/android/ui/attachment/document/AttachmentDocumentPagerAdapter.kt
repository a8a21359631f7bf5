/*
 * Supplies the six document-type tabs for a ViewPager, one fragment and one title per position.
 * Titles are chosen by index in getPageTitle, so their order must match the order of pages, PDF at
 * 0 through APK at 5.
 */
package id.jalvevio.android.ui.attachment.document

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import id.jalvevio.android.ui.attachment.document.fragment.ApkFragment
import id.jalvevio.android.ui.attachment.document.fragment.DocFragment
import id.jalvevio.android.ui.attachment.document.fragment.PdfFragment
import id.jalvevio.android.ui.attachment.document.fragment.PptFragment
import id.jalvevio.android.ui.attachment.document.fragment.TxtFragment
import id.jalvevio.android.ui.attachment.document.fragment.XlsFragment

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment reaches the resumed
 * state.
 */
class AttachmentDocumentPagerAdapter(fm: FragmentManager): FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Fragments are created once, with the adapter, and getItem returns these same instances.
     */
    private val pages = listOf(PdfFragment(), DocFragment(), PptFragment(), XlsFragment(), TxtFragment(), ApkFragment())

    override fun getItem(position: Int) = pages[position] as Fragment

    override fun getCount() = pages.size

    /**
     * Positions outside 0..5 get an empty title.
     */
    override fun getPageTitle(position: Int) = when (position) {
        0 -> "PDF"
        1 -> "DOC"
        2 -> "PPT"
        3 -> "XLS"
        4 -> "TXT"
        5 -> "APK"
        else -> ""
    }
}
