/*
 * A LinearLayout panel lists sticker tags in a two-column grid and, once a tag is tapped, pages
 * that tag's stickers into a four-column grid. The constructor pulls the sticker service, local
 * database service and config from Koin, then calls init() when initSticker is set. init() builds
 * both adapters, initializes the service, inflates the layout and requests the tags. Service
 * callbacks then switch among loading, error and content boxes. isDetailed picks which grid shows
 * and what retry repeats, while PAGE and selectedTag carry paging state between requests.
 */
package id.jalvevio.library.sticker.stickers.stickers.sticker_view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import id.jalvevio.library.sticker.R
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerRecommendBinding
import id.jalvevio.library.sticker.db.ZenrovioLocalDbService
import id.jalvevio.library.sticker.stickers.services.ZenrovioStickerService
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerAdapter
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerGridViewHolder
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerLoadingViewHolder
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerPagerAdapter
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerTagsAdapter
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentTagsGridViewHolder
import id.co.cyrezo.jalvevio.sticker.StickerService
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker
import org.koin.core.component.KoinComponent

class StickerRecommendedView : LinearLayout, StickerService.StickerFetchCallback,
    StickerService.StickerTagFetchCallback,
    EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback,
    EmojiFragmentStickerGridViewHolder.StickerClickListener,
    EmojiFragmentTagsGridViewHolder.TagsClickListener, KoinComponent {

    private val mEStickerClickListener: EmojiFragmentStickerGridViewHolder.StickerClickListener
    private val reloadListener: EmojiFragmentStickerPagerAdapter.reloadListener?
    private val initSticker: Boolean
    /**
     * True while a tag's sticker grid is shown, false while the tag list is shown; retry and
     * showSticker both branch on it.
     */
    private var isDetailed = false

    private var mEmojiFragmentStickerAdapter: EmojiFragmentStickerAdapter? = null
    private var mEmojiFragmentTagsAdapter: EmojiFragmentStickerTagsAdapter? = null
    private lateinit var binding: EmojiBottomStickerRecommendBinding

    /**
     * Must run before any callback or button handler, since binding and both adapters are only set
     * here; the constructor calls it only when initSticker is true.
     */
    fun init() {
        val mGridLayoutManager = GridLayoutManager(context, 4)
        val mGridLayoutManagerTags = GridLayoutManager(context, 2)

        // Starts empty; onGetListStickers fills it page by page and onTagsClick clears it when the
        // tag changes.
        mEmojiFragmentStickerAdapter = EmojiFragmentStickerAdapter(
            ArrayList(),
            context,
            this,
            mGridLayoutManager,
            this
        )
        mEmojiFragmentTagsAdapter =
            EmojiFragmentStickerTagsAdapter(
                ArrayList(),
                context,
                mGridLayoutManagerTags,
                this
            )
        // Runs before the first request at the end of init(), using the screen density and the
        // Koin-supplied config.
        stickerService.initialize(resources.displayMetrics.density, mZenrovioConfig)

        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.emoji_bottom_sticker_recommend,
                this,
                true
            )

        binding.recyclerview.layoutManager = mGridLayoutManagerTags
        binding.recyclerview.adapter = mEmojiFragmentTagsAdapter

        binding.recyclerviewsticker.layoutManager = mGridLayoutManager
        binding.recyclerviewsticker.adapter = mEmojiFragmentStickerAdapter

        // Retry whichever request was shown last: the tag's stickers or the tag list
        binding.failedBox.retry.setOnClickListener {
            showLoading()
            if (isDetailed) {
                stickerService.getStickersByTagPagination(PAGE, selectedTag, this)
            } else {
                stickerService.getStickersTags(this)
            }
        }

        // Returns to the tag list without clearing loaded stickers, so reopening the same tag
        // keeps them and continues from the current PAGE.
        binding.backButton.setOnClickListener {
            isDetailed = false
            showSticker()
        }

        // The result arrives in onTagGetListStickers, or in onTagFailureGetSticker or
        // onTagFailureClient.
        stickerService.getStickersTags(this)
    }

    /**
     * Hides loading and error, then shows exactly one of the tag grid or the sticker box,
     * depending on isDetailed.
     */
    private fun showSticker() {
        binding.failedBox.box.visibility = View.GONE
        binding.loadingBox.root.visibility = View.GONE
        if (isDetailed) {
            binding.recyclerview.visibility = View.GONE
            binding.stickerBox.visibility = View.VISIBLE
        } else {
            binding.recyclerview.visibility = View.VISIBLE
            binding.stickerBox.visibility = View.GONE
        }

    }

    private fun showError() {
        binding.failedBox.box.visibility = View.VISIBLE
        binding.recyclerview.visibility = View.GONE
        binding.stickerBox.visibility = View.GONE
        binding.loadingBox.root.visibility = View.GONE
    }

    private fun showLoading() {
        binding.failedBox.box.visibility = View.GONE
        binding.loadingBox.root.visibility = View.VISIBLE
        binding.recyclerview.visibility = View.GONE
        binding.stickerBox.visibility = View.GONE
    }

    /**
     * Index of the next page to request. For example, tapping a new tag sets it to 0, a successful
     * page 0 adds items and raises it to 1, and load-more then asks for page 1.
     */
    var PAGE = 0

    /**
     * Tag whose stickers are being paged; retry and load-more both request this tag.
     */
    private var selectedTag = "hehe"


    var stickerService: ZenrovioStickerService
    var localDbService: ZenrovioLocalDbService
    var mZenrovioConfig: ZenrovioConfig


    constructor(
        context: Context, mEStickerClickListener: EmojiFragmentStickerGridViewHolder.StickerClickListener,
        reloadListener: EmojiFragmentStickerPagerAdapter.reloadListener?, initSticker: Boolean
    ) : super(context) {
        this.mEStickerClickListener = mEStickerClickListener
        this.reloadListener = reloadListener
        this.initSticker = initSticker
        // Services must be assigned before init() runs, because init() reads stickerService and
        // mZenrovioConfig.
        stickerService = getKoin().get<ZenrovioStickerService>()
        localDbService = getKoin().get<ZenrovioLocalDbService>()
        mZenrovioConfig = getKoin().get<ZenrovioConfig>()
        if (initSticker)
            init()
    }

    override fun onGetListStickers(stickers: List<Sticker>) {
        showSticker()
        // The page index is handed over before it is incremented, so the adapter sees the page it
        // just received.
        mEmojiFragmentStickerAdapter!!.addItem(stickers, PAGE)
        PAGE++
    }

    override fun onFailureGetSticker(message: String, code: Int) {
        showError()
    }

    override fun onFailureClient(throwable: Exception) {
        throwable.printStackTrace()
        showError()
    }

    /**
     * Requests the next page of the current tag without showing the loading box, so the existing
     * grid stays visible.
     */
    override fun onGetSignalLoadMoreEmoji() {
        stickerService.getStickersByTagPagination(PAGE, selectedTag, this)
    }

    /**
     * Forwards the tap, stores the sticker as recent, then asks reloadListener, if any, to refresh
     * its recent list.
     */
    override fun onClick(sticker: Sticker) {
        mEStickerClickListener.onClick(sticker)
        localDbService.saveRecentEmoji(sticker)
        reloadListener?.getRecentSticker()
    }

    override fun onTagGetListStickers(tags: List<String>) {
        // Tags are added before the view switches, so the grid is already filled when it becomes
        // visible.
        mEmojiFragmentTagsAdapter!!.addItem(tags)
        showSticker()
    }

    override fun onTagFailureGetSticker(message: String, code: Int) {
        showError()
    }

    override fun onTagFailureClient(throwable: Exception) {
        showError()
    }

    /**
     * Tapping the same tag again keeps PAGE and the loaded items. For example, after pages 0 and 1
     * have loaded, going back and tapping the same tag requests page 2.
     */
    override fun onTagsClick(title: String) {
        showLoading()
        isDetailed = true
        // A different tag restarts paging with an empty sticker list
        if (selectedTag != title) {
            selectedTag = title
            PAGE = 0
            mEmojiFragmentStickerAdapter!!.clearItems()
        }
        stickerService.getStickersByTagPagination(PAGE, selectedTag, this)
    }

    companion object {
        private const val EMOJI_LIST_PER_PAGE = 28
    }

}
