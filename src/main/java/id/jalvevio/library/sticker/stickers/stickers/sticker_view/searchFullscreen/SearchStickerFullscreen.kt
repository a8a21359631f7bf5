/*
 * Shows a four-column grid of stickers that match a keyword, fetched page by page from the sticker
 * service resolved through Koin. Each fetch passes this fragment as the callback, and the result
 * methods switch between the loading box, the failure box and the grid, appending pages to the
 * adapter. The adapter's loading row asks for the next page through onGetSignalLoadMoreEmoji,
 * using the current keywords and PAGE. onResume reads the host activity's keywords and restarts
 * from page 0 when they change, and sticker clicks go to the optional listener given to the
 * constructor.
 */
package id.jalvevio.library.sticker.stickers.stickers.sticker_view.searchFullscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import id.jalvevio.library.sticker.R
import id.jalvevio.library.sticker.databinding.EmojiFullscreenStickerBinding
import id.jalvevio.library.sticker.db.ZenrovioLocalDbService
import id.jalvevio.library.sticker.stickers.services.ZenrovioStickerService
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerAdapter
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerGridViewHolder
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerLoadingViewHolder
import id.jalvevio.library.sticker.stickers.stickers.sticker_view.StickerSearchFullscreen
import id.co.cyrezo.jalvevio.sticker.StickerService
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker

import org.koin.android.ext.android.getKoin

class SearchStickerFullscreen(
    private val clickListener: EmojiFragmentStickerGridViewHolder.StickerClickListener? = null
) : Fragment(),
    StickerService.StickerFetchCallback,
    EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback,
    EmojiFragmentStickerGridViewHolder.StickerClickListener {
    var stickerService: ZenrovioStickerService
    var localDbService: ZenrovioLocalDbService
    var mZenrovioConfig: ZenrovioConfig
    private lateinit var binding: EmojiFullscreenStickerBinding
    private var mEmojiFragmentStickerAdapter: EmojiFragmentStickerAdapter? = null
    /**
     * Starting keyword, searched in onViewCreated before any host keywords are read; onResume
     * replaces it only if the host's value differs.
     */
    private var keywords = "ok"
    /**
     * Index of the next page to request. Only a successful result advances it, so a failure leaves
     * the same page to retry.
     */
    var PAGE = 0

    init {
        // Resolved at construction time, so all three are ready before onCreate calls initialize.
        stickerService = getKoin().get(ZenrovioStickerService::class, null, null)
        localDbService = getKoin().get(ZenrovioLocalDbService::class, null, null)
        mZenrovioConfig = getKoin().get(ZenrovioConfig::class, null, null)
    }

    companion object {
        /**
         * Number of stickers asked for in each page request.
         */
        private const val EMOJI_LIST_PER_PAGE = 28
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.emoji_fullscreen_sticker,
            container,
            false
        )
        val mGridLayoutManager: GridLayoutManager?
        mGridLayoutManager = GridLayoutManager(context, 4)
        mEmojiFragmentStickerAdapter = EmojiFragmentStickerAdapter(
            ArrayList(), context,
            this, mGridLayoutManager, this)
        binding.recyclerview.layoutManager = mGridLayoutManager
        binding.recyclerview.adapter = mEmojiFragmentStickerAdapter
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stickerService.initialize(resources.displayMetrics.density, mZenrovioConfig)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stickerService.initialize(resources.displayMetrics.density, mZenrovioConfig)
        // First request, for the starting keyword at page 0. The boxes keep their layout
        // visibility until a callback arrives.
        stickerService.getStickersPagination(keywords, "en", PAGE, EMOJI_LIST_PER_PAGE, this)
        // Retry asks for the same PAGE again, because the failure callbacks never change it.
        binding.failedBox.retry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                searchSticker()
            }
        })
    }

    fun searchSticker() {
        binding.failedBox.box.visibility = View.GONE
        binding.loadingBox.visibility = View.VISIBLE
        binding.recyclerview.visibility = View.GONE
        stickerService.getStickersPagination(keywords, "en", PAGE, EMOJI_LIST_PER_PAGE, this)
    }

    override fun onResume() {
        super.onResume()
        // Keywords are read only when the host context is a StickerSearchFullscreen; any other
        // host keeps the current keywords.
        if (context is StickerSearchFullscreen) {
            updateSearchStickerPage((context as StickerSearchFullscreen).keywords)
        }
    }

    fun updateSearchStickerPage(newKeywords: String) {
        // Equal keywords return early, so resuming with an unchanged search neither clears the
        // grid nor fetches again.
        if (newKeywords != this.keywords) {
            this.keywords = newKeywords
            PAGE = 0
            // The old results are cleared and PAGE is reset before the request, so the new
            // keyword's first result is added as page 0. The !! throws if this runs before
            // onCreateView has built the adapter.
            mEmojiFragmentStickerAdapter!!.clearItems()
            stickerService.getStickersPagination(
                this.keywords,
                "en",
                PAGE,
                EMOJI_LIST_PER_PAGE,
                this
            )
            binding.failedBox.box.visibility = View.GONE
            binding.loadingBox.visibility = View.VISIBLE
            binding.recyclerview.visibility = View.GONE
        }
    }

    override fun onClick(mSticker: Sticker) {
        clickListener?.onClick(mSticker)
    }

    override fun onGetSignalLoadMoreEmoji() {
        // Requests the page after the last loaded one without touching visibility, so the grid
        // stays on screen while it loads.
        stickerService.getStickersPagination(keywords, "en", PAGE, EMOJI_LIST_PER_PAGE, this)
    }

    override fun onGetListStickers(listSticker: List<Sticker>) {
        binding.failedBox.box.visibility = View.GONE
        binding.loadingBox.visibility = View.GONE
        binding.recyclerview.visibility = View.VISIBLE
        // Postfix increment: the adapter gets the page number just loaded, then PAGE moves on. For
        // example, the first result is added as page 0 and PAGE becomes 1.
        mEmojiFragmentStickerAdapter!!.addItem(listSticker, PAGE++)
    }

    override fun onFailureGetSticker(errorMessage: String, statusCode: Int) {
        // Both failure callbacks show the same retry box and hide the grid, whatever the status
        // code or exception.
        binding.failedBox.box.visibility = View.VISIBLE
        binding.recyclerview.visibility = View.GONE
        binding.loadingBox.visibility = View.GONE
    }

    override fun onFailureClient(e: Exception) {
        e.printStackTrace()
        binding.failedBox.box.visibility = View.VISIBLE
        binding.loadingBox.visibility = View.GONE
        binding.recyclerview.visibility = View.GONE
    }
}
