/*
 * Shows trending stickers in a four-column grid inside a LinearLayout and switches between a
 * loading box, an error box and the list as fetch results arrive. init() builds the adapter,
 * prepares the sticker service, inflates the layout and starts the fetch. The service then calls
 * back into this view. Every callback reads the lateinit binding, so init() must have run before
 * any of them fires. Sticker taps are passed on to the outer listener and stored as recent
 * stickers.
 */
package id.jalvevio.library.sticker.stickers.stickers.sticker_view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import id.jalvevio.library.sticker.R
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerTrendingBinding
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
import org.koin.core.component.get

class StickerTrendingView(
    context:Context,
    private val mEStickerClickListener: EmojiFragmentStickerGridViewHolder.StickerClickListener,
    private val reloadListener: EmojiFragmentStickerPagerAdapter.reloadListener?, private val initSticker: Boolean):
    LinearLayout(context), StickerService.StickerFetchCallback,
    EmojiFragmentStickerGridViewHolder.StickerClickListener,
    EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback, KoinComponent {

    private lateinit var binding:EmojiBottomStickerTrendingBinding

    /**
     * These three are resolved from Koin when the view is constructed, before init runs, so the
     * Koin graph must already provide them.
     */
    var stickerService: ZenrovioStickerService = get()
    var localDbService: ZenrovioLocalDbService = get()
    var mZenrovioConfig: ZenrovioConfig = get()

    /**
     * Stays null until init(); onGetListStickers uses !! on it, so a result arriving before init()
     * throws.
     */
    private var mEmojiFragmentStickerAdapter: EmojiFragmentStickerAdapter? = null
    var PAGE = 0

    init {
        // When initSticker is false, the owner must call init() later; until then binding is unset
        // and the callbacks would fail.
        if (initSticker) init()
    }

    fun init() {
        // The same manager is given to both the adapter and the RecyclerView.
        val mManager = GridLayoutManager(context, 4)
        mEmojiFragmentStickerAdapter = EmojiFragmentStickerAdapter(
            ArrayList<Sticker>(), context,
            this, mManager, this
        )
        // The service is initialized here, before either getStickersTrending call below.
        stickerService.initialize(
            resources.displayMetrics.density,
            mZenrovioConfig as EmojiStickerConfig?
        )
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.emoji_bottom_sticker_trending,
            this,
            true
        )
        binding.recyclerview.layoutManager = mManager
        binding.recyclerview.adapter = mEmojiFragmentStickerAdapter
        // Retry: hide the error box, show the loader and fetch again
        binding.failedBox.retry.setOnClickListener {
            binding.failedBox.box.visibility = View.GONE
            binding.loadingBox.root.visibility = View.VISIBLE
            binding.recyclerview.visibility = View.GONE
            stickerService.getStickersTrending(this)
        }
        stickerService.getStickersTrending(this)
    }

    override fun onGetSignalLoadMoreEmoji() {

    }

    /**
     * Exactly one of the three boxes is left visible. addItem receives each fetched list,
     * including lists fetched through the retry button.
     */
    override fun onGetListStickers(list: List<Sticker>) {
        binding.failedBox.box.visibility = View.GONE
        binding.loadingBox.root.visibility = View.GONE
        binding.recyclerview.visibility = View.VISIBLE
        mEmojiFragmentStickerAdapter!!.addItem(list)
    }

    override fun onFailureGetSticker(message: String, code: Int) {
        // Both failure callbacks show the same error box, which holds the retry button wired in
        // init().
        binding.failedBox.box.visibility = View.VISIBLE
        binding.loadingBox.root.visibility = View.GONE
        binding.recyclerview.visibility = View.GONE
    }

    override fun onFailureClient(exception: Exception) {
        exception.printStackTrace()
        binding.failedBox.box.visibility = View.VISIBLE
        binding.loadingBox.root.visibility = View.GONE
        binding.recyclerview.visibility = View.GONE
    }

    override fun onClick(mSticker: Sticker) {
        // The outer listener is notified first. The sticker is then saved as recent, and the
        // pager, if one was given, reloads its recent stickers so the new entry can appear.
        mEStickerClickListener.onClick(mSticker)
        localDbService.saveRecentEmoji(mSticker)
        reloadListener?.getRecentSticker()
    }
}
