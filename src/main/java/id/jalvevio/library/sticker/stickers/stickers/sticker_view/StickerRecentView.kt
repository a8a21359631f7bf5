package id.jalvevio.library.sticker.stickers.stickers.sticker_view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import id.jalvevio.library.sticker.R
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerRecentBinding
import id.jalvevio.library.sticker.db.ZenrovioLocalDbService
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerAdapter
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerGridViewHolder
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerLoadingViewHolder
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerPagerAdapter
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker
import java.util.Collections
import org.koin.core.component.KoinComponent

/**
 * Define Sticker View untuk Sticker Recent.
 * Pada Sticker View, berisi tentang inisialisasi Adapter dan menampilkan sticker yang terakhir dipakai.
 * */
class StickerRecentView : LinearLayout, EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback,EmojiFragmentStickerPagerAdapter.reloadListener, KoinComponent {
    var PAGE = 0
    var zenrovioLocalDbService: ZenrovioLocalDbService = getKoin().get()
    private lateinit var mRecentBinding: EmojiBottomStickerRecentBinding
    /**
     * Only the two-argument constructor sets this. Views built from XML pass a null listener to
     * the adapter.
     */
    private var mEStickerClickListener: EmojiFragmentStickerGridViewHolder.StickerClickListener? = null
    private lateinit var mEmojiFragmentStickerAdapter: EmojiFragmentStickerAdapter

    /**
     * Instantiates a new sticker recent view.
     *
     * @param context the context
     * @param clickListener the sticker click listener
     */
    constructor(
        context: Context,
        clickListener: EmojiFragmentStickerGridViewHolder.StickerClickListener?
    ) : super(context) {
        // Must be assigned before init(), because init() hands it to the adapter.
        this.mEStickerClickListener = clickListener
        init()
    }

    /**
     * Instantiates a new sticker recent view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        // No click listener in this path, so taps are not forwarded.
        init()
    }

    /**
     * Instantiates a new sticker recent view.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {

        init()
    }

    /**
     * The layout is inflated first, so the recycler exists before the adapter is attached.
     */
    fun init() {
        mRecentBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.emoji_bottom_sticker_recent, this, true)
        val dataList = ArrayList<Sticker>()
        val mLayoutManager = GridLayoutManager(context, 4)
        mEmojiFragmentStickerAdapter = EmojiFragmentStickerAdapter(
            dataList,
            context,
            this,
            mLayoutManager,
            mEStickerClickListener
        )

        mRecentBinding.recycler?.layoutManager = mLayoutManager
        mRecentBinding.recycler?.adapter = mEmojiFragmentStickerAdapter
        getRecentSticker()
    }
    /**
     * Load-more has no paging here; it reloads the full recent list.
     */
    override fun onGetSignalLoadMoreEmoji() {
       getRecentSticker()
    }

    /**
     * Called on construction, on the load-more signal, and from StickerProductView after each
     * sticker click.
     */
    override fun getRecentSticker() {
            val data = zenrovioLocalDbService.recentStickers
            // newest first
            Collections.reverse(data)
            Log.d("TAG", "getRecentSticker:"+data.size)
            // An empty recent list leaves the adapter untouched.
            if (data.size>0) mEmojiFragmentStickerAdapter.addItem(data)

    }
}
