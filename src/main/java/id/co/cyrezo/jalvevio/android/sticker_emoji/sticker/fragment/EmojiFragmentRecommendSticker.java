/*
 * A Fragment that shows recommended stickers in a grid and loads them from ZenrovioStickerService.
 * onCreate injects the fields and initializes the service with the screen density and config.
 * onCreateView builds the grid and adapter and requests a page of stickers, and onViewCreated
 * requests a page by tag. Results return through StickerFetchCallback, and onGetListStickers adds
 * each list to the adapter, so the adapter must exist before any result arrives.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker.fragment;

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
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import id.co.cyrezo.jalvevio.android.sticker_emoji.R;
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerRecommendBinding;
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerAdapter;
import id.jalvevio.library.sticker.stickers.stickers.EmojiFragmentStickerLoadingViewHolder;
import id.co.cyrezo.jalvevio.sticker.StickerService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig;
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioStickerService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.db.ZenrovioLocalDbService;
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EmojiFragmentRecommendSticker extends Fragment implements StickerService.StickerFetchCallback, EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback {
    /**
     * 28 stickers per page fill seven rows of the four-column grid.
     */
    private static final int EMOJI_LIST_PER_PAGE = 28;
    EmojiBottomStickerRecommendBinding binding;
    @Inject
    ZenrovioLocalDbService localDbService;

    @Inject
    ZenrovioStickerService stickerService;

    @Inject
    ZenrovioConfig mZenrovioConfig;
    /**
     * The page index passed to both fetches and to addItem; it starts at 0.
     */
    int PAGE = 0;
    private EmojiFragmentStickerAdapter mEmojiFragmentStickerAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.emoji_bottom_sticker_recommend, container, false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false);
        binding.recyclerview.setLayoutManager(gridLayoutManager);
        // The adapter starts with an empty list, and items appear only when onGetListStickers adds
        // them.
        mEmojiFragmentStickerAdapter = new EmojiFragmentStickerAdapter(new ArrayList<>(), getContext(), this, gridLayoutManager, null);
        binding.recyclerview.setAdapter(mEmojiFragmentStickerAdapter);
        Log.e("XLOG", "FETCHING STICKERS ");
        // This request runs after onCreate has initialized stickerService, because the lifecycle
        // calls onCreate before onCreateView.
        stickerService.getStickersPagination("x", "hehe", PAGE, EMOJI_LIST_PER_PAGE, this);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because stickerService and mZenrovioConfig are null until it
        // runs and initialize needs both along with the screen density.
        DaggerEmojiFragmentComponent.builder().inject(this);
        stickerService.initialize(this.getResources().getDisplayMetrics().density, mZenrovioConfig);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A second request, by tag, for the same PAGE. Its result also arrives in
        // onGetListStickers and goes to addItem with the same page index as the first request's
        // result.
        stickerService.getStickersByTagPagination(PAGE, "haha", this);
    }

    @Override
    public void onGetListStickers(List<Sticker> stickers) {
        try {
            // writeValueAsString runs before addItem, so if Jackson cannot serialize the list, the
            // exception skips addItem and those stickers are not shown; only the stack trace is
            // printed.
            Log.e("XLOG", "DATALOG SUCCESS" + new ObjectMapper().writeValueAsString(stickers));
            mEmojiFragmentStickerAdapter.addItem(stickers, PAGE);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailureGetSticker(String data, int errorCode) {

    }

    @Override
    public void onFailureClient(Exception e) {

    }

    @Override
    public void onGetSignalLoadMoreEmoji() {

    }
}
