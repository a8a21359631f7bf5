/*
 * Shows one page at a time in a single container slot tagged TAB_FRAGMENT, building a fragment for
 * a position and replacing whatever page is there. Page positions match the tab strip without
 * settings: recent first, one page per sticker pack, then trending, emotion tag and search, each
 * identified by a string key. Before a page is replaced, its instance state is saved under its key
 * and is reapplied the next time a page with that key is created. updatePacks must run first,
 * because it sets the pack list, drops all saved states and builds the key-to-index map that
 * currentPageIndex and findPageIndexByKey read.
 */
package com.zenrovio.mojitokuikit.ui.tab

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokcore.schema.response.data.MJTStickerPack
import com.zenrovio.mojitokuikit.R

class TabPagerAdapter(private val parentfragment: Fragment) {
    companion object {
        const val TAG = "MJTBaseFragmentPagerAdapter"
    }

    /**
     * Argument name under which every created page stores its key; currentPageKey,
     * currentPageIndex and showPage read it back.
     */
    val fragmentKeyArg = "key.fragment"
    val packs: List<MJTStickerPack>?
        get() = stickerPacks

    // Recent, trending, emotion tag and search pages plus one page per sticker pack
    val pageCount: Int
        get() = fixedTabCount + (stickerPacks?.count() ?: 0)

    private var stickerPacks: List<MJTStickerPack>? = null
    private val fixedTabCount = 4
    /**
     * State of outgoing pages by page key; filled by showPage and emptied by updatePacks.
     */
    private val savedStates = HashMap<String, Fragment.SavedState?>()
    /**
     * Filled only by updatePacks and empty before the first call.
     */
    private val pageIndexByKey = HashMap<String, Int>()

    fun updatePacks(packs: List<MJTStickerPack>) {
        savedStates.clear()
        stickerPacks = packs
        pageIndexByKey.clear()
        // If a pack id equals another key, the later position overwrites the earlier index because
        // positions are written in order.
        for (index in 0..pageCount - 1) {
            val key = getFragmentKey(index)
            if (key != null) {
                pageIndexByKey[key] = index
            }
        }
    }

    /**
     * With 3 packs, pageCount is 7: 0 is recent, 1 to 3 are pack ids, 4 trending, 5 emotiontag and
     * 6 search. A position outside that range, or a pack position while no pack list is set, gives
     * null.
     */
    fun getFragmentKey(position: Int): String? {
        var fragmentKey: String? = null
        if (position == 0) {
            fragmentKey = "recent"
        } else if (position == (pageCount - 3)) {
            fragmentKey = "trending"
        } else if (position == (pageCount - 2)) {
            fragmentKey = "emotiontag"
        } else if (position == (pageCount - 1)) {
            fragmentKey = "search"
        } else if (position in 1..(pageCount - 4)) {
            try {
                fragmentKey = stickerPacks!![position - 1].id
            } catch (e: Exception) {
                DLog.e("$TAG: etFragmentKey error ${e.message}")
            }
        }
        return fragmentKey
    }

    val currentPageKey: String?
        get() {
            val fragment =
                    parentfragment.childFragmentManager.findFragmentByTag("TAB_FRAGMENT")
            var key: String? = null
            if (fragment != null) {
                key = fragment.arguments?.get(fragmentKeyArg) as String?
                DLog.d("$TAG: getCurrentPageKey=$key")
            }
            return key
        }

    /**
     * Builds a fresh page and applies any state saved under the same key; setInitialSavedState has
     * to be called before the fragment is added, which is why it happens here. Pack pages also
     * receive their pack index, position - 1.
     */
    fun createFragment(position: Int): Fragment {
        val pageCount = pageCount
        val key = getFragmentKey(position)

        val fragment: Fragment
        if (position == 0) {
            fragment = RecentFragment()
            fragment.arguments = Bundle().apply {
                putString(fragmentKeyArg, key)
            }
            savedStates[key]?.let {
                fragment.setInitialSavedState(it)
            }
        } else if (position == (pageCount - 3)) {
            fragment = TrendingStickerFragment()
            fragment.arguments = Bundle().apply {
                putString(fragmentKeyArg, key)
            }
            savedStates[key]?.let {
                fragment.setInitialSavedState(it)
            }
        } else if (position == (pageCount - 2)) {
            fragment = EmotionTagStickerFragment()
            fragment.arguments = Bundle().apply {
                putString(fragmentKeyArg, key)
            }
            savedStates[key]?.let {
                fragment.setInitialSavedState(it)
            }
        } else if (position == (pageCount - 1)) {
            fragment = SearchStickerFragment()
            fragment.arguments = Bundle().apply {
                putString(fragmentKeyArg, key)
            }
            savedStates[key]?.let {
                fragment.setInitialSavedState(it)
            }
        } else {
            fragment = PackageStickerListFragment()
            fragment.arguments = Bundle().apply {
                putInt("com.zenrovio.mojitokuikit.ui.mjtpackagestickerlistfragment.packindex", position - 1)
                putString(fragmentKeyArg, key)
            }
            savedStates[key]?.let {
                fragment.setInitialSavedState(it)
            }
        }
        return fragment
    }

    /**
     * The outgoing page must carry the key argument, because requireArguments throws otherwise.
     * commit is asynchronous, so a TAB_FRAGMENT lookup made straight afterwards may still find the
     * old page.
     */
    fun showPage(position: Int) {
        val fragment = createFragment(position)

        val currentFragment =
                parentfragment.childFragmentManager.findFragmentByTag("TAB_FRAGMENT")
        currentFragment?.let {
            DLog.d("$TAG: save  TAB_FRAGMENT")
            val key = it.requireArguments().get(fragmentKeyArg) as String
            val state = parentfragment.childFragmentManager.saveFragmentInstanceState(it)
            savedStates[key] = state
        }

        parentfragment.childFragmentManager.beginTransaction()
            .replace(
                R.id.mjt_tab_fragment_container,
                fragment, "TAB_FRAGMENT"
            )
            .commit()
    }

    /**
     * Null when no page is shown, when the page has no key, or when the key is not in the map
     * built by updatePacks.
     */
    val currentPageIndex: Int?
        get() {
            val fragment =
                    parentfragment.childFragmentManager.findFragmentByTag("TAB_FRAGMENT")
            fragment?.let {
                val fragmentKey = it.arguments?.get(fragmentKeyArg) as String?
                fragmentKey?.let { key ->
                    return pageIndexByKey[key]
                }
            }
            return null
        }

    fun findPageIndexByKey(fragmentKey: String): Int? {
        DLog.d("$TAG: findPageIndexByKey=${pageIndexByKey[fragmentKey]}")
        return pageIndexByKey[fragmentKey]
    }

    /**
     * Removes the page at once without saving its state, so the next showPage finds nothing to
     * save and leaves any earlier saved state for that key unchanged.
     */
    fun clearCurrentPage() {
        val fragment =
                parentfragment.childFragmentManager.findFragmentByTag("TAB_FRAGMENT")
        fragment?.let {
            DLog.d("$TAG: clear TAB_FRAGMENT")
            parentfragment.childFragmentManager.beginTransaction()
                .remove(it).commitNowAllowingStateLoss()
        }
    }
}
