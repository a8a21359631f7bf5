/*
 * Shows a four-column grid of the stickers in one fixed collection, fetched when the view is
 * built, and passes taps on to the caller. The constructor stores the caller's click and reload
 * listeners and then runs init. init injects the services, builds the adapter around a shared grid
 * manager, inflates the layout into this view and starts the fetch. The fetch callbacks switch the
 * view between a loading box, a failure box with a retry button, and the grid; retry repeats the
 * same fetch. A tap is passed to the caller, saved as a recent sticker, and then the reload
 * listener is asked to refresh recents.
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
import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiBottomStickerZookizBinding;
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

public class StickerZookizView extends LinearLayout implements StickerService.StickerFetchCallback, EmojiFragmentStickerGridViewHolder.StickerClickListener, EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback {

    EmojiBottomStickerZookizBinding binding;
    private EmojiFragmentStickerAdapter mEmojiFragmentStickerAdapter;
    private EmojiFragmentStickerGridViewHolder.StickerClickListener mEStickerClickListener;
    /**
     * May be null; onClick checks it before asking for a refresh of recent stickers.
     */
    private EmojiFragmentStickerPagerAdapter.reloadListener reloadListener;
    @Inject
    ZenrovioStickerService stickerService;
    @Inject
    ZenrovioLocalDbService localDbService;
    @Inject
    ZenrovioConfig mZenrovioConfig;

    int PAGE = 0;
    /**
     * Collection requested both by init and by the retry button.
     */
    private String collectionId = "ikZjCI2U0Y";

    public StickerZookizView(Context context, EmojiFragmentStickerGridViewHolder.StickerClickListener mEStickerClickListener, EmojiFragmentStickerPagerAdapter.reloadListener reloadListener) {
        super(context);
        this.mEStickerClickListener = mEStickerClickListener;
        this.reloadListener = reloadListener;
        init();
    }

    void init () {
        // Fills the three @Inject fields; this has to run before initialize below, which reads
        // stickerService and mZenrovioConfig.
        DaggerEmojiFragmentComponent.builder().inject(this);
        // The same four-column manager instance goes to the adapter and to the recycler.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        // This view is passed for both callback parameters, since it implements the tap and
        // loading-callback interfaces.
        mEmojiFragmentStickerAdapter = new EmojiFragmentStickerAdapter(new ArrayList<>(), getContext(), this, gridLayoutManager, this);

        stickerService.initialize(getResources().getDisplayMetrics().density, mZenrovioConfig);

        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout; it is
        // inflated before the fetch because every callback reads binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.emoji_bottom_sticker_zookiz, this, true);
        binding.recyclerview.setLayoutManager(gridLayoutManager);
        binding.recyclerview.setAdapter(mEmojiFragmentStickerAdapter);

        // Retry hides the failure box and the grid, shows loading, and requests the same
        // collection again.
        binding.failedBox.retry.setOnClickListener(v -> {
            binding.failedBox.box.setVisibility(View.GONE);
            binding.loadingBox.setVisibility(View.VISIBLE);
            binding.recyclerview.setVisibility(View.GONE);
            stickerService.getStickersCollectionsById(collectionId, this);
        });

        stickerService.getStickersCollectionsById(collectionId, this);
    }

    @Override
    public void onGetListStickers(List<Sticker> stickers) {

        binding.failedBox.box.setVisibility(View.GONE);
        binding.loadingBox.setVisibility(View.GONE);
        binding.recyclerview.setVisibility(View.VISIBLE);

        // The log string is built before addItem, so if Jackson fails to serialise the list, the
        // stickers are not added and the grid stays empty.
        try {
            Log.e("XLOG", "DATALOG SUCCESS" + new ObjectMapper().writeValueAsString(stickers));
            mEmojiFragmentStickerAdapter.addItem(stickers);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

    }

    /**
     * The message and error code are not used; the failure box with its retry button replaces the
     * grid.
     */
    @Override
    public void onFailureGetSticker(String message, int errorCode) {
        binding.failedBox.box.setVisibility(View.VISIBLE);
        binding.loadingBox.setVisibility(View.GONE);
        binding.recyclerview.setVisibility(View.GONE);
    }

    @Override
    public void onFailureClient(Exception e) {
        e.printStackTrace();
        binding.failedBox.box.setVisibility(View.VISIBLE);
        binding.loadingBox.setVisibility(View.GONE);
        binding.recyclerview.setVisibility(View.GONE);
    }

    /**
     * The caller hears about the tap first, then the sticker is saved to the local store, then
     * recents are reloaded so they can include it.
     */
    @Override
    public void onClick(Sticker sticker) {
        mEStickerClickListener.onClick(sticker);
        localDbService.saveRecentEmoji(sticker);
        if (reloadListener != null)
            reloadListener.getRecentSticker();
    }

    @Override
    public void onGetSignalLoadMoreEmoji() {

    }




}
