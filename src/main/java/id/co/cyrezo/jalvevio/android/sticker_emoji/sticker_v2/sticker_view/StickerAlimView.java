/*
 * Shows one fixed sticker collection as a four-column grid and passes taps on. Construction
 * injects the sticker service, local DB service and config, builds the adapter, inflates the
 * layout and starts the fetch. Each fetch callback then shows one of three panels (failure box,
 * loading box or recycler view) and hides the other two. A tap goes to the caller's listener, is
 * saved as recent, and then asks the pager side to reload recents if a reload listener was given.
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
import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiBottomStickerAlimBinding;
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
 * The view is its own fetch callback, click listener and loading callback, which is why `this` is
 * handed to both the service and the adapter.
 */
public class StickerAlimView extends LinearLayout implements StickerService.StickerFetchCallback, EmojiFragmentStickerGridViewHolder.StickerClickListener, EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback {
    private EmojiFragmentStickerAdapter mEmojiFragmentStickerAdapter;
    /**
     * Called on every tap with no null check in onClick, so the caller must pass a non-null
     * listener.
     */
    private EmojiFragmentStickerGridViewHolder.StickerClickListener mEStickerClickListener;
    /**
     * May be null; onClick checks it before asking for a recent-sticker reload.
     */
    private EmojiFragmentStickerPagerAdapter.reloadListener reloadListener;
    /**
     * Assigned in init before the first fetch is issued, so the callbacks that touch it find it
     * set.
     */
    EmojiBottomStickerAlimBinding binding;
    int PAGE = 0;
    @Inject
    ZenrovioStickerService stickerService;
    @Inject
    ZenrovioLocalDbService localDbService;

    @Inject
    ZenrovioConfig mZenrovioConfig;

    /**
     * Used by both the first fetch and every retry, so this view always asks for the same
     * collection.
     */
    private String collectionId = "W31o0VgPrg";

    /**
     * init runs inside the constructor, so building the view already starts a network fetch.
     */
    public StickerAlimView(Context context, EmojiFragmentStickerGridViewHolder.StickerClickListener mEStickerClickListener, EmojiFragmentStickerPagerAdapter.reloadListener reloadListener) {
        super(context);
        this.mEStickerClickListener = mEStickerClickListener;
        this.reloadListener = reloadListener;
        init();
    }

    void init(){
        DaggerEmojiFragmentComponent.builder().inject(this);

        // The same manager instance goes to the adapter and to the RecyclerView, so both use the
        // same four-column layout.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 4);
        // The adapter starts with an empty list and is filled later by onGetListStickers; this
        // view is passed twice, once for each of its listener roles.
        mEmojiFragmentStickerAdapter = new EmojiFragmentStickerAdapter(
                new ArrayList<>(),
                getContext(),
                this,
                mLayoutManager,
                this);
        // Gives the service the screen density and config before any fetch is requested.
        stickerService.initialize(getResources().getDisplayMetrics().density, mZenrovioConfig);

        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.emoji_bottom_sticker_alim, this, true);
        binding.recyclerview.setLayoutManager(mLayoutManager);
        binding.recyclerview.setAdapter(mEmojiFragmentStickerAdapter);
        // Retry shows only the loading box, then requests the same collection again with this view
        // as the callback.
        binding.failedBox.retry.setOnClickListener(v -> {
            binding.failedBox.box.setVisibility(GONE);
            binding.loadingBox.setVisibility(VISIBLE);
            binding.recyclerview.setVisibility(GONE);
            stickerService.getStickersCollectionsById(collectionId, this);
        });
        // The result comes back through onGetListStickers or through one of the two failure
        // methods.
        stickerService.getStickersCollectionsById(collectionId, this);
    }

    /**
     * Success shows only the grid. The list is turned into JSON for the log line, and addItem sits
     * in the same try block, so the adapter gets the list only when that serialization does not
     * throw.
     */
    @Override
    public void onGetListStickers(List<Sticker> listItemSticker) {
        binding.failedBox.box.setVisibility(GONE);
        binding.loadingBox.setVisibility(GONE);
        binding.recyclerview.setVisibility(VISIBLE);
        ObjectMapper mapper = new ObjectMapper();
        String result = null;
        try {
            result = mapper.writeValueAsString(listItemSticker);
            Log.e("XLOG","DATALOG SUCCESS"+result);
            mEmojiFragmentStickerAdapter.addItem(listItemSticker);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Server-side failure: message and statusCode are not shown; the user sees the failure box
     * with its retry button.
     */
    @Override
    public void onFailureGetSticker(String message, int statusCode) {
        binding.failedBox.box.setVisibility(VISIBLE);
        binding.loadingBox.setVisibility(GONE);
        binding.recyclerview.setVisibility(GONE);
    }

    /**
     * Client-side failure: prints the trace, then leaves the same panel state as
     * onFailureGetSticker.
     */
    @Override
    public void onFailureClient(Exception e) {
        e.printStackTrace();
        binding.failedBox.box.setVisibility(VISIBLE);
        binding.loadingBox.setVisibility(GONE);
        binding.recyclerview.setVisibility(GONE);
    }

    /**
     * The order is: forward to the caller, save to the recent list, then request the reload.
     */
    @Override
    public void onClick(Sticker sticker) {
        mEStickerClickListener.onClick(sticker);

        localDbService.saveRecentEmoji(sticker);

        if(reloadListener != null)
            reloadListener.getRecentSticker();
    }

    /**
     * Takes no action, so the grid holds only what the fetch calls deliver.
     */
    @Override
    public void onGetSignalLoadMoreEmoji() {

    }
}
