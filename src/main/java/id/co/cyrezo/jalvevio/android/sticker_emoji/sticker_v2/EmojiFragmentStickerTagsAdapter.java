/*
 * Shows a list of tag strings in a grid, inflating the same tag item layout for every row and
 * binding it through EmojiFragmentTagsGridViewHolder, which reports clicks to the listener given
 * here. The adapter keeps the caller's list object rather than a copy. clearItems empties it and
 * addItem swaps in another list, and both then redraw every row.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.co.cyrezo.jalvevio.android.sticker_emoji.R;

import java.util.ArrayList;
import java.util.List;

public class EmojiFragmentStickerTagsAdapter extends RecyclerView.Adapter<EmojiFragmentStickerTagsViewHolder> {

    private List<String> tagsList = new ArrayList<>();
    private Context mContext;
    private GridLayoutManager mGridLayoutManager;
    private EmojiFragmentTagsGridViewHolder.TagsClickListener tagsClickListener;

    public  EmojiFragmentStickerTagsAdapter(List<String> _tagsList, Context _mContext, GridLayoutManager mGridLayoutManager, EmojiFragmentTagsGridViewHolder.TagsClickListener tagsClickListener) {
        tagsList = _tagsList;
        mContext = _mContext;
        this.mGridLayoutManager = mGridLayoutManager;
        // Every position takes one span, so how many tags share a row depends only on the layout
        // manager's span count.
        this.mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        this.tagsClickListener  = tagsClickListener;
    }

    @NonNull
    @Override
    public EmojiFragmentStickerTagsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; every row is a tags grid holder built from the same layout.
        return new EmojiFragmentTagsGridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.emoji_bottom_sticker_tags_item, parent, false), mContext, tagsClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull EmojiFragmentStickerTagsViewHolder holder, int position) {
        Log.e("XLOG", "INFLATING " + position);
        // The holder turns the raw tag key into its label and icon.
        holder.bind((String) tagsList.get(position));
    }

    @Override
    public int getItemCount() {
        return tagsList.size();
    }

    public void clearItems() {
        // Clears the list the caller passed in, not a copy, so the caller sees it emptied too.
        tagsList.clear();
        notifyDataSetChanged();
    }

    public void addItem(List<String> _tagsList) {
        // Replaces the list reference instead of appending to it; a later clearItems will then
        // empty this new list.
        tagsList = _tagsList;
        notifyDataSetChanged();
    }

}
