/*
 * Displays a list of tag strings in a grid in which every item takes one span. Each cell is an
 * EmojiFragmentTagsGridViewHolder, which receives the tag click listener. The adapter holds the
 * caller's list by reference, so clearItems empties that same list, while addItem swaps in a new
 * one.
 */
package id.jalvevio.library.sticker.stickers.stickers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.jalvevio.library.sticker.R;

import java.util.ArrayList;
import java.util.List;

public class EmojiFragmentStickerTagsAdapter extends RecyclerView.Adapter<EmojiFragmentStickerTagsViewHolder> {

    private List<String> tagsList = new ArrayList<>();
    private Context mContext;
    private GridLayoutManager mGridLayoutManager;
    private EmojiFragmentTagsGridViewHolder.TagsClickListener tagsClickListener;

    public EmojiFragmentStickerTagsAdapter(List<String> tagsList, Context mContext, GridLayoutManager layoutManager, EmojiFragmentTagsGridViewHolder.TagsClickListener tagsClickListener) {
        this.tagsList = tagsList;
        this.mContext = mContext;
        this.mGridLayoutManager = layoutManager;
        // Returns 1 for every position, so each tag fills one column whatever the grid's span
        // count is.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        this.tagsClickListener = tagsClickListener;
    }

    @Override
    public EmojiFragmentStickerTagsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmojiFragmentTagsGridViewHolder<>(LayoutInflater.from(mContext).inflate(R.layout.emoji_bottom_sticker_tags_item, parent, false), mContext, tagsClickListener);

    }

    @Override
    public void onBindViewHolder(EmojiFragmentStickerTagsViewHolder holder, int position) {
        // Passes the raw tag string; the holder turns it into a title and an icon.
        holder.bind(tagsList.get(position));
    }

    @Override
    public int getItemCount() {
        return tagsList.size();
    }

    /**
     * Clears the list object the adapter holds, which is the caller's own list when it came from
     * the constructor or addItem.
     */
    public void clearItems() {
        tagsList.clear();
        notifyDataSetChanged();
    }


    /**
     * Replaces the whole list reference rather than appending to it; a later clearItems then
     * empties this new list.
     */
    public void addItem(List<String> stickerList) {
        this.tagsList = stickerList;
        notifyDataSetChanged();
    }
}
