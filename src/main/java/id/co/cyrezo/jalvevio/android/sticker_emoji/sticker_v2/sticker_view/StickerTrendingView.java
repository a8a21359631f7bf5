/*
 * A LinearLayout that shows trending stickers in a 4-column grid, with loading, failure-with-retry
 * and list states. init injects the services, initializes the sticker service with the screen
 * density and config, inflates the layout, wires the retry button and then requests trending
 * stickers once. Unlike the search view it has no paging: load-more signals are ignored and
 * results are added without a page index. Picked stickers go to the outer listener, are saved as
 * recent, and trigger the reload listener when one is set.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import id.co.cyrezo.jalvevio.android.sticker_emoji.R;
import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiBottomStickerTrendingBinding;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.DaggerEmojiFragmentComponent;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.EmojiFragmentStickerAdapter;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.EmojiFragmentStickerGridViewHolder;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.EmojiFragmentStickerLoadingViewHolder;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.EmojiFragmentStickerPagerAdapter;
import id.co.cyrezo.jalvevio.sticker.StickerService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig;
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioStickerService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.db.ZenrovioLocalDbService;
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StickerTrendingView extends LinearLayout implements StickerService.StickerFetchCallback, EmojiFragmentStickerGridViewHolder.StickerClickListener, EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback  {

    @Inject
    ZenrovioStickerService stickerService;
    @Inject
    ZenrovioConfig mZenrovioConfig;
    @Inject
    ZenrovioLocalDbService localDbService;

    EmojiBottomStickerTrendingBinding binding;
    int PAGE=0;

    /**
     * The sticker is saved before the reload is requested, so the refreshed recent list can
     * contain it.
     */
    @Override public void onClick(Sticker sticker) {
        mEStickerClickListener.onClick(sticker);
        localDbService.saveRecentEmoji(sticker);
        if(reloadListener!=null) {
            reloadListener.getRecentSticker();
        }
    }

    /**
     * Left empty, so the adapter's load-more signal fetches nothing and the grid only grows
     * through onGetListStickers.
     */
    @Override public void onGetSignalLoadMoreEmoji() {
    }


    /**
     * May be null; onClick checks it before use.
     */
    private EmojiFragmentStickerPagerAdapter.reloadListener reloadListener;

    private EmojiFragmentStickerGridViewHolder.StickerClickListener mEStickerClickListener;
    private EmojiFragmentStickerAdapter mEmojiFragmentStickerAdapter;

    public StickerTrendingView(Context context, EmojiFragmentStickerGridViewHolder.StickerClickListener mEStickerClickListener, EmojiFragmentStickerPagerAdapter.reloadListener reloadListener) {
        super(context);
        this.mEStickerClickListener = mEStickerClickListener;
        this.reloadListener = reloadListener;
        init();
    }

    void init(){
        // Injection has to come before stickerService and mZenrovioConfig are used below, or they
        // are still null.
        DaggerEmojiFragmentComponent.builder()
                .inject(this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        // This view is passed twice, as both the sticker click listener and the loading callback.
        mEmojiFragmentStickerAdapter = new EmojiFragmentStickerAdapter(new ArrayList<>(), getContext(), this, manager, this);

        //init sticker service later we will use it in api call
        stickerService.initialize(getResources().getDisplayMetrics().density, mZenrovioConfig);
        // attachToRoot is true, so the inflated layout is added as a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.emoji_bottom_sticker_trending, this, true);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.setAdapter(mEmojiFragmentStickerAdapter);

        binding.failedBox.retry.setOnClickListener(v -> {
            binding.failedBox.box.setVisibility(View.GONE);
            binding.loadingBox.setVisibility(View.VISIBLE);
            binding.recyclerview.setVisibility(View.GONE);
            // Inside a lambda, StickerTrendingView.this is the same object as this, the view
            // acting as callback.
            stickerService.getStickersTrending(StickerTrendingView.this);
        });

        //fetch trending stickers
        stickerService.getStickersTrending(this);
    }

    /**
     * Appends the list with addItem(list), which carries no page index. If the logging
     * serialization throws, the list is not added.
     */
    @Override public void onGetListStickers(List<Sticker> list) {
        binding.failedBox.box.setVisibility(View.GONE);
        binding.loadingBox.setVisibility(View.GONE);
        binding.recyclerview.setVisibility(View.VISIBLE);
        try {
            Log.e("XLOG","DATALOG SUCCESS"+new ObjectMapper().writeValueAsString(list));
            mEmojiFragmentStickerAdapter.addItem(list);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailureGetSticker(String s, int i) {
        binding.failedBox.box.setVisibility(View.VISIBLE);
        binding.loadingBox.setVisibility(View.GONE);
        binding.recyclerview.setVisibility(View.GONE);
    }

    @Override public void onFailureClient(Exception e) {
        e.printStackTrace();
        binding.failedBox.box.setVisibility(View.VISIBLE);
        binding.loadingBox.setVisibility(View.GONE);
        binding.recyclerview.setVisibility(View.GONE);
    }
}
