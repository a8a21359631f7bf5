/*
 * Holds one sticker grid cell and fills its single image view in one of two ways. The image comes
 * either from a sticker's remote image loaded by Glide, or from an emoji's own drawable.
 */
package id.jalvevio.android.ui.media.photo_editor.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.vanniktech.emoji.emoji.Emoji

import id.jalvevio.android.databinding.MediaStickerItemBinding
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker

class StickerItemViewHolder(private val mBinding: MediaStickerItemBinding): RecyclerView.ViewHolder(mBinding.root) {

    fun bind(sticker: Sticker) {
        // Glide loads the w300 image URL asynchronously into stickerItem.
        Glide.with(mBinding.root.context).load(sticker.images.w300.url).into(mBinding.stickerItem)
    }

    fun bindEmoji(emoji: Emoji) {
        mBinding.stickerItem.setImageDrawable(emoji.getDrawable(mBinding.root.context))
    }
}
