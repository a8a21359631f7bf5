/*
 * Hosts the sticker picker of the chat bottom sheet: a ViewPager of sticker pages from
 * EmojiFragmentStickerPagerAdapter, linked to an icon-only TabLayout. The adapter is built only
 * once the view exists, so loadStickers called earlier does nothing. Tab icons come by position
 * from two parallel arrays, one for the normal state and one for the selected state, and a tab
 * listener swaps between them. Sticker taps go to the host activity, which must be a
 * ChatRoomActivity or the cast throws.
 */
package id.jalvevio.android.ui.chat.bottomsheet.fragment

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.LinearLayout

import com.google.android.material.tabs.TabLayout
import com.vanniktech.emoji.EmojiImageView
import com.vanniktech.emoji.emoji.Emoji
import com.vanniktech.emoji.listeners.OnEmojiBackspaceClickListener
import com.vanniktech.emoji.listeners.OnEmojiClickListener
import com.vanniktech.emoji.listeners.OnEmojiLongClickListener
import com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener

import id.jalvevio.android.JalveVioFragment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.CaChatroomActivityBottomSheetStickerEmojiFragmentStickerFragmentBinding
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerGridViewHolder
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerPagerAdapter
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker

class ChatStickerFragment : JalveVioFragment<CaChatroomActivityBottomSheetStickerEmojiFragmentStickerFragmentBinding>,
    OnSoftKeyboardCloseListener,
    OnEmojiLongClickListener,
    OnEmojiClickListener,
    EmojiFragmentStickerGridViewHolder.StickerClickListener,
    OnEmojiBackspaceClickListener {

    /**
     * Indexed by tab position, so it needs an entry for every page the adapter creates; with 15
     * entries, a 16th tab would throw ArrayIndexOutOfBoundsException in makeWrapContentTab.
     */
    private val tabStickerIcon = intArrayOf(
        R.drawable.ic_search,
        R.drawable.ic_recent,
        R.drawable.ic_recommend,
        R.drawable.ic_trending,
        R.drawable.ic_radityadika,
        R.drawable.ic_anya,
        R.drawable.ic_chatta,
        R.drawable.ic_healthy,
        R.drawable.ic_zookiz,
        R.drawable.ic_kiki_ppuyo,
        R.drawable.ic_worklife,
        R.drawable.ic_zookiz_love,
        R.drawable.ic_faja,
        R.drawable.ic_alim,
        R.drawable.ic_droid
    )

    /**
     * Must match tabStickerIcon in order and length; only the first four positions use a distinct
     * selected drawable, so the other tabs look the same when selected.
     */
    private val tabStickerIconSelected = intArrayOf(
        R.drawable.ic_search_selected,
        R.drawable.ic_recent_selected,
        R.drawable.ic_recommend_selected,
        R.drawable.ic_trend_selected,
        R.drawable.ic_radityadika,
        R.drawable.ic_anya,
        R.drawable.ic_chatta,
        R.drawable.ic_healthy,
        R.drawable.ic_zookiz,
        R.drawable.ic_kiki_ppuyo,
        R.drawable.ic_worklife,
        R.drawable.ic_zookiz_love,
        R.drawable.ic_faja,
        R.drawable.ic_alim,
        R.drawable.ic_droid
    )

    private var adapter: EmojiFragmentStickerPagerAdapter? = null

    private var loadStickers = false

    constructor()

    constructor(loadStickers: Boolean) : this() {
        this.loadStickers = loadStickers
    }

    override fun getLayoutResId(): Int = R.layout.ca_chatroom_activity_bottom_sheet_sticker_emoji_fragment_sticker_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = EmojiFragmentStickerPagerAdapter(requireContext(), this, null, loadStickers)
        adapter?.let {
            binding.viewPager.adapter = it
            // Keeps every page alive instead of only one neighbour on each side, so switching tabs
            // does not rebuild sticker pages.
            binding.viewPager.offscreenPageLimit = it.count
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            makeWrapContentTab()
        }
    }

    fun loadStickers() {
        adapter?.loadStickers()
    }

    fun navigateFragmentTo(index: Int) {
        binding.viewPager.currentItem = index
    }

    override fun onEmojiLongClick(view: EmojiImageView, emoji: Emoji) {
        val editable: Editable = SpannableStringBuilder(emoji.unicode)
    }

    override fun onKeyboardClose() {
    }

    override fun onEmojiBackspaceClick(v: View) {
    }

    override fun onEmojiClick(emojiview: EmojiImageView, emoji: Emoji) {
    }

    override fun onClick(sticker: Sticker) {
        (activity as ChatRoomActivity).sendSticker(sticker)
    }
    private fun makeWrapContentTab() {
        for (i in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(i)?.setIcon(tabStickerIcon[i])
            // clear spacing
            val child = (binding.tabLayout.getChildAt(0) as LinearLayout).getChildAt(i) as LinearLayout
            // The first child of the TabLayout is the strip holding one LinearLayout per tab; zero
            // weight with WRAP_CONTENT stops the tabs from sharing the width equally, so each tab
            // is as wide as its icon.
            val lp = child.layoutParams as LinearLayout.LayoutParams
            lp.weight = 0f
            lp.width = LinearLayout.LayoutParams.WRAP_CONTENT
            child.layoutParams = lp

            // Tab 1 starts selected; its selected icon is set here by hand because the
            // icon-swapping listener is attached only after this loop.
            if (i == 1) {
                binding.tabLayout.getTabAt(i)?.setIcon(tabStickerIconSelected[i])
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(i))
            }
        }

        // Moving from tab 1 to tab 3, for example, resets tab 1 to its normal drawable and gives
        // tab 3 its selected one.
        binding.tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.setIcon(tabStickerIcon[tab.position])
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // when the tab is selected, the icon is set to the target icon
                tab.setIcon(tabStickerIconSelected[tab.position])
            }
        })
    }

    override fun onDestroy() {
        // Runs before super.onDestroy while the fragment is still attached, so requireContext
        // still returns a context.
        adapter?.stopScrapper(requireContext())
        super.onDestroy()
    }
}
