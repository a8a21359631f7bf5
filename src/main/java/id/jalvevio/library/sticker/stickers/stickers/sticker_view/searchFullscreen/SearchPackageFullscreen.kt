/*
 * Shows sticker collections matching a keyword in a three-column grid. Tapping one that has a
 * creator opens a detail box with its thumbnail, title, creator and its stickers in a four-column
 * grid. Every request goes to the injected sticker service, and every reply comes back through
 * onGetListStickers, which sends it to an adapter according to isDetail. The flag must therefore
 * be set before a request is sent. PAGE counts the collection pages fetched for the current
 * keywords, and showLoading, showError and isDetailOpen decide which box is visible.
 */
package id.jalvevio.library.sticker.stickers.stickers.sticker_view.searchFullscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import id.jalvevio.library.sticker.R
import id.jalvevio.library.sticker.databinding.EmojiFullscreenPackageBinding
import id.jalvevio.library.sticker.db.ZenrovioLocalDbService
import id.jalvevio.library.sticker.stickers.services.ZenrovioStickerService
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerAdapter
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerGridViewHolder
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerLoadingViewHolder
import id.jalvevio.library.sticker.stickers.stickers.sticker_view.StickerSearchFullscreen
import id.co.cyrezo.jalvevio.sticker.EmojiStickerConfig
import id.co.cyrezo.jalvevio.sticker.StickerService
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker
import org.koin.android.ext.android.getKoin

/**
 * The optional clickListener receives taps on items that have no creator; the fragment itself is
 * the fetch callback, the load-more callback and the click listener for both adapters.
 */
