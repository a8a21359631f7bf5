/*
 * Searches sticker collections by keyword and can open one collection to show its stickers. In
 * list mode, results of getStickersCollections fill a three-column grid in recyclerview, and the
 * load-more signal fetches further pages. Tapping a result that has a creator switches to detail
 * mode, fills the header and fetches that collection by id into the four-column grid in
 * recyclerviewsticker. Tapping an item without a creator goes to the click listener. Every fetch
 * reports to the same callbacks, which read isDetail to choose the grid, so the mode flag must be
 * set before a request is sent.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.searchFullscreen;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import id.co.cyrezo.jalvevio.android.sticker_emoji.R;
import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiFullscreenPackageBinding;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.DaggerEmojiFragmentComponent;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.EmojiFragmentStickerAdapter;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.EmojiFragmentStickerGridViewHolder;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.EmojiFragmentStickerLoadingViewHolder;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.StickerSearchFullscreen;
import id.co.cyrezo.jalvevio.sticker.StickerService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig;
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioStickerService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.db.ZenrovioLocalDbService;
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchPackageFullscreen extends Fragment implements StickerService.StickerFetchCallback, EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback, EmojiFragmentStickerGridViewHolder.StickerClickListener {

    /**
     * onGetListStickers treats a result of at least a third of this (28 / 3 = 9 in integer
     * division) as a full page.
     */
    private static final int EMOJI_LIST_PER_PAGE = 28;


    EmojiFullscreenPackageBinding binding;
    private EmojiFragmentStickerAdapter mEmojiFragmentStickerAdapter;
    private EmojiFragmentStickerAdapter mEmojiFragmentPackageAdapter;
    private EmojiFragmentStickerGridViewHolder.StickerClickListener clickListener;
    @Inject
    ZenrovioStickerService stickerService;
    @Inject
    ZenrovioLocalDbService localDbService;
    @Inject
    ZenrovioConfig mZenrovioConfig;
    /**
     * True while one collection is open; decides which adapter a result goes into and whether
     * load-more fetches.
     */
    private boolean isDetail = false;
    /**
     * Collection last opened, so retry can request it again by id.
     */
    private Sticker detailSticker;
    /**
     * Page index sent with the next keyword search; reset to 0 on a new query and raised only
     * after a result of nine or more items.
     */
    int PAGE = 0;
    /**
     * Current query; updateSearchPackagePage reloads only when the new query differs from it.
     */
    private String keywords = "ok";

    /**
     * No-argument form used when the system recreates the fragment; the listener is then taken
     * from the host in onAttach.
     */
    public SearchPackageFullscreen() {
    }

    public SearchPackageFullscreen(EmojiFragmentStickerGridViewHolder.StickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A page the system recreated has no listener of its own; picks go to the host screen.
        if (clickListener == null && context instanceof EmojiFragmentStickerGridViewHolder.StickerClickListener) {
            clickListener = (EmojiFragmentStickerGridViewHolder.StickerClickListener) context;
        }
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.emoji_fullscreen_package, container, false);

        // Despite their names, mEmojiFragmentStickerAdapter shows the keyword results in
        // recyclerview and mEmojiFragmentPackageAdapter shows an opened collection in
        // recyclerviewsticker.
        GridLayoutManager stickerLayout = new GridLayoutManager(getContext(), 3);
        mEmojiFragmentStickerAdapter = new EmojiFragmentStickerAdapter(new ArrayList<>(), getContext(), this, stickerLayout, this);

        GridLayoutManager packageLayout = new GridLayoutManager(getContext(), 4);
        mEmojiFragmentPackageAdapter = new EmojiFragmentStickerAdapter(new ArrayList<>(), getContext(), this, packageLayout, this);

        binding.recyclerviewsticker.setLayoutManager(packageLayout);
        binding.recyclerviewsticker.setAdapter(mEmojiFragmentPackageAdapter);

        binding.recyclerview.setLayoutManager(stickerLayout);
        binding.recyclerview.setAdapter(mEmojiFragmentStickerAdapter);

        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate so the service exists before onViewCreated sends the first
        // request.
        DaggerEmojiFragmentComponent.builder().inject(this);
        stickerService.initialize(getResources().getDisplayMetrics().density, mZenrovioConfig);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        stickerService.initialize(getResources().getDisplayMetrics().density, mZenrovioConfig);
        // The first search uses the default keywords and page 0.
        stickerService.getStickersCollections(keywords, PAGE, this);

        binding.failedBox.retry.setOnClickListener(v -> searchSticker());
        // Back only switches the flag and the visibility; the collection's items stay in their
        // adapter until the next collection is opened.
        binding.backButton.setOnClickListener(v -> {isDetail=false; isDetailOpen();});
    }

    void isDetailOpen() {
        if (isDetail) {
            binding.stickerBox.setVisibility(View.VISIBLE);
            binding.recyclerview.setVisibility(View.GONE);
        } else {
            binding.stickerBox.setVisibility(View.GONE);
            binding.recyclerview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Retry path: in detail mode it repeats the collection request, otherwise the keyword search
     * at the current PAGE.
     */
    void searchSticker() {
        showLoading();
        if (isDetail && detailSticker != null) {
            stickerService.getStickersCollectionsById(detailSticker.getId(), this);
            return;
        }
        stickerService.getStickersCollections(keywords, PAGE, this);
    }

    /**
     * query must be non-null, since equals is called on it. A changed query returns to list mode
     * at page 0, empties the results grid and searches again. An equal query does nothing, so
     * repeated resumes with the same text send no request.
     */
    public void updateSearchPackagePage(String query) {

        if (!query.equals(keywords)) {
            keywords = query;
            isDetail = false;
            showLoading();
            PAGE = 0;
            mEmojiFragmentStickerAdapter.clearItems();
            stickerService.getStickersCollections(keywords, PAGE, this);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a host of type StickerSearchFullscreen supplies keywords; under any other host the
        // previous keywords stay.
        if (getContext() instanceof StickerSearchFullscreen) {
            updateSearchPackagePage(((StickerSearchFullscreen) getContext()).getKeywords());
        }
    }

    /**
     * A non-null creator marks a collection: it opens detail mode, clears the previous
     * collection's items and fetches the new one by id. Anything else is a single sticker and goes
     * to the listener.
     */
    @Override
    public void onClick(Sticker sticker) {
        if (sticker.getCreator() != null) {
            showLoading();
            isDetail = true;
            Glide.with(getContext()).load(sticker.getThumbnail()).into(binding.image);
            binding.title.setText(sticker.getDescription());
            binding.creator.setText(sticker.getCreator());
            mEmojiFragmentPackageAdapter.clearItems();
            detailSticker = sticker;
            stickerService.getStickersCollectionsById(sticker.getId(), this);
        } else {
            isDetail = false;
            clickListener.onClick(sticker);
        }
    }

    /**
     * Paging applies only to the keyword results; in detail mode the signal is ignored.
     */
    @Override
    public void onGetSignalLoadMoreEmoji() {
        if (!isDetail) stickerService.getStickersCollections(keywords, PAGE, this);
    }

    @Override
    public void onGetListStickers(List<Sticker> stickers) {

        binding.failedBox.box.setVisibility(View.GONE);
        binding.loadingBox.setVisibility(View.GONE);

        isDetailOpen();

        // The target grid is chosen by the mode at the moment the answer arrives.
        if (isDetail) {
            try {
                Log.e("XLOG", "DATALOG SUCCESS" + new ObjectMapper().writeValueAsString(stickers));
                mEmojiFragmentPackageAdapter.addItem(stickers);
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
        } else {
            try {
                Log.e("XLOG", "DATALOG SUCCESS" + new ObjectMapper().writeValueAsString(stickers));
                // Example: 12 results is at least 9, so they are added with page 0 and PAGE
                // becomes 1; 5 results are added without a page and PAGE stays as it is.
                if (stickers.size() >= (EMOJI_LIST_PER_PAGE / 3)) {
                    mEmojiFragmentStickerAdapter.addItem(stickers, PAGE);
                    PAGE++;
                } else {
                    mEmojiFragmentStickerAdapter.addItem(stickers);
                }
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailureGetSticker(String message, int errorCode) {
        showError();
    }

    @Override
    public void onFailureClient(Exception e) {
        e.printStackTrace();
        showError();
    }

    /**
     * Both content areas are hidden while loading; onGetListStickers brings back the right one
     * through isDetailOpen.
     */
    void showLoading() {
        binding.failedBox.box.setVisibility(View.GONE);
        binding.loadingBox.setVisibility(View.VISIBLE);
        binding.stickerBox.setVisibility(View.GONE);
        binding.recyclerview.setVisibility(View.GONE);
    }

    void showError() {
        binding.failedBox.box.setVisibility(View.VISIBLE);
        binding.loadingBox.setVisibility(View.GONE);
        binding.stickerBox.setVisibility(View.GONE);
        binding.recyclerview.setVisibility(View.GONE);
    }
}
