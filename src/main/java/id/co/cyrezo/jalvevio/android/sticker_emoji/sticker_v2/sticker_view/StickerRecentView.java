/*
 * Shows the recently used stickers in a four-column grid inside a LinearLayout. Each constructor
 * ends in init(), which injects the local DB service, inflates the layout, attaches an adapter
 * that starts empty and then loads the stored recent stickers into it. getRecentSticker() runs
 * again on each load-more signal from the adapter, and other views can call it through the
 * reloadListener interface.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import id.co.cyrezo.jalvevio.android.sticker_emoji.R;
import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiBottomStickerRecentBinding;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.DaggerEmojiFragmentComponent;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.EmojiFragmentStickerAdapter;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.EmojiFragmentStickerGridViewHolder;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.EmojiFragmentStickerLoadingViewHolder;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.EmojiFragmentStickerPagerAdapter;
import id.co.cyrezo.jalvevio.sticker.zenrovio.db.ZenrovioLocalDbService;
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class StickerRecentView extends LinearLayout implements
        EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback,
        EmojiFragmentStickerPagerAdapter.reloadListener {
    @Inject
    ZenrovioLocalDbService zenrovioLocalDbService;
    int PAGE = 0;
    private EmojiBottomStickerRecentBinding mRecentBinding;
    private EmojiFragmentStickerAdapter mEmojiFragmentStickerAdapter;
    /**
     * Only the listener constructor sets this field. Views built from XML attributes pass null to
     * the adapter.
     */
    private EmojiFragmentStickerGridViewHolder.StickerClickListener mEStickerClickListener;

    public StickerRecentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StickerRecentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The listener is stored before init() because init() hands it straight to the adapter it
     * creates.
     */
    public StickerRecentView(Context context, EmojiFragmentStickerGridViewHolder.StickerClickListener listener) {
        super(context);
        mEStickerClickListener = listener;
        init();
    }

    void init() {
        // Fills zenrovioLocalDbService; this must stay before getRecentSticker() below, which reads
        // the field.
        DaggerEmojiFragmentComponent.builder().inject(this);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        mRecentBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.emoji_bottom_sticker_recent, this, true);
        // This view serves as the adapter's loading callback, so the adapter's load-more signal
        // comes back through onGetSignalLoadMoreEmoji().
        mEmojiFragmentStickerAdapter = new EmojiFragmentStickerAdapter(new ArrayList<>(), getContext(), this, gridLayoutManager, mEStickerClickListener);
        mRecentBinding.recycler.setLayoutManager(gridLayoutManager);
        mRecentBinding.recycler.setAdapter(mEmojiFragmentStickerAdapter);
        getRecentSticker();

    }

    @Override
    public void getRecentSticker() {
        List<Sticker> stickers = zenrovioLocalDbService.getRecentStickers();
        Collections.reverse(stickers);
        if (stickers.size() > 0) {
            mEmojiFragmentStickerAdapter.addItem(stickers);
        }
    }

    @Override
    public void onGetSignalLoadMoreEmoji() {
        getRecentSticker();
    }
}
