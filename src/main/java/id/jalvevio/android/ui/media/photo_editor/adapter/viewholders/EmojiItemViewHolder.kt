/*
 * Holds one emoji row and shows the given emoji string as the text of its emojiItem view.
 */
package id.jalvevio.android.ui.media.photo_editor.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView

import id.jalvevio.android.databinding.MediaEmojiItemBinding

class EmojiItemViewHolder(private val mBinding: MediaEmojiItemBinding): RecyclerView.ViewHolder(mBinding.root) {

    fun bindEmoji(emoji: String) {
        mBinding.emojiItem.text = emoji
    }
}
