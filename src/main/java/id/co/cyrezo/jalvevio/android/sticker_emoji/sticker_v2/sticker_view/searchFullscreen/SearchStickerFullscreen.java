/*
 * Shows keyword search results as a four-column sticker grid, fetched page by page from the
 * injected sticker service. The fragment is its own fetch callback, load-more callback and click
 * listener, and it forwards each picked sticker to an outer listener. PAGE is shared state: it
 * names the next page to request, grows by one only after a page is added, and goes back to 0 when
 * the keywords change. Each request swaps which of three views is visible (loading box, failure
 * box with retry, grid). Injection in onCreate must come before the first fetch in onViewCreated,
 * and the binding from onCreateView must exist before any callback touches it.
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

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import id.co.cyrezo.jalvevio.android.sticker_emoji.R;
import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiFullscreenStickerBinding;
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

public class SearchStickerFullscreen extends Fragment implements
        StickerService.StickerFetchCallback,
        EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback,
        EmojiFragmentStickerGridViewHolder.StickerClickListener {

    @Inject
    ZenrovioStickerService stickerService;

    @Inject
    ZenrovioLocalDbService localDbService;

    @Inject
    ZenrovioConfig mZenrovioConfig;

    EmojiFullscreenStickerBinding binding;
    private EmojiFragmentStickerAdapter mEmojiFragmentStickerAdapter;
    private EmojiFragmentStickerGridViewHolder.StickerClickListener clickListener;
    /**
     * Index of the next page to request. Failures leave it unchanged, so a retry asks again for
     * the same page.
     */
    int PAGE = 0;
    /**
     * Each request asks for 28 stickers, which is seven full rows of the four-column grid.
     */
    private static final int EMOJI_LIST_PER_PAGE = 28;
    /**
     * Starting keywords used by the first fetch in onViewCreated. Because updateSearchStickerPage
     * compares against this value, passing "ok" later does not trigger a reload.
     */
    private String keywords = "ok";
    public SearchStickerFullscreen(EmojiFragmentStickerGridViewHolder.StickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The system needs the no-argument form to recreate the fragment; onAttach then supplies the
     * listener.
     */
    public SearchStickerFullscreen() {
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
        binding = DataBindingUtil.inflate(inflater,R.layout.emoji_fullscreen_sticker,container,false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        // The fragment is handed to the adapter twice, along with the grid manager. It implements
        // both the loading callback and the click listener that the view holders use.
        mEmojiFragmentStickerAdapter = new EmojiFragmentStickerAdapter(new ArrayList<Sticker>(), getContext(), this, gridLayoutManager, this);
        binding.recyclerview.setLayoutManager(gridLayoutManager);
        binding.recyclerview.setAdapter(mEmojiFragmentStickerAdapter);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields. It must run before the next line, which reads stickerService
        // and mZenrovioConfig.
        DaggerEmojiFragmentComponent.builder().inject(this);
        stickerService.initialize(getResources().getDisplayMetrics().density,mZenrovioConfig);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        stickerService.initialize(getResources().getDisplayMetrics().density,mZenrovioConfig);
        // First fetch for the current keywords. The result arrives through onGetListStickers,
        // onFailureGetSticker or onFailureClient.
        stickerService.getStickersPagination(keywords,"en",PAGE,EMOJI_LIST_PER_PAGE,this);
        // The retry button reissues the request for PAGE. A failure never advanced PAGE, so this
        // is the page that failed.
        binding.failedBox.retry.setOnClickListener(view1 -> searchSticker());
    }
    void  searchSticker(){
        binding.failedBox.box.setVisibility(View.GONE);
        binding.loadingBox.setVisibility(View.VISIBLE);
        binding.recyclerview.setVisibility(View.GONE);
        stickerService.getStickersPagination(keywords,"en",PAGE,EMOJI_LIST_PER_PAGE,this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // When the host is a StickerSearchFullscreen, its current keywords are rechecked on every
        // resume, so a search typed while the fragment was away is picked up here.
        if (getContext() instanceof StickerSearchFullscreen){
            updateSearchStickerPage(((StickerSearchFullscreen) getContext()).getKeywords());
        }
    }
    public void updateSearchStickerPage(String keywords){
        // Reloads only when the keywords differ. A null argument throws NullPointerException at
        // equals.
        if (!keywords.equals(this.keywords)){
            this.keywords = keywords;
            // Resetting PAGE and clearing the adapter together makes the new results start at page
            // 0 instead of being appended to the old list.
            PAGE = 0;
            mEmojiFragmentStickerAdapter.clearItems();
            stickerService.getStickersPagination(this.keywords,"en",PAGE,EMOJI_LIST_PER_PAGE,this);
            binding.failedBox.box.setVisibility(View.GONE);
            binding.loadingBox.setVisibility(View.VISIBLE);
            binding.recyclerview.setVisibility(View.GONE);
        }
    }
    @Override
    public void onClick(Sticker sticker) {
        // Relies on a listener from the constructor or from onAttach. Without one, this call
        // throws NullPointerException.
        clickListener.onClick(sticker);
    }

    @Override
    public void onGetSignalLoadMoreEmoji() {
        // Asks for page PAGE, the one after the last page added, using the current keywords.
        stickerService.getStickersPagination(keywords,"en",PAGE,EMOJI_LIST_PER_PAGE,this);
    }

    @Override
    public void onGetListStickers(List<Sticker> list) {
        binding.failedBox.box.setVisibility(View.GONE);
        binding.loadingBox.setVisibility(View.GONE);
        binding.recyclerview.setVisibility(View.VISIBLE);
        try {
            // The whole list is logged as JSON before it is added. If serialization throws, the
            // catch skips both addItem and PAGE++, so that page is not shown and the next request
            // asks for it again.
            Log.e("XLOG","DATALOG SUCCESS" + new ObjectMapper().writeValueAsString(list));
            // PAGE is still the zero-based index of this page here; it is only increased
            // afterwards.
            mEmojiFragmentStickerAdapter.addItem(list, PAGE);
            PAGE++;
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailureGetSticker(String response, int statusCode) {
        binding.failedBox.box.setVisibility(View.VISIBLE);
        binding.recyclerview.setVisibility(View.GONE);
        binding.loadingBox.setVisibility(View.GONE);
    }

    @Override
    public void onFailureClient(Exception e) {
        e.printStackTrace();
        binding.failedBox.box.setVisibility(View.VISIBLE);
        binding.loadingBox.setVisibility(View.GONE);
        binding.recyclerview.setVisibility(View.GONE);
    }

}
