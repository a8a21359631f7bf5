/*
 * Runs a fullscreen sticker search screen and returns the sticker the user picks. onCreate reads a
 * ResultReceiver and a dark-mode flag from the launching intent. It then sets up a tabbed view
 * pager of sticker and package search fragments and a four-column sticker grid. Submitting a new
 * query from the keyboard stores it in keywords and passes it to whichever search fragments are
 * attached. A sticker click serializes the sticker to JSON, records it as recent, and delivers it
 * both as the activity result and through the receiver before the screen closes.
 */
package id.jalvevio.library.sticker.stickers.stickers.sticker_view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.ResultReceiver
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import id.jalvevio.library.sticker.R
import id.jalvevio.library.sticker.databinding.EmojiStickerSearchFullscreenBinding
import id.jalvevio.library.sticker.db.ZenrovioLocalDbService
import id.jalvevio.library.sticker.stickers.CustomReceiver
import id.jalvevio.library.sticker.stickers.services.ZenrovioStickerService
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerAdapter
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerGridViewHolder
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerLoadingViewHolder
import id.jalvevio.library.sticker.stickers.stickers.sticker_view.searchFullscreen.EmojiSearchFullscreenViewPagerAdapter
import id.jalvevio.library.sticker.stickers.stickers.sticker_view.searchFullscreen.SearchPackageFullscreen
import id.jalvevio.library.sticker.stickers.stickers.sticker_view.searchFullscreen.SearchStickerFullscreen
import id.co.cyrezo.jalvevio.sticker.StickerService
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker
import org.koin.android.ext.android.getKoin

class StickerSearchFullscreen : AppCompatActivity(),
    StickerService.StickerFetchCallback, EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback,
    EmojiFragmentStickerGridViewHolder.StickerClickListener {

    private lateinit var binding: EmojiStickerSearchFullscreenBinding

    /**
     * Read from the intent in onCreate and null when the launcher passed none; in that case
     * onClick only sets the activity result.
     */
    var resultReceiver: ResultReceiver? = null
        private set

    /**
     * These services are pulled from Koin when the activity is constructed, before onCreate;
     * stickerService is initialized in onCreate with the screen density and mZenrovioConfig.
     */
    var stickerService = getKoin().get<ZenrovioStickerService>()
    var localDbService = getKoin().get<ZenrovioLocalDbService>()
    var mZenrovioConfig = getKoin().get<ZenrovioConfig>()

    private var mEmojiFragmentStickerAdapter: EmojiFragmentStickerAdapter? = null

    /**
     * Holds the last submitted query and starts as "ok", so a first search for exactly "ok" is
     * treated as unchanged and skipped.
     */
    var keywords = "ok"
        private set

    /**
     * Reset to 0 whenever a new query is submitted.
     */
    var page = 0

    private var searchAdapter: EmojiSearchFullscreenViewPagerAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        // The binding must exist before searchListener runs, because that listener is attached to
        // binding.search.
        binding = DataBindingUtil.setContentView(this, R.layout.emoji_sticker_search_fullscreen)
        resultReceiver = intent.getParcelableExtra(CustomReceiver.TAG_cRECEIVER)
        setDarkMode(intent.getBooleanExtra("darkmode", false))


        val data = Bundle().apply {
            putBoolean(EXTRA_RESULT, false)
            putString("sticker", "{}")
        }
        searchListener()

        searchAdapter = EmojiSearchFullscreenViewPagerAdapter(supportFragmentManager, this)
        binding.viewPager.adapter = searchAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)


        // The same layout manager is handed to the adapter and to the RecyclerView, so both work
        // from one four-column grid.
        val mGridLayoutManagerTOP = GridLayoutManager(this, 4)
        mEmojiFragmentStickerAdapter = EmojiFragmentStickerAdapter(
            ArrayList(),
            this,
            this,
            mGridLayoutManagerTOP,
            this
        )

        binding.recyclerview.layoutManager = mGridLayoutManagerTOP
        binding.recyclerview.adapter = mEmojiFragmentStickerAdapter

        stickerService!!.initialize(
            resources.displayMetrics.density,
            mZenrovioConfig
        )
        // Retry re-sends the current keywords to the search fragments and does not read the text
        // field again.
        binding.failedBox.retry.setOnClickListener{
            searchSticker()
        }
        binding.btnClose.setOnClickListener{
            finish()
        }
    }

    /**
     * The light status bar flag draws dark status icons, so it is cleared in dark mode and set in
     * light mode. Only this activity's night mode changes.
     */
    fun setDarkMode(isDarkMode: Boolean) {
        if(isDarkMode){
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility.and(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
        }else{
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility.or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
    }
    /**
     * Only fragments currently held by the fragment manager receive the query; a tab fragment that
     * has not been created yet is skipped without error.
     */
    private fun updateSearchSticker() {
        val stickerFragment: SearchStickerFullscreen? = getStickerFragment()
        val searchPackageFragment: SearchPackageFullscreen? = getPackageFragment()
        stickerFragment?.updateSearchStickerPage(keywords)
        searchPackageFragment?.updateSearchPackagePage(keywords)
    }

    /**
     * Returns the first SearchStickerFullscreen among the top-level fragments, or null if none is
     * attached; fragments nested inside child managers are not searched.
     */
    private fun getStickerFragment(): SearchStickerFullscreen? {
        val supportFragmentManager = supportFragmentManager
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is SearchStickerFullscreen) {
                return fragment
            }
        }
        return null
    }

    /**
     * Same scan as getStickerFragment, but for SearchPackageFullscreen.
     */
    private fun getPackageFragment(): SearchPackageFullscreen? {
        val supportFragmentManager = supportFragmentManager
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is SearchPackageFullscreen) {
                return fragment
            }
        }
        return null
    }

    fun searchListener(){
        binding.search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // A search action is consumed even when the query is ignored, and any other action
                // returns false so the default handling applies.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    // An empty or unchanged query does nothing; for example, searching "cat" twice
                    // in a row triggers only one update. A new query clears the grid first.
                    if (binding.search.text.isNotEmpty() && binding.search.text.toString() != keywords) {
                        mEmojiFragmentStickerAdapter!!.clearItems()
                        keywords = binding.search.text.toString()
                        page = 0
                        searchSticker()
                    }
                    return true
                }
                return false
            }
        })
    }
    fun searchSticker(){

        updateSearchSticker()
    }

    /**
     * The sticker JSON is put into this activity's own intent, which is returned as the result,
     * and is also sent through the receiver with EXTRA_RESULT set to true.
     */
    override fun onClick(mSticker: Sticker) {
        binding.search.requestFocus()
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.search, InputMethodManager.SHOW_IMPLICIT)
        val output = Gson()
        intent.putExtra("sticker", output.toJson(mSticker))
        setResult(Activity.RESULT_OK, intent)
        localDbService!!.saveRecentEmoji(mSticker)
        val res = Bundle()
        res.putString("sticker", output.toJson(mSticker))
        res.putBoolean(EXTRA_RESULT, true)
        resultReceiver?.send(FULLSCREEN_SEARCH, res)
        finish()
    }
    companion object {
        const val EXTRA_RESULT = "EXTRA_RESULT"
        private const val EMOJI_LIST_PER_PAGE = 28
        /**
         * The result code passed with every resultReceiver send from onClick.
         */
        var FULLSCREEN_SEARCH = 77
    }

    override fun onFailureGetSticker(message: String, statusCode: Int) {
    }

    override fun onGetSignalLoadMoreEmoji() {
    }

    override fun onGetListStickers(list: List<Sticker>) {
    }

    override fun onFailureClient(e: java.lang.Exception) {
    }
}
