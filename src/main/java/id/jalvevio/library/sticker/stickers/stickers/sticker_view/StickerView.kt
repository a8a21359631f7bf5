/*
 * Shows one sticker collection as a four-column grid and switches between loading, failure and
 * grid states as the fetch progresses. Construction pulls the sticker service, local database
 * service and config from Koin. If initSticker is false, the caller must call init() before any
 * callback arrives, because the binding and adapter are only set there. The fetch answers through
 * onGetListStickers or one of the two failure callbacks. A tapped sticker goes to the outer
 * listener, is saved as recent, and the optional reload listener is then asked to refresh recents.
 */
package id.jalvevio.library.sticker.stickers.stickers.sticker_view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import id.jalvevio.library.sticker.R
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerChattaBinding
import id.jalvevio.library.sticker.db.ZenrovioLocalDbService
import id.jalvevio.library.sticker.stickers.services.ZenrovioStickerService
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerAdapter
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerGridViewHolder
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerLoadingViewHolder
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerPagerAdapter
import id.co.cyrezo.jalvevio.sticker.EmojiStickerConfig
import id.co.cyrezo.jalvevio.sticker.StickerService
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker
import org.koin.core.component.KoinComponent

class StickerView(
    context: Context,
    private val mEStickerClickListener: EmojiFragmentStickerGridViewHolder.StickerClickListener,
    private val reloadListener: EmojiFragmentStickerPagerAdapter.reloadListener?,
    private val collectionId: String,
    private val initSticker:Boolean
) :
    LinearLayout(context),
    StickerService.StickerFetchCallback,
    EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback,
    EmojiFragmentStickerGridViewHolder.StickerClickListener,
    KoinComponent {


    private lateinit var stickerService: ZenrovioStickerService
    private lateinit var localDbService: ZenrovioLocalDbService
    private lateinit var binding: EmojiBottomStickerChattaBinding
    private lateinit var mZenrovioConfig: ZenrovioConfig
    /**
     * Stays null until init() runs, and onGetListStickers dereferences it with !!, so a successful
     * fetch before init() throws.
     */
    private var mEmojiFragmentStickerAdapter: EmojiFragmentStickerAdapter? = null

    init {
        stickerService =
            getKoin().get(ZenrovioStickerService::class)

        localDbService =
            getKoin().get(ZenrovioLocalDbService::class)

        mZenrovioConfig = getKoin().get(ZenrovioConfig::class)

        // Each call to init() inflates another copy of the layout into this view and starts
        // another fetch.
        if (initSticker) {
            init()
        }


    }

    fun init() {
        // The same manager is given to both the adapter and the RecyclerView, so both use the same
        // four-column span.
        val mGridLayoutManager = GridLayoutManager(context, 4)
        mEmojiFragmentStickerAdapter = EmojiFragmentStickerAdapter(
            arrayListOf(),
            context,
            this,
            mGridLayoutManager,
            this
        )

        // The `as` cast throws ClassCastException if the config from Koin is not an
        // EmojiStickerConfig.
        stickerService.initialize(
            resources.displayMetrics.density,
            mZenrovioConfig as EmojiStickerConfig
        )

        val inflater = LayoutInflater.from(context)
        // attachToParent is true, so the inflated layout becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.emoji_bottom_sticker_chatta,
            this, true
        )
        binding.recyclerview.layoutManager = mGridLayoutManager
        binding.recyclerview.adapter = mEmojiFragmentStickerAdapter


        // Retry: show the loader again and refetch the collection
        binding.failedBox.retry.setOnClickListener {
            binding.failedBox.box.visibility = View.GONE
            binding.loadingBox.root.visibility = View.VISIBLE
            binding.recyclerview.visibility = View.GONE
            stickerService.getStickersCollectionsById(collectionId, this@StickerView)
        }


        // This request runs only after the binding exists, because every result callback writes to
        // binding views.
        stickerService.getStickersCollectionsById(collectionId, this)

    }

    override fun onGetListStickers(mStickers: List<Sticker>) {
        binding.failedBox.box.visibility = View.GONE
        binding.loadingBox.root.visibility = View.GONE
        binding.recyclerview.visibility = View.VISIBLE
        // After a retry, the newly fetched list is also passed through addItem.
        mEmojiFragmentStickerAdapter!!.addItem(mStickers)
    }

    override fun onFailureGetSticker(errMsg: String, id: Int) {
        binding.failedBox.box.visibility = View.VISIBLE
        binding.loadingBox.root.visibility = View.GONE
        binding.recyclerview.visibility = View.GONE
    }

    /**
     * Gives the same failure UI as onFailureGetSticker, so the retry button appears for both
     * server errors and client exceptions.
     */
    override fun onFailureClient(ex: Exception) {
        ex.printStackTrace()
        binding.failedBox.box.visibility = View.VISIBLE
        binding.loadingBox.root.visibility = View.GONE
        binding.recyclerview.visibility = View.GONE
    }

    /**
     * Left empty, so the load-more signal from the loading view holder triggers no further fetch.
     */
    override fun onGetSignalLoadMoreEmoji() {}


    override fun onClick(mSticker: Sticker) {
        mEStickerClickListener.onClick(mSticker)
        // The listener is called first, then the recent is saved, then the reload runs, so the
        // refreshed recents already include this sticker.
        localDbService.saveRecentEmoji(mSticker)

        reloadListener?.getRecentSticker()
    }
}
