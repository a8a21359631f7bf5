/*
 * RecyclerView adapter for a paged sticker grid that mixes single stickers, sticker packages
 * (stickers with a creator) and a trailing StickerLoading marker. addItem(list, page) appends a
 * page and moves the marker to the end; binding that marker row makes the loading holder ask the
 * owner for the next page, which arrives through addItem again. The constructor installs a span
 * lookup on the given GridLayoutManager and prepares a Glide preloader, which applyPreloader
 * attaches to the RecyclerView.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.util.FixedPreloadSizeProvider;

import id.co.cyrezo.jalvevio.android.sticker_emoji.R;
import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiBottomStickerSingleItemBinding;
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EmojiFragmentStickerAdapter extends RecyclerView.Adapter<EmojiFragmentStickerViewHolder> {
    /**
     * View type ids returned by getItemViewType and used both in onCreateViewHolder and in the
     * span lookup.
     */
    private static final int TYPE_STICKER_GRID = 4;
    private static final int TYPE_STICKER_LOADING = 5;
    private static final int TYPE_STICKER_GRID_PACKAGE = 6;
    private EmojiFragmentStickerGridViewHolder.StickerClickListener mEStickerClickListener;
    private EmojiBottomStickerSingleItemBinding mStickerSingleItemBinding;
    private List<Sticker> stickerList = new ArrayList<>();
    private EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback mEmojiLoadingCallback;
    private Context mContext;
    private GridLayoutManager mGridLayoutManager;
    /**
     * 300 dp converted to pixels, used as the preload size and passed to the item holders.
     */
    private final int DISPLAY_UNIT;
    /**
     * Index of the StickerLoading marker added by the last paged addItem, or -1 when no marker is
     * tracked.
     */
    int lastLoadingAttached = -1;
    RecyclerViewPreloader<Sticker> preloader;

    public EmojiFragmentStickerAdapter(
            List<Sticker> stickerList,
            Context mContext,
            EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback mEmojiLoadingCallback,
            GridLayoutManager mGridLayoutManager,
            EmojiFragmentStickerGridViewHolder.StickerClickListener mEStickerClickListener) {
        this.stickerList = stickerList;
        this.mEStickerClickListener = mEStickerClickListener;
        this.mEmojiLoadingCallback = mEmojiLoadingCallback;
        this.mContext = mContext;
        this.mGridLayoutManager = mGridLayoutManager;
        // Stickers and packages take one span each, while the loading row takes 4, or 3 when it
        // follows a package; for example, after a package at index 9, the loading row at index 10
        // gets 3.
        this.mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = getItemViewType(position);
                if (type == TYPE_STICKER_LOADING) {
                    // At position 0 there is no previous row, so the loading row's own type is
                    // used and it gets 4.
                    int prevType = position > 0 ? getItemViewType(position -1) : type;
                    if(prevType == TYPE_STICKER_GRID_PACKAGE){
                        return 3;
                    } else {
                        return 4;
                    }
                } else if(getItemViewType(position) == TYPE_STICKER_GRID_PACKAGE) {
                    return 1;
                } else {
                    if(getItemViewType(position) == TYPE_STICKER_GRID){
                        return 1;
                    } else {
                        return 4;
                    }

                }
            }
        });

        //Downsize Image SetUp
        DISPLAY_UNIT = dpToPx(300);
        FixedPreloadSizeProvider sizeProvider = new FixedPreloadSizeProvider<Sticker>(DISPLAY_UNIT, DISPLAY_UNIT);
        MyPreloader modelProvider = new MyPreloader();
        // Preloads up to 20 items ahead of the scroll position at a fixed square size of
        // DISPLAY_UNIT pixels.
        preloader = new RecyclerViewPreloader<>(Glide.with(mContext), modelProvider, sizeProvider, 20);
    }

    /**
     * Has to be called with the RecyclerView this adapter backs, because preloading only runs as a
     * scroll listener.
     */
    public void applyPreloader(RecyclerView recyclerView){
        recyclerView.addOnScrollListener(preloader);
    }

    class MyPreloader implements ListPreloader.PreloadModelProvider<Sticker> {

        @NonNull
        @Override
        public List<Sticker> getPreloadItems(int position) {
            // Loading markers produce nothing to preload, and every other item preloads itself.
            Sticker item = stickerList.get(position);
            if (item instanceof StickerLoading){
                return Collections.emptyList();
            } else return Collections.singletonList(item);
        }

        @Nullable
        @Override
        public RequestBuilder<?> getPreloadRequestBuilder(@NonNull Sticker item) {
            // Preloads the w300 image URL, the same URL EmojiFragmentStickerGridViewHolder loads.
            return Glide.with(mContext).load(item.getImages().getW300().getUrl());
        }
    }




    @NonNull
    @Override
    public EmojiFragmentStickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case TYPE_STICKER_LOADING:
                EmojiFragmentStickerLoadingViewHolder loadingHolder = new EmojiFragmentStickerLoadingViewHolder(LayoutInflater.from(mContext).inflate(R.layout.emoji_bottom_sticker_single_item_loading, parent, false));
                loadingHolder.setmEmojiLoadingCallback(mEmojiLoadingCallback);
                return loadingHolder;
            case TYPE_STICKER_GRID:
                EmojiFragmentStickerGridViewHolder holder = new EmojiFragmentStickerGridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.emoji_bottom_sticker_single_item, parent, false), mContext,DISPLAY_UNIT,mEStickerClickListener);
                return holder;
            case TYPE_STICKER_GRID_PACKAGE:
                EmojiFragmentPackageGridViewHolder holderP = new EmojiFragmentPackageGridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.emoji_bottom_sticker_package_item, parent, false), mContext,DISPLAY_UNIT,mEStickerClickListener);
                return holderP;
            // getItemViewType returns only the three handled types, so this branch is never taken.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull EmojiFragmentStickerViewHolder holder, int position) {
        Log.e("XLOG", "INFLATING "+position);
        holder.bind(stickerList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // The loading marker is checked first, and among the remaining items a non-null creator
        // marks a package.
        if (stickerList.get(position) instanceof StickerLoading){
            return TYPE_STICKER_LOADING;
        }
        if (stickerList.get(position).getCreator() != null){
            return TYPE_STICKER_GRID_PACKAGE;
        } else {
            return TYPE_STICKER_GRID;
        }
    }

    @Override
    public int getItemCount() {
        return stickerList.size();
    }

    /**
     * Also resets the marker index, so the next paged addItem will not try to remove a stale
     * position.
     */
    public void clearItems() {
        lastLoadingAttached = -1;
        stickerList.clear();
        notifyDataSetChanged();
    }

    ///for debug only
    private void findLoading(){
        int i  = 0;
        for (Sticker mS: stickerList){
            if (mS instanceof StickerLoading){
                Log.e("XLOG"," FOUND LOADING AT "+i);
            }
            i++;
        }
    }

    /**
     * Appends one page of results and ends the list with a fresh loading marker. The list passed
     * to the constructor is changed in place.
     */
    public void addItem(List<Sticker> stickerList, int pageNum) {
        // The old marker is removed only if the tracked index still holds a StickerLoading, and
        // notifyItemRemoved keeps the RecyclerView in step with the list.
        if (lastLoadingAttached != -1) {
            Sticker mSticker = this.stickerList.get(lastLoadingAttached);
            Log.e("XLOG", "IS STICKER LOADING? " + mSticker.getClass());
            if (mSticker instanceof StickerLoading) {
                this.stickerList.remove(lastLoadingAttached);
                notifyItemRemoved(lastLoadingAttached);
            }
        }

        // Example: with 10 stickers and a marker at 10, adding 5 removes index 10, appends
        // stickers at 10 to 14, puts the marker at 15 and reports 6 inserted rows starting at 10.
        int lastPosition = this.stickerList.size();
        this.stickerList.addAll(stickerList);
        lastLoadingAttached = this.stickerList.size();
        // The marker records whether this page had any items and its page number; an empty page
        // still gets a marker.
        this.stickerList.add(new StickerLoading(!stickerList.isEmpty(), pageNum));
        notifyItemRangeInserted(lastPosition, this.stickerList.size() - lastPosition);
    }

    /**
     * Swaps in the caller's list as is, with no marker, and resets tracking to -1 so a later paged
     * addItem appends to this new list.
     */
    public void addItem(List<Sticker> stickerList) {
        lastLoadingAttached = -1;
        this.stickerList = stickerList;
        notifyDataSetChanged();
    }

    public int dpToPx(int dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 300 dp at density 2.0 gives 600.5, which the cast truncates
        // to 600.
        return (int) ((float) dp * density + 0.5);
    }
}
