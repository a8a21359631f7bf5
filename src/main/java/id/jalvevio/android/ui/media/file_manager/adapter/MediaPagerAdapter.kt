/*
 * Supplies a three-tab pager for media, links and files in a chat room. Each tab's fragment
 * receives the room as a parcelable under the "room" key, and the tab titles come from string
 * resources shown in upper case.
 */
package id.jalvevio.android.ui.media.file_manager.adapter

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom

import id.jalvevio.android.R
import id.jalvevio.android.ui.media.file_manager.JalveVioFileFragment
import id.jalvevio.android.ui.media.file_manager.JalveVioLinkFragment
import id.jalvevio.android.ui.media.file_manager.JalveVioMediaFragment

import java.util.Locale

/**
 * With this behavior, only the visible page is moved to the resumed state, and the other pages
 * stay started.
 */
class MediaPagerAdapter(val context: Context, fm: FragmentManager, private val roomInfoItem: PeldavikChatRoom) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val pages = listOf(
            JalveVioMediaFragment(),
            JalveVioLinkFragment(),
            JalveVioFileFragment()
    )
    override fun getItem(position: Int): Fragment {
        // Fragments are created once in pages, so each call reuses the same instance and sets its
        // arguments again.
        return (pages[position] as Fragment).apply {
            arguments = Bundle().apply { putParcelable("room", roomInfoItem) }
        }
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            // Locale.ROOT keeps the upper-casing independent of the device language.
            0 -> context.getString(R.string.media_media).toUpperCase(Locale.ROOT)
            1 -> context.getString(R.string.media_link).toUpperCase(Locale.ROOT)
            2 -> context.getString(R.string.media_doc).toUpperCase(Locale.ROOT)
            else -> ""
        }
    }

}
