/*
 * Base view holder for tag cells, with a bind method that takes one String tag.
 */
package id.jalvevio.library.sticker.stickers.stickers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EmojiFragmentStickerTagsViewHolder<X extends String> extends RecyclerView.ViewHolder {

    public EmojiFragmentStickerTagsViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(X tags);

}
