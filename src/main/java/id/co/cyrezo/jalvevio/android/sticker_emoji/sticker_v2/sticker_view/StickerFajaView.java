/*
 * Shows one fixed sticker collection as a four-column grid and passes taps on its stickers to the
 * host. The constructor stores the host's click and reload listeners and then runs init, which
 * injects the services, builds the adapter, initializes the sticker service, inflates the layout
 * and starts fetching the collection with this view as callback. Each fetch callback leaves one of
 * the three areas (failure box, loading box, recycler view) visible and hides the other two. A tap
 * goes to the host, is saved as a recent sticker and then asks the reload listener to refresh
 * recent stickers.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import id.co.cyrezo.jalvevio.android.sticker_emoji.R;
import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiBottomStickerFajaBinding;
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

/**
 * Acts as its own fetch callback, grid click listener and loading callback, so both the service
 * and the adapter call back into this same instance.
 */
public class StickerFajaView extends LinearLayout implements StickerService.StickerFetchCallback, EmojiFragmentStickerGridViewHolder.StickerClickListener, EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback {
    /**
     * The three injected fields stay package-private so the members injector in this package can
     * assign them directly during init.
     */
    @Inject
    ZenrovioStickerService stickerService;
    @Inject
    ZenrovioLocalDbService localDbService;
    @Inject
    ZenrovioConfig mZenrovioConfig;
    EmojiBottomStickerFajaBinding binding;
    int PAGE = 0;
    private EmojiFragmentStickerAdapter mEmojiFragmentStickerAdapter;
    /**
     * The one collection this view requests, used for the first load and for every retry.
     */
    private String collectionId = "m40RnKvDSQ";
    /**
     * Receives every tapped sticker; onClick calls it without a null check, so the constructor
     * must get a non-null listener.
     */
    private EmojiFragmentStickerGridViewHolder.StickerClickListener mEStickerClickListener;
    /**
     * May be null; taps then still reach the host and are saved, but no recent-sticker reload is
     * asked for.
     */
    private EmojiFragmentStickerPagerAdapter.reloadListener reloadListener;

    /**
     * The listeners are stored before init, so they are already set when init starts the fetch
     * that can lead to callbacks.
     */
    public StickerFajaView(Context context, EmojiFragmentStickerGridViewHolder.StickerClickListener stickerClickListener, EmojiFragmentStickerPagerAdapter.reloadListener reloadListener) {
        super(context);
        this.mEStickerClickListener = stickerClickListener;
        this.reloadListener = reloadListener;
        init();
    }

    void init() {
        // This must run first, because stickerService, localDbService and mZenrovioConfig stay null
        // until it does.
        DaggerEmojiFragmentComponent
                .builder()
                .inject(this);

        // Column count of the grid, four stickers per row.
        int px = 4;
        GridLayoutManager gridLayout = new GridLayoutManager(getContext(), px);
        // The adapter starts empty and gets the same layout manager the recycler view uses below;
        // stickers only reach it through onGetListStickers.
        this.mEmojiFragmentStickerAdapter = new EmojiFragmentStickerAdapter(new ArrayList<>(), getContext(), this, gridLayout, this);

        // Must run before the fetches below; passes the display density, for example 2.0 on a 320
        // dpi screen (320 / 160).
        stickerService.initialize(getResources().getDisplayMetrics().density, mZenrovioConfig);

        // With attachToParent true the inflated layout becomes this LinearLayout's child; binding
        // has to exist before any callback, since every callback writes to it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.emoji_bottom_sticker_faja, this, true);

        binding.recyclerview.setLayoutManager(gridLayout);
        binding.recyclerview.setAdapter(mEmojiFragmentStickerAdapter);
        // Retry shows the loading state and fetches the collection again
        binding.failedBox.retry.setOnClickListener(v -> {
            binding.failedBox.box.setVisibility(GONE);
            binding.loadingBox.setVisibility(VISIBLE);
            binding.recyclerview.setVisibility(GONE);
            stickerService.getStickersCollectionsById(collectionId, this);
        });

        // First fetch; its outcome arrives in onGetListStickers, onFailureGetSticker or
        // onFailureClient.
        stickerService.getStickersCollectionsById(collectionId, this);
    }

    @Override
    public void onGetListStickers(List<Sticker> stickers) {
        binding.failedBox.box.setVisibility(GONE);
        binding.loadingBox.setVisibility(GONE);
        binding.recyclerview.setVisibility(VISIBLE);

        try {
            String StringLog = new ObjectMapper().writeValueAsString(stickers);
            Log.e("XLOG", "DATALOG SUCCESS" + StringLog);
            this.mEmojiFragmentStickerAdapter.addItem(stickers);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailureGetSticker(String reason, int statuscode) {
        binding.failedBox.box.setVisibility(VISIBLE);
        binding.loadingBox.setVisibility(GONE);
        binding.recyclerview.setVisibility(GONE);
    }

    @Override
    public void onFailureClient(Exception ex) {
        ex.printStackTrace();
        binding.failedBox.box.setVisibility(VISIBLE);
        binding.loadingBox.setVisibility(GONE);
        binding.recyclerview.setVisibility(GONE);
    }

    @Override
    public void onGetSignalLoadMoreEmoji() {

    }

    @Override
    public void onClick(Sticker sticker) {
        mEStickerClickListener.onClick(sticker);
        localDbService.saveRecentEmoji(sticker);
        if(reloadListener != null){
            reloadListener.getRecentSticker();
        };
    }
}
