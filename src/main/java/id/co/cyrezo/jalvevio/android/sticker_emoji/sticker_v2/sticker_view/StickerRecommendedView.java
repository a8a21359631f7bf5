/*
 * Two-level sticker picker: a two-column grid of tags, and a four-column grid of stickers for the
 * chosen tag. init() injects services, initializes the sticker service, wires both adapters and
 * requests the tag list. Service callbacks switch among loading, error and content panels. Tapping
 * a tag fetches its stickers page by page, with PAGE and selectedTag shared between the tag click,
 * load-more and retry paths. Tapping a sticker forwards it to the outer listener, stores it as
 * recent and asks the reload listener to refresh.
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
import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiBottomStickerRecommendBinding;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.DaggerEmojiFragmentComponent;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.EmojiFragmentStickerAdapter;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.EmojiFragmentStickerGridViewHolder;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.EmojiFragmentStickerLoadingViewHolder;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.EmojiFragmentStickerPagerAdapter;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.EmojiFragmentStickerTagsAdapter;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.EmojiFragmentTagsGridViewHolder;
import id.co.cyrezo.jalvevio.sticker.StickerService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig;
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioStickerService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.db.ZenrovioLocalDbService;
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StickerRecommendedView extends LinearLayout
        implements StickerService.StickerTagFetchCallback,
        StickerService.StickerFetchCallback,
        EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback,
        EmojiFragmentStickerGridViewHolder.StickerClickListener,
        EmojiFragmentTagsGridViewHolder.TagsClickListener {
    private static final int EMOJI_LIST_PER_PAGE = 28;

    @Inject
    ZenrovioConfig mZenrovioConfig;
    @Inject
    ZenrovioStickerService stickerService;
    @Inject
    ZenrovioLocalDbService localDbService;
    EmojiBottomStickerRecommendBinding binding;
    /**
     * The next page to request. It starts at 0, goes up by one after each delivered page and
     * returns to 0 only when a different tag is chosen.
     */
    int PAGE = 0;
    /**
     * True while the sticker grid for a tag is showing. It decides what retry re-requests and
     * which panel showSticker() reveals.
     */
    private boolean isDetailed = false;
    /**
     * Compared in onTagsClick(). Only a click on a different tag clears the stickers and resets
     * paging.
     */
    private String selectedTag = "hehe";
    private EmojiFragmentStickerGridViewHolder.StickerClickListener mEStickerClickListener;
    private EmojiFragmentStickerTagsAdapter mEmojiFragmentTagsAdapter;
    private EmojiFragmentStickerAdapter mEmojiFragmentStickerAdapter;
    /**
     * May be null. onClick() checks it before asking for a recent-list refresh.
     */
    private EmojiFragmentStickerPagerAdapter.reloadListener reloadListener;

    public StickerRecommendedView(Context context, EmojiFragmentStickerGridViewHolder.StickerClickListener listener,
                                  EmojiFragmentStickerPagerAdapter.reloadListener reloadListener) {
        super(context);
        mEStickerClickListener = listener;
        this.reloadListener = reloadListener;
        init();
    }

    void init() {
        // Injection must come first: stickerService, mZenrovioConfig and localDbService are all
        // used later in init().
        DaggerEmojiFragmentComponent.builder().inject(this);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        final GridLayoutManager gridLayoutManagerTags = new GridLayoutManager(getContext(), 2);
        // This view is passed as both the loading callback and the click listener, so sticker taps
        // go through onClick() here before they reach mEStickerClickListener.
        mEmojiFragmentStickerAdapter = new EmojiFragmentStickerAdapter(new ArrayList<>(), getContext(), this, gridLayoutManager, this);
        mEmojiFragmentTagsAdapter = new EmojiFragmentStickerTagsAdapter(new ArrayList<>(), getContext(), gridLayoutManagerTags, this);

        // The service is initialized with the screen density and config before the first request,
        // getStickersTags() at the end of init().
        stickerService.initialize(getResources().getDisplayMetrics().density, mZenrovioConfig);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.emoji_bottom_sticker_recommend, this, true);

        binding.recyclerview.setLayoutManager(gridLayoutManagerTags);
        binding.recyclerview.setAdapter(mEmojiFragmentTagsAdapter);

        binding.recyclerviewsticker.setLayoutManager(gridLayoutManager);
        binding.recyclerviewsticker.setAdapter(mEmojiFragmentStickerAdapter);

        // Retry repeats whichever request failed: the current tag's page in the detailed view,
        // otherwise the tag list.
        binding.failedBox.retry.setOnClickListener((v) -> {
            showLoading();
            if (isDetailed) {
                stickerService.getStickersByTagPagination(PAGE, selectedTag, StickerRecommendedView.this);
            } else {
                stickerService.getStickersTags(this);
            }
        });

        // Going back keeps the loaded stickers and PAGE. Reopening the same tag therefore
        // continues from the next page instead of starting over.
        binding.backButton.setOnClickListener((v) -> {
            isDetailed = false;
            showSticker();
        });
        Log.e("XLOG", "FETCHING STICKERS ");
        stickerService.getStickersTags(this);

    }

    /**
     * Hides the loading and error panels and shows either the tag grid or the sticker box,
     * depending on isDetailed.
     */
    private void showSticker() {
        binding.failedBox.box.setVisibility(GONE);
        binding.loadingBox.setVisibility(GONE);
        if (isDetailed) {
            binding.recyclerview.setVisibility(GONE);
            binding.stickerBox.setVisibility(VISIBLE);
        } else {
            binding.recyclerview.setVisibility(VISIBLE);
            binding.stickerBox.setVisibility(GONE);
        }
    }

    private void showError() {
        binding.failedBox.box.setVisibility(VISIBLE);
        binding.recyclerview.setVisibility(GONE);
        binding.stickerBox.setVisibility(GONE);
        binding.loadingBox.setVisibility(GONE);
    }

    private void showLoading() {
        binding.failedBox.box.setVisibility(GONE);
        binding.loadingBox.setVisibility(VISIBLE);
        binding.recyclerview.setVisibility(GONE);
        binding.stickerBox.setVisibility(GONE);

    }

    @Override
    public void onGetListStickers(List<Sticker> stickers) {
        showSticker();
        try {
            Log.e("XLOG", "DATALOG SUCCESS" + new ObjectMapper().writeValueAsString(stickers));
            // The adapter update and page increment follow the logging call inside the try. They
            // run only if serializing the list succeeds. For example, page 0 arrives, is added,
            // and the next request asks for page 1.
            mEmojiFragmentStickerAdapter.addItem(stickers, PAGE);
            PAGE++;
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailureGetSticker(String reason, int httpCode) {
        showError();
    }

    @Override
    public void onFailureClient(Exception error) {
        error.printStackTrace();
        showError();
    }

    @Override
    public void onGetSignalLoadMoreEmoji() {
        // Loads the next page for the current tag without switching to the loading panel.
        stickerService.getStickersByTagPagination(PAGE, selectedTag, this);
    }

    @Override
    public void onClick(Sticker stiker) {
        mEStickerClickListener.onClick(stiker);
        localDbService.saveRecentEmoji(stiker);
        if (reloadListener != null){
            reloadListener.getRecentSticker();
        }
    }

    @Override
    public void onTagGetListStickers(List<String> tags) {
        // Tags are passed to the adapter on every successful fetch, including fetches triggered by
        // retry.
        mEmojiFragmentTagsAdapter.addItem(tags);
        showSticker();
    }

    @Override
    public void onTagFailureGetSticker(String reason, int httpCode) {
        showError();
    }

    @Override
    public void onTagFailureClient(Exception error) {
        showError();
    }


    /**
     * The view switches to loading and detailed mode before the request. For example, tag A at
     * PAGE 2, then back, then A again requests page 2. Choosing tag B clears the grid and requests
     * page 0.
     */
    @Override
    public void onTagsClick(String tag) {
        showLoading();
        isDetailed = true;
        if (!selectedTag.equals(tag)) {
            selectedTag = tag;
            PAGE = 0;
            mEmojiFragmentStickerAdapter.clearItems();
        }

        stickerService.getStickersByTagPagination(PAGE, selectedTag, this);

    }
}
