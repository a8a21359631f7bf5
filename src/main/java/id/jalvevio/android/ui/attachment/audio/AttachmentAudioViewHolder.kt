/*
 * Binds one audio media item and its selection flag into a data-binding list row layout.
 */
package id.jalvevio.android.ui.attachment.audio

import androidx.recyclerview.widget.RecyclerView

import id.jalvevio.android.databinding.ItemAttachmentAudioBinding
import id.jalvevio.domain.models.media.MediaBucketItem

class AttachmentAudioViewHolder(private val mBinding: ItemAttachmentAudioBinding)
    : RecyclerView.ViewHolder(mBinding.root) {

    fun bind(mediaBucketItems: MediaBucketItem,
             listener: AttachmentAudioAdapter.Listener) {
        mBinding.item = mediaBucketItems
    }

    /**
     * Changes only the selected flag, so selection can change without binding the item again.
     */
    fun bind(selected: Boolean) {
        mBinding.selected = selected
    }

}
