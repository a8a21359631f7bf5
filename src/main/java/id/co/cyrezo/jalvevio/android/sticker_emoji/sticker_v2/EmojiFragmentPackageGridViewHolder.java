/*
 * Binds one sticker package cell: it loads the thumbnail with Glide, sets a title and a creator
 * that are clipped to fit, and forwards taps on the image to the shared StickerClickListener.
 * EmojiFragmentStickerAdapter creates this holder for items whose creator is non-null.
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

import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiBottomStickerPackageItemBinding;
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker;

public class EmojiFragmentPackageGridViewHolder <X extends Sticker> extends EmojiFragmentStickerViewHolder<Sticker> {
    private Context mContext;
    int displayUnit;
    private EmojiFragmentStickerGridViewHolder.StickerClickListener mEmojiClickListener;
    private EmojiBottomStickerPackageItemBinding mStickerPackageBinding;

    public EmojiFragmentPackageGridViewHolder(@NonNull View itemView, Context mContext, int displayUnit, EmojiFragmentStickerGridViewHolder.StickerClickListener mEmojiClickListener) {
        super(itemView);
        this.mContext = mContext;
        this.displayUnit = displayUnit;
        // itemView must come from the package item layout, whose generated binding provides the
        // image, title and creator views.
        mStickerPackageBinding = DataBindingUtil.bind(itemView);
        this.mEmojiClickListener = mEmojiClickListener;
    }


    @Override
    public void bind(Sticker mSticker) {
        try {
            // Serializes the whole sticker to JSON for the log on every bind; a serialization
            // failure only prints a stack trace, and binding continues.
            Log.e("XLOG", "LOADING URL "+new ObjectMapper().writeValueAsString(mSticker));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        Glide.with(mContext)
                .load(mSticker.getThumbnail())
                .into(mStickerPackageBinding.image);
        String mTitle = mSticker.getName();
        // Text longer than 15 characters keeps its first 14 characters plus "...", so a
        // 20-character name is shown as 17 characters. Both getName() and getCreator() must be
        // non-null here.
        if (mTitle.length() > 15){
            mTitle = mTitle.substring(0,14)+"...";
        }
        String mCreator = mSticker.getCreator();
        if (mCreator.length() > 15){
            mCreator = mCreator.substring(0,14)+"...";
        }
        mStickerPackageBinding.title.setText(mTitle);
        mStickerPackageBinding.creator.setText(mCreator);

        // A new listener replaces the old one on each bind, so a recycled holder reports the
        // sticker it currently shows.
        mStickerPackageBinding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEmojiClickListener != null){
                    mEmojiClickListener.onClick(mSticker);
                }
            }
        });
    }
}
