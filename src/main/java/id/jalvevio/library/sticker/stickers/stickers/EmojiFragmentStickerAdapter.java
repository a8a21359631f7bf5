/*
 * RecyclerView adapter for a sticker grid that mixes three row kinds: single stickers, sticker
 * packages (stickers with a creator) and a trailing StickerLoading placeholder. getItemViewType
 * picks the kind, onCreateViewHolder builds the matching holder, and a span lookup installed on
 * the given GridLayoutManager sizes each cell. Paging works in a loop: addItem appends a page plus
 * a new placeholder, and binding that placeholder makes its holder call the loading callback. The
 * next addItem then removes the old placeholder before appending. The constructor also builds a
 * Glide preloader for the w300 images.
 */
package id.jalvevio.library.sticker.stickers.stickers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.FixedPreloadSizeProvider;

import id.jalvevio.library.sticker.R;
import id.jalvevio.library.sticker.stickers.JalveVioUtils;
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker;

import java.util.Collections;
import java.util.List;

public class EmojiFragmentStickerAdapter extends RecyclerView.Adapter<EmojiFragmentStickerViewHolder> {
    /**
     * Index of the current StickerLoading placeholder in stickerList, or -1 when none has been
     * added since the last reset.
     */
    private int lastLoadingAttached = -1;
    private final EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback mEmojiLoadingCallback;
    private final EmojiFragmentStickerGridViewHolder.StickerClickListener mEStickerClickListener;
    private final Context mContext;
    private final int DISPLAY_UNIT;

    private List<Sticker> stickerList;
    /**
     * View-type ids. TYPE_STICKER_GRID's value 4 is also reused as a span size by the span lookup.
     */
    private final static int TYPE_STICKER_GRID = 4;
    private final static int TYPE_STICKER_LOADING = 5;
    private final static int TYPE_STICKER_GRID_PACKAGE = 6;

