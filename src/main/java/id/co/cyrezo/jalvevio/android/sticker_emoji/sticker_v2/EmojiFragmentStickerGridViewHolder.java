/*
 * Binds a single sticker cell by loading the sticker's w300 image URL into the image view with
 * Glide and reporting taps on it to a StickerClickListener. It also declares StickerClickListener,
 * the tap callback shared with the package holder and the pager adapters.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiBottomStickerSingleItemBinding;
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker;

public class EmojiFragmentStickerGridViewHolder<X extends Sticker> extends EmojiFragmentStickerViewHolder<Sticker> {
    private Context mContext;
    int displayUnit;
    private StickerClickListener mEmojiClickListener;
    private EmojiBottomStickerSingleItemBinding mStickerSingleItemBinding;

    public EmojiFragmentStickerGridViewHolder(@NonNull View itemView, Context mContext, int displayUnit, StickerClickListener mEmojiClickListener) {
        super(itemView);
        this.mContext = mContext;
        this.displayUnit = displayUnit;
        mStickerSingleItemBinding = DataBindingUtil.bind(itemView);
        this.mEmojiClickListener = mEmojiClickListener;
    }


    @Override
    public void bind(Sticker mSticker) {
        try {
            // Serializes the whole sticker to JSON for the log on every bind; a failure is only
            // printed and does not stop binding.
            Log.e("XLOG", "LOADING URL "+new ObjectMapper().writeValueAsString(mSticker));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        // getImages() and getW300() must both be non-null for every sticker bound here.
        Glide.with(mContext)
                .load(mSticker.getImages().getW300().getUrl())
                .into(mStickerSingleItemBinding.image);

        mStickerSingleItemBinding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEmojiClickListener != null){
                    mEmojiClickListener.onClick(mSticker);
                }
            }
        });
    }

    /**
     * Receives the tapped Sticker; the holders skip the call when no listener was given.
     */
    public interface StickerClickListener {
        void onClick(Sticker mSticker);
    }
}
