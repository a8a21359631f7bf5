/*
 * Shows a tabbed ViewPager of media, link and file pages for the chat room passed in the intent.
 * Whether a page is in selection mode is reported back by its fragment through SharingListener,
 * which onAttachFragment wires up. Switching pages or pressing back while selecting clears the
 * selection on the affected page. While selecting, back clears the selection instead of leaving.
 */
package id.jalvevio.android.ui.media.file_manager

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom

import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityFileManagerBinding
import id.jalvevio.android.ui.media.file_manager.adapter.MediaPagerAdapter

class JalveVioMediaActivity : JalveVioActivity<ActivityFileManagerBinding>(), ViewPager.OnPageChangeListener, SharingListener {
    private lateinit var androidRoomsInfoItem: PeldavikChatRoom
    private lateinit var pagerAdapter: MediaPagerAdapter

    /**
     * Changed only through onSelectionMode, as fragments report it.
     */
    private var isSelecting = false
    private var previousPosition: Int = 0
    private var currentPosition: Int = 0

    override fun getLayoutResId(): Int {
        return R.layout.activity_file_manager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The intent must carry a PeldavikChatRoom under "room"; otherwise the cast throws.
        androidRoomsInfoItem = intent.getParcelableExtra<Parcelable>("room") as PeldavikChatRoom

        setSupportActionBar(binding.toolbar)

        supportActionBar?.let {
            it.title = getString(R.string.media_media)
            it.setDisplayHomeAsUpEnabled(true)
        }

        pagerAdapter = MediaPagerAdapter(this, supportFragmentManager, androidRoomsInfoItem)
        binding.vpMedia.adapter = pagerAdapter

        binding.vpMedia.addOnPageChangeListener(this)
        binding.tabs.setupWithViewPager(binding.vpMedia)
    }

    /**
     * Returns true so the menu is shown, but no items are inflated here.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is JalveVioMediaFragment) {
            fragment.setSharingListener(this)
        } else if (fragment is JalveVioLinkFragment) {
            fragment.setSharingListener(this)
        } else if (fragment is JalveVioFileFragment) {
            fragment.setSharingListener(this)
        }
    }

    override fun onPageSelected(position: Int) {
        // Remembers the page being left; moving from tab 0 to tab 2 gives previousPosition 0 and
        // currentPosition 2.
        previousPosition = currentPosition
        currentPosition = position

        // Leaving a page while selecting clears the selection on the page that was left
        if (isSelecting) {
            resetSelection(previousPosition)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    private fun resetSelection(position: Int) {
        val container = binding.vpMedia
        // Looks the page up by the tag pattern FragmentPagerAdapter gives its pages; if no
        // fragment exists yet for that position, nothing is reset.
        val pageFragment: Fragment? = supportFragmentManager.findFragmentByTag("android:switcher:${container.id}:$position")

        pageFragment?.let {
            // Positions map to fixed types: 0 media, 1 link, 2 file. Any other position is
            // ignored, and a fragment of another type at these positions makes the cast throw.
            when (position) {
                0 -> {
                    (it as JalveVioMediaFragment).resetSelected()
                }
                1 -> {
                    (it as JalveVioLinkFragment).resetSelected()
                }
                2 -> {
                    (it as JalveVioFileFragment).resetSelected()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Routes the up arrow through onBackPressed, so it also clears an active selection
            // instead of leaving.
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Only clears the current page's selection; isSelecting changes once the fragment reports
        // it through onSelectionMode.
        if (isSelecting) {
            resetSelection(currentPosition)
        } else {
            super.onBackPressed()
        }
    }

    override fun onSelectionMode(isSelecting: Boolean) {
        this.isSelecting = isSelecting
    }
}
