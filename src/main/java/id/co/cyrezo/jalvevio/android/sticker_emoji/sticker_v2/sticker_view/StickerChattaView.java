/*
 * Shows one fixed sticker collection in a four-column grid and passes taps on. The constructor
 * runs init, which injects the sticker service, local DB service and config, sets up the adapter,
 * inflates the layout and starts the fetch. The fetch callbacks switch the visible panel: failure
 * box, loading box or grid. A tap is forwarded to the caller, saved as recent, and followed by a
 * reload request to the pager side when a reload listener exists.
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
import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiBottomStickerChattaBinding;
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
 * Acts as fetch callback, loading callback and click listener at once, so `this` is what the
 * service and adapter call back into.
 */
public class StickerChattaView extends LinearLayout implements StickerService.StickerFetchCallback, EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback, EmojiFragmentStickerGridViewHolder.StickerClickListener {
    private static final int EMOJI_LIST_PER_PAGE = 28;
    private EmojiFragmentStickerAdapter mEmojiFragmentStickerAdapter;
    /**
     * Receives every tap; onClick calls it without a null check, so it must not be null.
     */
    private EmojiFragmentStickerGridViewHolder.StickerClickListener mEStickerClickListener;
    /**
     * Optional; onClick skips the reload request when it is null.
     */
    private EmojiFragmentStickerPagerAdapter.reloadListener reloadListener;
    /**
     * Set in init before the first fetch starts, so each callback finds the binding ready.
     */
    EmojiBottomStickerChattaBinding binding;
    @Inject
    ZenrovioStickerService stickerService;
    @Inject
    ZenrovioLocalDbService localDbService;

    @Inject
    ZenrovioConfig mZenrovioConfig;

    /**
     * The collection that both the first fetch and the retry button request.
     */
    private String collectionId = "9pKwKlY3kd";

    /**
     * Building the view already triggers init and therefore a network fetch.
     */
    public StickerChattaView(Context context, EmojiFragmentStickerGridViewHolder.StickerClickListener mEStickerClickListener, EmojiFragmentStickerPagerAdapter.reloadListener reloadListener) {
        super(context);
        this.mEStickerClickListener = mEStickerClickListener;
        this.reloadListener = reloadListener;
        init();
    }

    void init(){
        // Must come before stickerService.initialize below, since the injected fields are null
        // until this call.
        DaggerEmojiFragmentComponent.builder().inject(this);

        // One manager instance is shared by the adapter and the RecyclerView, so both use four
        // columns.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 4);
        // The adapter begins empty and is filled from onGetListStickers; this view fills both of
        // its listener parameters.
        mEmojiFragmentStickerAdapter = new EmojiFragmentStickerAdapter(
                new ArrayList<>(),
                getContext(),
                this,
                mLayoutManager,
                this);
        // Passes the screen density and config to the service ahead of any fetch.
        stickerService.initialize(getResources().getDisplayMetrics().density, mZenrovioConfig);

        // attachToRoot is true, so the layout is added as a child of this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.emoji_bottom_sticker_chatta, this, true);
        binding.recyclerview.setLayoutManager(mLayoutManager);
        binding.recyclerview.setAdapter(mEmojiFragmentStickerAdapter);
        // Retry hides the failure box and grid, shows loading, then asks for the same collection
        // again.
        binding.failedBox.retry.setOnClickListener(v -> {
            binding.failedBox.box.setVisibility(GONE);
            binding.loadingBox.setVisibility(VISIBLE);
            binding.recyclerview.setVisibility(GONE);
            stickerService.getStickersCollectionsById(collectionId, this);
        });
        Log.e("XLOG","FETCHING STICKERS ");
        // Completes through onGetListStickers, onFailureGetSticker or onFailureClient.
        stickerService.getStickersCollectionsById(collectionId, this);

    }

    /**
     * Shows only the grid. The list is serialized to JSON for logging, and addItem is in the same
     * try block, so the adapter receives the list only if serialization does not throw.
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
     * message and statusCode are not used; the failure box with retry is shown and the other two
     * panels are hidden.
     */
    @Override
    public void onFailureGetSticker(String message, int statusCode) {
        binding.failedBox.box.setVisibility(VISIBLE);
        binding.loadingBox.setVisibility(GONE);
        binding.recyclerview.setVisibility(GONE);
    }

    /**
     * Prints the exception, then leaves the same panel state as onFailureGetSticker.
     */
    @Override
    public void onFailureClient(Exception e) {
        e.printStackTrace();
        binding.failedBox.box.setVisibility(VISIBLE);
        binding.loadingBox.setVisibility(GONE);
        binding.recyclerview.setVisibility(GONE);
    }


    /**
     * The steps run in this order: caller's listener, recent-list save, reload request.
     */
    @Override
    public void onClick(Sticker sticker) {
        mEStickerClickListener.onClick(sticker);

        localDbService.saveRecentEmoji(sticker);

        if(reloadListener != null)
            reloadListener.getRecentSticker();
    }

    /**
     * Left empty, so load-more signals from the adapter fetch nothing further.
     */
    @Override
    public void onGetSignalLoadMoreEmoji() {

    }
}
