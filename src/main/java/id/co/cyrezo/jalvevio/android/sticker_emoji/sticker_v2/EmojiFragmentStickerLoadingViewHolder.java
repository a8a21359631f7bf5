/*
 * Holder for the loading row at the end of the sticker list. Binding it, which happens as the row
 * is about to be shown, fires EmojiLoadingCallback so that the owner can fetch the next page.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiBottomStickerSingleItemLoadingBinding;

public class EmojiFragmentStickerLoadingViewHolder extends EmojiFragmentStickerViewHolder<StickerLoading> {
    EmojiBottomStickerSingleItemLoadingBinding mStickerSingleItemBinding;
    private EmojiLoadingCallback mEmojiLoadingCallback;

    public EmojiFragmentStickerLoadingViewHolder(@NonNull View itemView) {
        super(itemView);
        mStickerSingleItemBinding = DataBindingUtil.bind(itemView);
    }

    /**
     * Has to be set before bind; EmojiFragmentStickerAdapter sets it right after construction, and
     * without it binding does nothing.
     */
    public void setmEmojiLoadingCallback(EmojiLoadingCallback mEmojiLoadingCallback) {
        this.mEmojiLoadingCallback = mEmojiLoadingCallback;
    }

    @Override
    public void bind(StickerLoading item) {
        // Fires on every bind, so a repeated bind of the same row calls the callback again.
        if (mEmojiLoadingCallback != null) {
            mEmojiLoadingCallback.onGetSignalLoadMoreEmoji();
        }
    }

    public interface EmojiLoadingCallback {
        void onGetSignalLoadMoreEmoji();
    }
}
