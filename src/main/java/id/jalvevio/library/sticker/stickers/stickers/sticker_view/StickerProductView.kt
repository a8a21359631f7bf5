/*
 * Shows the stickers of one collection in a four-column grid. While being built, it creates an
 * empty adapter, sets up the injected sticker service with the screen density and config, inflates
 * the layout and asks for the collection whose id a subclass returns. The service answers through
 * the fetch callbacks, which switch between the loading, failure and grid states and pass the
 * stickers to the adapter. A tap goes to the outer listener, is saved as recent, and then asks the
 * optional reload listener to refresh the recent stickers.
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
import id.co.cyrezo.jalvevio.sticker.StickerService
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker
import org.koin.core.component.KoinComponent

/**
 * Class define beberapa properties yg digunakan pada Sticker Product View.
 * Diantaranya : declare AdapterSticker & ID Collection (setiap collection beda-beda id-nya).
 * Sticker View yaitu yang digunakan untuk tampil sticker dari satu collection.
 * */
abstract class StickerProductView(
    context: Context,
    private val mEStickerClickListener: EmojiFragmentStickerGridViewHolder.StickerClickListener,
    private val reloadListener: EmojiFragmentStickerPagerAdapter.reloadListener?
) : LinearLayout(
    context
), StickerService.StickerFetchCallback, EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback,
    EmojiFragmentStickerGridViewHolder.StickerClickListener, KoinComponent {

    private lateinit var mEmojiFragmentStickerAdapter: EmojiFragmentStickerAdapter
    private lateinit var binding: EmojiBottomStickerChattaBinding
    var stickerService: ZenrovioStickerService = getKoin().get()
    var localDbService : ZenrovioLocalDbService = getKoin().get()
    var mZenrovioConfig : ZenrovioConfig = getKoin().get()
    var preloadDone = false

    /**
     * This block comes after the injected property initializers, so the services and config are
     * already set when init() uses them.
     */
    init {
        init()
    }

    fun init() {
        val dataList = ArrayList<Sticker>()
        val mLayoutManager = GridLayoutManager(context, 4)
        // The view is passed as both the loading callback and the click listener, so taps in the
        // grid reach onClick here before going to the outer listener.
        mEmojiFragmentStickerAdapter = EmojiFragmentStickerAdapter(
            dataList,
            context,
            this,
            mLayoutManager,
            this
        )
        // The service is set up before the first fetch below, which depends on that setup.
        stickerService.initialize(resources.displayMetrics.density,mZenrovioConfig)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.emoji_bottom_sticker_chatta, this, true)

        binding.recyclerview?.layoutManager = mLayoutManager
        binding.recyclerview?.adapter = mEmojiFragmentStickerAdapter
        // Retry puts the view back into the loading state and asks for the same collection again.
        // Inside the listener object, a plain this would mean the listener, so the callback is
        // named as this@StickerProductView.
        binding.failedBox.retry.setOnClickListener(object: OnClickListener{
            override fun onClick(p0: View?) {
                binding.failedBox.box.visibility = View.GONE
                binding.loadingBox.root.visibility = View.VISIBLE
                binding.recyclerview.visibility = View.GONE
                stickerService.getStickersCollectionsById(getCollectionId(),this@StickerProductView)
            }
        });
        stickerService.getStickersCollectionsById(getCollectionId(),this)
    }

    companion object {

        private const val EMOJI_LIST_PER_PAGE = 28
    }

    override fun onGetListStickers(list: List<Sticker>) {
        binding.failedBox.box.visibility = View.GONE
        binding.loadingBox.root.visibility = View.GONE
        binding.recyclerview.visibility = View.VISIBLE
        mEmojiFragmentStickerAdapter.addItem(list)
    }

    /**
     * Any failure hides both the loading box and the grid and shows only the retry box.
     */
    override fun onFailureGetSticker(message: String, code: Int) {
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

    /**
     * The recent sticker is saved before the reload listener is called, so the refresh reads a
     * list that already holds this sticker. If no reload listener was given, the refresh is
     * skipped.
     */
    override fun onClick(mSticker : Sticker) {
        mEStickerClickListener.onClick(mSticker)
        localDbService.saveRecentEmoji(mSticker)
        reloadListener?.getRecentSticker()
    }

    /**
     * There is no paging here, so the whole collection comes in one onGetListStickers call.
     */
    override fun onGetSignalLoadMoreEmoji() { }


    /**
     * This is called from the superclass constructor, so it must not depend on subclass fields set
     * in the subclass's own constructor.
     */
    abstract fun getCollectionId(): String
}
