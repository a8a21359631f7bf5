/*
 * Base for sticker rows: a subclass wraps an item view and fills it from the one Sticker, or
 * Sticker subtype, passed to bind.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.co.cyrezo.jalvevio.sticker.pojo.Sticker;

public abstract class EmojiFragmentStickerViewHolder<X extends Sticker> extends RecyclerView.ViewHolder {

    public EmojiFragmentStickerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(X sticker);
}
