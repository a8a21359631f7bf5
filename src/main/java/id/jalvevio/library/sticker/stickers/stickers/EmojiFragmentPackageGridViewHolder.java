/*
 * Shows one sticker-package cell in the sticker grid. It loads the package thumbnail with Glide,
 * shows a shortened title and creator, and passes the package's Sticker to the shared
 * StickerClickListener when the image is tapped.
 */
package id.jalvevio.library.sticker.stickers.stickers;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;

import id.jalvevio.library.sticker.databinding.EmojiBottomStickerPackageItemBinding;
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker;

public class EmojiFragmentPackageGridViewHolder<X extends Sticker> extends
    EmojiFragmentStickerViewHolder<Sticker> {
    private Context mContext;

    int displayUnit;
    private EmojiBottomStickerPackageItemBinding mStickerPackageBinding;
    private EmojiFragmentStickerGridViewHolder.StickerClickListener mEmojiClickListener;

    public EmojiFragmentPackageGridViewHolder(View itemView,
        Context context, int displayUnit, EmojiFragmentStickerGridViewHolder.StickerClickListener mEmojiClickListener) {
        super(itemView);
        this.mContext = context;
        this.displayUnit = displayUnit;
        // The binding is taken from the already inflated view, so itemView must come from the
        // package item layout for the image, title and creator fields to exist.
        mStickerPackageBinding = DataBindingUtil.bind(itemView);

        this.mEmojiClickListener = mEmojiClickListener;
    }


    @Override
    public void bind(Sticker mSticker) {
        Glide.with(mContext)
            .load(mSticker.getThumbnail())
            .into(mStickerPackageBinding.image);

        String stickerName = mSticker.getName();
        String stickerCreator = mSticker.getCreator();


        // A name longer than 15 characters keeps its first 14 and gains "...". A 20-character name
        // shows as 14 characters plus the dots, while a 15-character name is shown unchanged.
        String nameWithEllipsizeEnd = stickerName.length()>15?stickerName.substring(0,14)+"...":stickerName;
        // The creator is cut at its end by the same 15/14 rule as the name.
        String nameWithEllipsizeStart = stickerCreator.length()>15?stickerCreator.substring(0,14)+"...":stickerCreator;

        mStickerPackageBinding.title.setText(nameWithEllipsizeEnd);
        mStickerPackageBinding.creator.setText(nameWithEllipsizeStart);


        // The listener is set again on every bind, so a recycled cell reports the sticker it shows
        // now. If the listener is null, taps do nothing.
        mStickerPackageBinding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mEmojiClickListener!=null) {
                    mEmojiClickListener.onClick(mSticker);
                }
            }
        });




    }


}
