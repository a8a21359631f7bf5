/*
 * Holds a title row in the picker list; bind sets the given text as the layout's title.
 */
package id.jalvevio.android.ui.media.mediapicker.adapters.viewholder

import androidx.recyclerview.widget.RecyclerView

import id.jalvevio.android.databinding.MediaGalleryItemTitleBinding

class MediaTitleViewHolder(val mBinding: MediaGalleryItemTitleBinding) : RecyclerView.ViewHolder(mBinding.root) {
    fun bind(title: String) {
        mBinding.title = title
    }
}
