/*
 * A LinearLayout that shows stickers in a 4-column grid, fetched page by page for the fixed
 * keyword "ok" in "en", with a search box that opens StickerSearchFullscreen. init builds a
 * CustomReceiver, injects the services, initializes the sticker service, inflates the layout and
 * requests the first page. The fetch callbacks switch between the loading box, the failure box
 * with its retry button, and the grid, and the adapter's loading row asks for the next page
 * through onGetSignalLoadMoreEmoji. A sticker picked from the grid or returned from the fullscreen
 * search goes to the outer click listener, is saved as recent, and triggers reloadListener when
 * one is set.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;

import id.co.cyrezo.jalvevio.android.sticker_emoji.JalveVioEmojiPopupFix;
import id.co.cyrezo.jalvevio.android.sticker_emoji.CustomReceiver;
import id.co.cyrezo.jalvevio.android.sticker_emoji.R;
import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiBottomStickerSearchBinding;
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

public class StickerSearchView extends LinearLayout implements StickerService.StickerFetchCallback, EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback, EmojiFragmentStickerGridViewHolder.StickerClickListener, CustomReceiver.Receiver {
    /**
     * May be null: every use below checks for null before calling it.
     */
    private EmojiFragmentStickerPagerAdapter.reloadListener reloadListener;

    /**
     * The sticker is saved before reloadListener is asked, so a reload of the recent list can
     * already include it.
     */
    @Override public void onClick(Sticker sticker) {
        mEStickerClickListener.onClick(sticker);
        localDbService.saveRecentEmoji(sticker);
        if(reloadListener!=null) {
            reloadListener.getRecentSticker();
        }
    }

    /**
     * Requests the page at the current PAGE; PAGE only advances in onGetListStickers, so a
     * repeated signal before a success asks for the same page again.
     */
    @Override public void onGetSignalLoadMoreEmoji() {
        stickerService.getStickersPagination(keywords,"en", PAGE, EMOJI_LIST_PER_PAGE, this);

    }

    /**
     * Hands the page to the adapter together with its index, then advances PAGE. For example, the
     * first success adds page 0 and leaves PAGE at 1 for the next load-more. If serializing the
     * list for the log throws, neither the addItem call nor the increment runs.
     */
    @Override public void onGetListStickers(List<Sticker> list) {
        binding.failedBox.box.setVisibility(View.GONE);
        binding.loadingBox.setVisibility(View.GONE);
        binding.recyclerview.setVisibility(View.VISIBLE);
        try {
            Log.e("XLOG","DATALOG SUCCESS"+new ObjectMapper().writeValueAsString(list));
            mEmojiFragmentStickerAdapter.addItem(list, PAGE);
            PAGE++;
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onFailureGetSticker(String s, int i) {
        binding.failedBox.box.setVisibility(View.VISIBLE);
        binding.recyclerview.setVisibility(View.GONE);
        binding.loadingBox.setVisibility(View.GONE);
    }

    @Override public void onFailureClient(Exception e) {
        e.printStackTrace();
        binding.failedBox.box.setVisibility(View.VISIBLE);
        binding.loadingBox.setVisibility(View.GONE);
        binding.recyclerview.setVisibility(View.GONE);
    }

    /**
     * Only FULLSCREEN_SEARCH is handled, and any other code is ignored. The bundle must hold an
     * "EXTRA_RESULT" entry that reads as true and a "sticker" JSON string, which Gson turns into a
     * Sticker. After that it follows the same path as onClick.
     */
    @Override public void onReceiveResult(int resultCode, Bundle resultData) {
        Gson gson= new Gson();
        switch (resultCode) {
            case StickerSearchFullscreen.FULLSCREEN_SEARCH:
                if(resultData!=null) {
                    if(resultData.get("EXTRA_RESULT")!=null) {
                        if (resultData.getBoolean("EXTRA_RESULT",true)) {
                            Sticker sticker = gson.fromJson(resultData.getString("sticker"),Sticker.class);
                            mEStickerClickListener.onClick(sticker);

                            localDbService.saveRecentEmoji(sticker);
                            if(reloadListener!=null) {
                                reloadListener.getRecentSticker();
                            }
                        }
                    }
                }
                break;
        }
    }

    @Inject
    ZenrovioStickerService stickerService;
    @Inject
    ZenrovioConfig mZenrovioConfig;
    @Inject
    ZenrovioLocalDbService localDbService;

    private JalveVioEmojiPopupFix popupFix;
    EmojiBottomStickerSearchBinding binding;
    /**
     * Index of the next page to request. It starts at 0 and rises by one per successful page.
     */
    int PAGE=0;
    /**
     * Nothing in this class reassigns this, so the initial load, load-more and retry all search
     * for the same keyword.
     */
    private String keywords="ok";
    /**
     * With the 4-column grid, a page of 28 fills exactly 7 rows.
     */
    private static final int EMOJI_LIST_PER_PAGE=28;
    private EmojiFragmentStickerGridViewHolder.StickerClickListener mEStickerClickListener;
    private EmojiFragmentStickerAdapter mEmojiFragmentStickerAdapter;
    /**
     * Sent inside the Intent to StickerSearchFullscreen so that its result comes back to
     * onReceiveResult.
     */
    public CustomReceiver customReceiver;

    /**
     * The constructor runs init, so the service call and the first fetch start as soon as the view
     * is built.
     */
    public StickerSearchView(Context context, EmojiFragmentStickerGridViewHolder.StickerClickListener mEStickerClickListener, EmojiFragmentStickerPagerAdapter.reloadListener reloadListener,JalveVioEmojiPopupFix popupFix) {
        super(context);
        this.popupFix = popupFix;
        this.mEStickerClickListener = mEStickerClickListener;
        this.reloadListener = reloadListener;
        init();
    }

    void init(){
        // new Handler() binds to the constructing thread's Looper, so results are delivered on
        // that thread.
        customReceiver = new CustomReceiver( new Handler());
        customReceiver.setReceiver(this);
        Log.d("NLOG","RECEIVER SET");
        // Injection has to happen before stickerService and mZenrovioConfig are used below, or they
        // are still null.
        DaggerEmojiFragmentComponent.builder()
                .inject(this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        // The same manager is given to both the adapter and the RecyclerView. This view is passed
        // twice because it implements both StickerClickListener and EmojiLoadingCallback.
        mEmojiFragmentStickerAdapter = new EmojiFragmentStickerAdapter(new ArrayList<>(), getContext(), this, manager, this);

        //init sticker service later we will use it in api call
        stickerService.initialize(getResources().getDisplayMetrics().density, mZenrovioConfig);
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.emoji_bottom_sticker_search, this, true);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.setAdapter(mEmojiFragmentStickerAdapter);

        //to getpaginated stickers
        Log.e("XLOG","FETCHING STICKERS ");
        // Must come after the inflate, because every fetch callback touches binding.
        stickerService.getStickersPagination(keywords,"en", PAGE, EMOJI_LIST_PER_PAGE, this);
        binding.searchBox.setOnClickListener(v ->
        {
            // The intent carries customReceiver so the fullscreen screen can send the picked
            // sticker back.
            Intent intent = new Intent(getContext(),StickerSearchFullscreen.class);
            intent.putExtra(CustomReceiver.TAG_cRECEIVER,customReceiver);
            getContext().startActivity(intent);
            ((Activity) getContext()).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        });

        // Puts the view back into the loading state before asking for the same PAGE again.
        binding.failedBox.retry.setOnClickListener(v -> {
            binding.failedBox.box.setVisibility(View.GONE);
            binding.loadingBox.setVisibility(View.VISIBLE);
            binding.recyclerview.setVisibility(View.GONE);
            stickerService.getStickersPagination(keywords,"en", PAGE, EMOJI_LIST_PER_PAGE, this);
        });
    }






}
