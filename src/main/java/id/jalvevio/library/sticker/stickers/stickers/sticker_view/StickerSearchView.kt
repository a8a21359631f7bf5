/*
 * A LinearLayout that shows a paged grid of stickers fetched for a fixed keyword, switches between
 * loading, failure and grid states, and forwards picked stickers to a listener while saving them
 * as recent. The constructor runs init() only when initSticker is true. init() sets up a
 * CustomReceiver, a 4-column adapter and the sticker service, inflates the layout and requests
 * page 0. Each successful page is appended and advances PAGE, so load-more and retry both ask for
 * the next unfetched page. Picks made in StickerSearchFullscreen return through onReceiveResult
 * and follow the same path as a grid tap.
 */
package id.jalvevio.library.sticker.stickers.stickers.sticker_view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import id.jalvevio.library.sticker.R
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerSearchBinding
import id.jalvevio.library.sticker.db.ZenrovioLocalDbService
import id.jalvevio.library.sticker.stickers.CustomReceiver
import id.jalvevio.library.sticker.stickers.ExtendedSticker
import id.jalvevio.library.sticker.stickers.services.ZenrovioStickerService
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerAdapter
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerGridViewHolder
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerLoadingViewHolder
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerPagerAdapter
import id.co.cyrezo.jalvevio.sticker.StickerService
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker
import org.koin.core.component.KoinComponent

class StickerSearchView(
        context: Context,
        private val mEStickerClickListener: EmojiFragmentStickerGridViewHolder.StickerClickListener,
        private val reloadListener: EmojiFragmentStickerPagerAdapter.reloadListener?,
        private val initSticker: Boolean
) : LinearLayout(context), StickerService.StickerFetchCallback, EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback, EmojiFragmentStickerGridViewHolder.StickerClickListener , CustomReceiver.Receiver, KoinComponent {


    /**
     * Set only in init(); if initSticker is false, callbacks or clicks that touch binding or the
     * adapter before init() runs will throw.
     */
    private lateinit var binding : EmojiBottomStickerSearchBinding
    private lateinit var mEmojiFragmentStickerAdapter: EmojiFragmentStickerAdapter
    /**
     * Index of the next page to request; it rises only on success, so after a failure the same
     * page is requested again.
     */
    var PAGE = 0
    var customReceiver : CustomReceiver? = null
    private val keywords : String = "ok"


    /**
     * Resolved from Koin when the view is constructed, so they are available before init() runs.
     */
    var stickerService : ZenrovioStickerService = getKoin().get()
    var localDbService : id.jalvevio.library.sticker.db.ZenrovioLocalDbService = getKoin().get()
    var mZenrovioConfig : ZenrovioConfig = getKoin().get()

    /**
     * A grid tap goes to the outer listener, is saved as recent, and then asks the pager to
     * refresh its recent tab.
     */
    override fun onClick(mSticker: Sticker) {
        mEStickerClickListener.onClick(mSticker)
        localDbService.saveRecentEmoji(mSticker)
        reloadListener?.getRecentSticker()

    }

    /**
     * Requests the current PAGE. For example, after pages 0 and 1 have arrived, PAGE is 2.
     */
    override fun onGetSignalLoadMoreEmoji() {
        stickerService.getStickersPagination(keywords,"en",PAGE, EMOJI_LIST_PER_PAGE, this)
    }

    override fun onGetListStickers(list: List<Sticker>) {
        binding.failedBox.box.visibility = View.GONE
        binding.loadingBox.root.visibility = View.GONE
        binding.recyclerview.visibility = View.VISIBLE

        // The adapter gets the index of the page just loaded, because PAGE is incremented only
        // after this call.
        mEmojiFragmentStickerAdapter.addItem(list,PAGE)
        PAGE++
    }

    /**
     * Hides the grid and shows the failure box. PAGE is left unchanged so that retry fetches the
     * same page.
     */
    override fun onFailureGetSticker(message: String, code: Int) {
        binding.failedBox.box.visibility = View.VISIBLE
        binding.recyclerview.visibility = View.GONE
        binding.loadingBox.root.visibility = View.GONE
    }

    override fun onFailureClient(e: Exception) {
        e.printStackTrace()
        binding.failedBox.box.visibility = View.VISIBLE
        binding.loadingBox.root.visibility = View.GONE
        binding.recyclerview.visibility = View.GONE
    }

    fun init() {
        // Handler() binds to the looper of the thread that builds the view, so results from the
        // fullscreen screen are delivered on that thread.
        customReceiver = CustomReceiver(Handler())
        customReceiver?.setReceiver(this)

        Log.d("NLOG", "RECEIVER SET")

        val gridLayoutManager = GridLayoutManager(context, 4)
        // Starts empty and receives this view as both click listener and loading callback, so taps
        // and load-more signals come back here.
        mEmojiFragmentStickerAdapter = EmojiFragmentStickerAdapter(ArrayList(), context, this, gridLayoutManager, this)
        // The service is initialised before the first request below.
        stickerService.initialize(
                resources.displayMetrics.density,
                mZenrovioConfig
        )
        // Inflated with attachToRoot true, so the layout becomes this view's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.emoji_bottom_sticker_search, this, true)
        binding.recyclerview.layoutManager = gridLayoutManager
        binding.recyclerview.adapter = mEmojiFragmentStickerAdapter

        stickerService.getStickersPagination(keywords,"en",PAGE, EMOJI_LIST_PER_PAGE, this)

        binding.searchBox.setOnClickListener {

            // Dark mode is read when the box is tapped and is passed to the fullscreen screen
            // together with the receiver that will carry its result back.
            val prefs = context.getSharedPreferences("jalvevio", Context.MODE_PRIVATE)
            val darkMode= prefs.getBoolean("darkmode", false)
            val intent = Intent(context!!, StickerSearchFullscreen::class.java)
            intent.putExtra(CustomReceiver.TAG_cRECEIVER, customReceiver)
            intent.putExtra("darkmode", darkMode)
            context!!.startActivity(intent)
            (context as Activity).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)

        }
        // Restores the loading state and requests PAGE again.
        binding.failedBox.retry.setOnClickListener {

            binding.failedBox.box.visibility = View.GONE
            binding.loadingBox.root.visibility = View.VISIBLE
            binding.recyclerview.visibility = View.GONE
                stickerService.getStickersPagination(keywords,"en",PAGE, EMOJI_LIST_PER_PAGE, this)

        }

    }

    companion object {
        /**
         * 28 stickers fill 7 rows of the 4-column grid.
         */
        private const val EMOJI_LIST_PER_PAGE = 28
    }

    init {
        if (initSticker) {
            init()
        }

    }

    // Handles a sticker picked in the fullscreen search screen
    override fun onReceiveResult(resultCode: Int, data: Bundle) {
        val gson = Gson()
        // Acts only on results from fullscreen search where EXTRA_RESULT is present and true. The
        // "sticker" extra is parsed from JSON as an ExtendedSticker and then handled like a grid
        // tap.
        if (resultCode == StickerSearchFullscreen.FULLSCREEN_SEARCH) {

            if (data.get("EXTRA_RESULT") != null) {

                if (data.getBoolean("EXTRA_RESULT", true)) {
                    val sticker = data.getString("sticker")
                    val extendedSticker = gson.fromJson(sticker, ExtendedSticker::class.java) as Sticker
                    mEStickerClickListener.onClick(extendedSticker)
                    localDbService.saveRecentEmoji(extendedSticker)
                    reloadListener?.getRecentSticker()
                }
            }

        }
    }
}
