/*
 * Base view holder for sticker cells, with a bind method that takes one Sticker or a subtype of
 * Sticker.
 */
package id.jalvevio.library.sticker.stickers.stickers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.cyrezo.jalvevio.sticker.pojo.Sticker;

public abstract class EmojiFragmentStickerViewHolder<X extends Sticker> extends RecyclerView.ViewHolder {

    public EmojiFragmentStickerViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(X sticker);

}
