/*
 * View holder for the placeholder row at the end of the sticker list. It displays no sticker data
 * and exists only to signal that more stickers should be loaded. Binding it calls the
 * EmojiLoadingCallback, which the adapter sets right after construction.
 */
package id.jalvevio.library.sticker.stickers.stickers;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import id.jalvevio.library.sticker.databinding.EmojiBottomStickerSingleItemLoadingBinding;

public class EmojiFragmentStickerLoadingViewHolder extends EmojiFragmentStickerViewHolder<StickerLoading> {
    EmojiBottomStickerSingleItemLoadingBinding mStickerSingleItemBinding;
    private EmojiLoadingCallback mEmojiLoadingCallback;

    public EmojiFragmentStickerLoadingViewHolder(View itemView) {
        super(itemView);
        mStickerSingleItemBinding = DataBindingUtil.bind(itemView);
    }

    public void setmEmojiLoadingCallback(EmojiLoadingCallback mEmojiLoadingCallback) {
        this.mEmojiLoadingCallback = mEmojiLoadingCallback;
    }

    @Override
    public void bind(StickerLoading mSticker) {
        // With no callback set, binding does nothing; the StickerLoading passed in is not read.
        if (mEmojiLoadingCallback != null) {
            mEmojiLoadingCallback.onGetSignalLoadMoreEmoji();
        }
    }

    public interface EmojiLoadingCallback {
        void onGetSignalLoadMoreEmoji();
    }


}
