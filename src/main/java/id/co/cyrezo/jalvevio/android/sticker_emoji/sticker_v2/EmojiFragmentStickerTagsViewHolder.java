/*
 * Base for tag rows: a subclass wraps an item view and fills it from the single tag string passed
 * to bind.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmojiFragmentStickerTagsViewHolder<X extends String> extends RecyclerView.ViewHolder {

    public EmojiFragmentStickerTagsViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(X tagName);
}