class SearchPackageFullscreen(private val clickListener: EmojiFragmentStickerGridViewHolder.StickerClickListener? = null) : Fragment(), StickerService.StickerFetchCallback, EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback, EmojiFragmentStickerGridViewHolder.StickerClickListener {
    private lateinit var binding: EmojiFullscreenPackageBinding
    /**
     * True while one collection's detail box is shown; it decides which adapter gets fetched lists
     * and whether load-more requests are sent.
     */
    private var isDetail = false
    /**
     * Next collection page to request; it advances only after a reply of at least 9 items.
     */
    var PAGE = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.emoji_fullscreen_package, container, false)

        //RECYLCER VIEW STICKER
        val columnCount = 3
        val mLayoutManager = GridLayoutManager(context, columnCount)
        // Both adapters report clicks and load-more signals back to this fragment, so onClick and
        // onGetSignalLoadMoreEmoji handle events from either grid.
        mEmojiFragmentStickerAdapter = EmojiFragmentStickerAdapter(ArrayList(), context, this as EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback, mLayoutManager, this as EmojiFragmentStickerGridViewHolder.StickerClickListener)
        //RECYLCER VIEW PACKAGE
        val columnCountPackage = 4
        val mLayoutManagerPackage = GridLayoutManager(context, columnCountPackage)
        mEmojiFragmentPackageAdapter = EmojiFragmentStickerAdapter(ArrayList(), context, this as EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback, mLayoutManagerPackage, this as EmojiFragmentStickerGridViewHolder.StickerClickListener)

        // The four-column adapter fills the detail box's list; the three-column one fills the main
        // result grid.
        binding.recyclerviewsticker.layoutManager = mLayoutManagerPackage
        binding.recyclerviewsticker.adapter = mEmojiFragmentPackageAdapter
        binding.recyclerview.layoutManager = mLayoutManager
        binding.recyclerview.adapter = mEmojiFragmentStickerAdapter

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires the injected ZenrovioConfig to also be an EmojiStickerConfig.
        stickerService.initialize(resources.displayMetrics.density, mZenrovioConfig as EmojiStickerConfig)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first request fetches page 0 of the current keywords.
        stickerService.initialize(resources.displayMetrics.density, mZenrovioConfig as EmojiStickerConfig)
        stickerService.getStickersCollections(keywords, PAGE, this as StickerService.StickerFetchCallback)
        binding.failedBox.retry.setOnClickListener {
            // Retry resends the collection search with the current keywords and PAGE.
            searchSticker()
        }

        binding.backButton.setOnClickListener {
            // Back leaves detail mode and shows the result grid again; the detail list stays until
            // the next collection opens and clears it.
            isDetail = false
            isDetailOpen()
        }
    }

    /**
     * Shows either the detail box or the result grid, chosen by isDetail; the loading and error
     * boxes are left to the callers.
     */
    fun isDetailOpen() {
        if (isDetail) {
            binding.stickerBox.visibility = View.VISIBLE
            binding.recyclerview.visibility = View.GONE
        } else {
            binding.stickerBox.visibility = View.GONE
            binding.recyclerview.visibility = View.VISIBLE
        }
    }

    fun searchSticker() {
        showLoading()
        stickerService.getStickersCollections(keywords, PAGE, this as StickerService.StickerFetchCallback)
    }

    fun updateSearchPackagePage(newKeywords: String) {
        // The same keywords do nothing, so returning to the fragment does not reload. New ones,
        // such as 'ok' changing to 'cat', reset PAGE to 0, empty the result grid and request page
        // 0 of 'cat'.
        if (newKeywords != keywords) {
            keywords = newKeywords
            isDetail = false
            showLoading()
            PAGE = 0
            mEmojiFragmentStickerAdapter.clearItems()
            stickerService.getStickersCollections(keywords, PAGE, this as StickerService.StickerFetchCallback)
        }
    }

    override fun onResume() {
        super.onResume()
        // A hosting StickerSearchFullscreen supplies the keywords typed there.
        if (context is StickerSearchFullscreen) {
            updateSearchPackagePage((context as StickerSearchFullscreen).keywords)
        }
    }

    override fun onClick(mSticker: Sticker) {
        // Items with a creator are opened in place as collections; other items go to the outer
        // listener, and if it is null the tap has no effect.
        if (mSticker.creator != null) {
            showLoading()
            // Set before the request so the reply goes to the detail adapter.
            isDetail = true
            Glide.with(context!!).load(mSticker.thumbnail).into(binding.image)
            binding.title.text = mSticker.description
            binding.creator.text = mSticker.creator
            mEmojiFragmentPackageAdapter.clearItems()
            stickerService.getStickersCollectionsById(mSticker.id, this as StickerService.StickerFetchCallback)
        } else {
            isDetail = false
            clickListener?.onClick(mSticker)
        }
    }

    override fun onGetSignalLoadMoreEmoji() {
        // In detail mode the signal is ignored, since detail lists are fetched by id without a
        // page number.
        if (!isDetail) {
            stickerService.getStickersCollections(keywords, PAGE, this as StickerService.StickerFetchCallback)
        }
    }

    override fun onGetListStickers(list: List<Sticker>) {
        binding.failedBox.box.visibility = View.GONE
        binding.loadingBox.visibility = View.GONE
        // Restores whichever list showLoading hid.
        isDetailOpen()
        if (isDetail) {
            mEmojiFragmentPackageAdapter.addItem(list)
        } else {
            // A list of 9 or more, such as 12 items on page 0, is added with its page number and
            // moves PAGE to 1. A shorter list is added without one and leaves PAGE as is, so a
            // later load-more asks for the same page.
            if (list.size >= 9) {
                mEmojiFragmentStickerAdapter.addItem(list, PAGE)
                PAGE++
            } else {
                mEmojiFragmentStickerAdapter.addItem(list)
            }
        }
    }

    override fun onFailureGetSticker(s: String, i: Int) {
        // Both kinds of failure end in the error box, whose retry button calls searchSticker.
        showError()
    }

    override fun onFailureClient(e: Exception) {
        e.printStackTrace()
        showError()
    }

    /**
     * Hides every content view before a request; onGetListStickers or showError shows the right
     * one again.
     */
    fun showLoading() {
        binding.failedBox.box.visibility = View.GONE
        binding.loadingBox.visibility = View.VISIBLE
        binding.stickerBox.visibility = View.GONE
        binding.recyclerview.visibility = View.GONE
    }

    fun showError() {
        binding.failedBox.box.visibility = View.VISIBLE
        binding.loadingBox.visibility = View.GONE
        binding.stickerBox.visibility = View.GONE
        binding.recyclerview.visibility = View.GONE
    }

    private lateinit var mEmojiFragmentStickerAdapter: EmojiFragmentStickerAdapter
    private lateinit var mEmojiFragmentPackageAdapter: EmojiFragmentStickerAdapter

    /**
     * These three are resolved from Koin when the fragment is constructed, so they are ready
     * before onCreate uses them.
     */
    var stickerService: ZenrovioStickerService = getKoin().get(ZenrovioStickerService::class, null, null)
    var localDbService: ZenrovioLocalDbService = getKoin().get(ZenrovioLocalDbService::class, null, null)
    var mZenrovioConfig: ZenrovioConfig = getKoin().get(ZenrovioConfig::class, null, null)
    /**
     * Search term for the first request in onViewCreated, kept until onResume supplies the host's
     * keywords.
     */
    private var keywords = "ok"

    companion object {
        private const val EMOJI_LIST_PER_PAGE = 28
    }
}
