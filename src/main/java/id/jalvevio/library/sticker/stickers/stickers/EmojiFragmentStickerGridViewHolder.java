/*
 * Shows a single sticker cell: it loads the sticker's w300 image with Glide and hides the cell's
 * loading view once the request ends, whether it succeeds or fails. Taps on the image are reported
 * to a StickerClickListener. The listener interface declared here is also used by the package
 * holder and the adapters.
 */
package id.jalvevio.library.sticker.stickers.stickers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import id.jalvevio.library.sticker.databinding.EmojiBottomStickerSingleItemBinding;
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker;

public class EmojiFragmentStickerGridViewHolder<X extends Sticker> extends
        EmojiFragmentStickerViewHolder<Sticker> {
    private Context mContext;

    int displayUnit;
    private EmojiBottomStickerSingleItemBinding mStickerSingleItemBinding;
    private StickerClickListener mEmojiClickListener;


    public EmojiFragmentStickerGridViewHolder(View itemView,
                                              Context context, int displayUnit, StickerClickListener mEmojiClickListener) {
        super(itemView);
        this.mContext = context;
        this.displayUnit = displayUnit;
        mStickerSingleItemBinding = DataBindingUtil.bind(itemView);

        this.mEmojiClickListener = mEmojiClickListener;
    }


    @Override
    public void bind(Sticker mSticker) {
        // A null sticker, or one without images, returns before any image request or click
        // listener is set for this bind.
        if (mSticker == null) return;
        if (mSticker.getImages() == null) return;
        // Both request callbacks hide viewLoading and return false, so Glide still goes on to
        // deliver the image or handle the failure on the target.
        Glide.with(mContext)
                .load(mSticker.getImages().getW300().getUrl())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        mStickerSingleItemBinding.viewLoading.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mStickerSingleItemBinding.viewLoading.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(mStickerSingleItemBinding.image);
        // Set again on every bind so a recycled cell reports its current sticker. Taps do nothing
        // if the listener is null.
        mStickerSingleItemBinding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mEmojiClickListener!=null) {
                    mEmojiClickListener.onClick(mSticker);
                }
            }
        });



    }

    /**
     * Receives the Sticker whose image was tapped; both the single and the package holders call
     * it.
     */
    public interface StickerClickListener {
        void onClick(Sticker sticker);
    }


}