    public EmojiFragmentStickerAdapter(List<Sticker> stickerList, Context context,
                                       EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback callback,
                                       GridLayoutManager gridLayoutManager,
                                       EmojiFragmentStickerGridViewHolder.StickerClickListener
                                               stickerClickListener) {
        super();
        // The list is kept by reference, not copied, so clearItems and addItem(List, int) change
        // the caller's list too.
        this.stickerList = stickerList;
        this.mEStickerClickListener = stickerClickListener;
        this.mEmojiLoadingCallback = callback;
        this.mContext = context;

        // Stickers and packages take one span each. A loading row takes 4 spans, or 3 when the
        // item before it is a package; for example, a placeholder at position 7 after a package at
        // 6 gets 3. Unknown types fall back to 4.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanSize;
                switch (getItemViewType(position)) {
                    case TYPE_STICKER_GRID:
                        spanSize = 1;
                        break;

                    case TYPE_STICKER_LOADING:
                        spanSize = TYPE_STICKER_GRID;
                        if (position > 0 && getItemViewType(position - 1) == TYPE_STICKER_GRID_PACKAGE) {
                            spanSize = TYPE_STICKER_GRID-1;
                        }
                        break;
                    case TYPE_STICKER_GRID_PACKAGE:
                        spanSize = 1;
                        break;
                    default:
                        spanSize = TYPE_STICKER_GRID;
                        break;
                }
                return spanSize;
            }
        });


        // DISPLAY_UNIT is whatever JalveVioUtils.dpToPx returns for 300. It is passed to every
        // holder and used as both preload dimensions.
        DISPLAY_UNIT = JalveVioUtils.dpToPx(context, 300);
        ListPreloader.PreloadModelProvider preloadModelProvider = new MyPreloader();
        FixedPreloadSizeProvider sizeProvider = new FixedPreloadSizeProvider(DISPLAY_UNIT, DISPLAY_UNIT);
        // The preloader asks MyPreloader for up to 20 items ahead, each requested at DISPLAY_UNIT
        // by DISPLAY_UNIT.
        RecyclerViewPreloader preloader =
            new RecyclerViewPreloader(
                Glide.with(context),
                preloadModelProvider,
                sizeProvider,
                /*maxPreload*/ 20);


    }


    @Override
    public EmojiFragmentStickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every holder gets the same click listener; only the loading holder gets the load-more
        // callback.
        switch (viewType) {
            case TYPE_STICKER_GRID:
                return new EmojiFragmentStickerGridViewHolder(
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.emoji_bottom_sticker_single_item, viewGroup, false), mContext,
                    DISPLAY_UNIT, mEStickerClickListener);
            case TYPE_STICKER_LOADING:
                EmojiFragmentStickerLoadingViewHolder loadingVH = new EmojiFragmentStickerLoadingViewHolder(LayoutInflater.from(mContext).inflate(R.layout.emoji_bottom_sticker_single_item_loading, viewGroup, false));
                loadingVH.setmEmojiLoadingCallback(mEmojiLoadingCallback);
                return loadingVH;
            case TYPE_STICKER_GRID_PACKAGE:
                return new EmojiFragmentPackageGridViewHolder(
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.emoji_bottom_sticker_package_item, viewGroup, false), mContext,
                        DISPLAY_UNIT, mEStickerClickListener
                       );
            // Any other type id also gets a package holder.
            default:
                return new EmojiFragmentPackageGridViewHolder(
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.emoji_bottom_sticker_package_item, viewGroup, false), mContext,
                        DISPLAY_UNIT, mEStickerClickListener
                );
        }
    }

    @Override
    public void onBindViewHolder(EmojiFragmentStickerViewHolder holder, int position) {
        // Binding a StickerLoading is what fires the load-more callback, so each bind of the
        // placeholder asks for another page.
        holder.bind(stickerList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // The placeholder test comes first. Among the rest, a non-null creator marks a package and
        // anything else is a single sticker.
        if (stickerList.get(position) instanceof StickerLoading) {
            return TYPE_STICKER_LOADING;
        }

        if (stickerList.get(position).getCreator() != null) {
            return TYPE_STICKER_GRID_PACKAGE;
        }

        return TYPE_STICKER_GRID;
    }

    @Override
    public int getItemCount() {
        return stickerList.size();
    }





    /**
     * The placeholder index is reset so the next addItem(List, int) does not try to remove a
     * position that no longer exists.
     */
    public void clearItems() {
        lastLoadingAttached = -1;
        stickerList.clear();
        notifyDataSetChanged();
    }

    /**
     * Example: with 10 stickers and a placeholder at 10, adding 5 first removes index 10, leaving
     * size 10. It appends the 5 (size 15), records 15 as the placeholder index and appends a new
     * placeholder (size 16). Finally it notifies 6 inserted items from position 10. The new
     * placeholder records whether this page had items, along with lastStickerPage.
     */
    public void addItem(List<Sticker> listSticker, int lastStickerPage) {
        if (lastLoadingAttached != -1) {
            // The instanceof check skips the removal when the recorded index no longer holds a
            // placeholder.
            if (stickerList.get(lastLoadingAttached) instanceof StickerLoading) {
                stickerList.remove(lastLoadingAttached);
                notifyItemRemoved(lastLoadingAttached);
            }
        }
        int previousSize = stickerList.size();
        stickerList.addAll(listSticker);
        lastLoadingAttached = stickerList.size();
        stickerList.add(new StickerLoading(!listSticker.isEmpty(), lastStickerPage));

        notifyItemRangeInserted(previousSize, stickerList.size() - previousSize);
    }

    /**
     * Replaces the backing list wholesale. The index is reset because the new list's placeholder
     * position is not tracked.
     */
    public void addItem(List<Sticker> stickers) {
        lastLoadingAttached = -1;
        this.stickerList = stickers;
        notifyDataSetChanged();
    }



    /**
     * Feeds the preloader: nothing for placeholders and one model per real sticker. Each is loaded
     * from its w300 URL with RESOURCE disk caching, the same URL and strategy the grid holder
     * uses.
     */
    class MyPreloader implements ListPreloader.PreloadModelProvider<Sticker> {

        @Override
        public List getPreloadItems(int position) {
            Sticker sticker = stickerList.get(position);
            if (sticker instanceof StickerLoading) {
                return Collections.emptyList();
            }
            return Collections.singletonList(sticker);
        }

        @Override
        public RequestBuilder<?> getPreloadRequestBuilder(Sticker sticker) {
            return Glide
                .with(mContext)
                .load(sticker.getImages().getW300().getUrl())

                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        }
    }
}
