/*
 * Shows a RecyclerView strip of thumbnails for the same audio or document items, picking the list
 * by mediaType. The adapter tracks one highlighted thumbnail in lastClickedPosition. A tap reports
 * the position to the Listener, moves the highlight and redraws every row.
 * setLastClickPositionBySwipe moves the highlight without calling the Listener, so outside code
 * can keep the strip in step. A remove tap is only reported: the item stays listed until new data
 * arrives through an update method.
 */
package id.jalvevio.android.ui.attachment.document.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.R
import id.jalvevio.android.databinding.DocummentPreviewThumbnailItemBinding
import id.jalvevio.android.ui.attachment.document.adapter.viewHolder.DocumentPreviewThumbnailViewHolder
import id.jalvevio.domain.models.attachment.ExternalDocument
import id.jalvevio.domain.models.media.MediaBucketItem
import org.jetbrains.anko.sdk27.coroutines.onClick

class DocumentPreviewThumbnailAdapter(
                                    private val mContext: Context,
                                    private val mediaType: String,
                                    private val listener: Listener
                                    ): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var itemList = ArrayList<ExternalDocument>()
    private var audioItemList = ArrayList<MediaBucketItem>()
    /**
     * -1 matches no row, so no thumbnail is highlighted until a tap or a swipe sets a position.
     */
    var lastClickedPosition: Int = -1

    override fun getItemCount(): Int = if (mediaType == "audio") audioItemList.size else itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(mContext)
        val binding: DocummentPreviewThumbnailItemBinding = DataBindingUtil.inflate(inflater,
                R.layout.documment_preview_thumbnail_item,
                parent,
                false)
        binding.type = mediaType
        return DocumentPreviewThumbnailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as DocumentPreviewThumbnailViewHolder
        if (mediaType == "audio"){
            // Audio rows are bound with the type string only, while document rows are bound with
            // their extension.
            vh.bind(mediaType!!)
        } else {
            vh.bindberkas(itemList[position].extension)
        }

        // The handler captures the position of this bind, reports it, then redraws all rows so the
        // old highlight is cleared and the new one drawn.
        vh.itemView.findViewById<ConstraintLayout>(R.id.root).onClick {
            listener.onThumbnailClick(position)
            lastClickedPosition = position
            notifyDataSetChanged()
        }

        // Both branches set a background on every bind because row views are recycled; without the
        // else, a reused view could keep the selected background.
        if (lastClickedPosition == position){
            vh.itemView.findViewById<ConstraintLayout>(R.id.constraintLayout).setBackgroundResource(R.drawable.bg_doc_preview_thumbnail_selected)
        } else {
            vh.itemView.findViewById<ConstraintLayout>(R.id.constraintLayout).setBackgroundResource(R.drawable.bg_doc_preview_thumbnail)
        }

        // Exactly one of the two item arguments is non-null, chosen by mediaType, and it is passed
        // together with its position.
        vh.itemView.findViewById<ImageView>(R.id.remove_media).onClick {
            if (mediaType == "audio"){
                listener.onRemoveMedia(null, audioItemList[position], position)
            } else {
                listener.onRemoveMedia(itemList[position], null, position)
            }

        }

    }

    /**
     * Copies the items into the adapter's own list, so later changes to newData do not reach the
     * adapter.
     */
    fun updateData(newData: List<ExternalDocument>){
        itemList.clear()
        itemList.addAll(newData)
        notifyDataSetChanged()
    }

    fun updateDataAudio(newData: List<MediaBucketItem>){
        audioItemList.clear()
        audioItemList.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * Callbacks for thumbnail taps and remove taps, both given the adapter position.
     */
    interface Listener {
        fun onThumbnailClick(pos: Int)
        fun onRemoveMedia(media: ExternalDocument?, audio: MediaBucketItem?, pos: Int)
    }

    /**
     * Moves the highlight and redraws without calling onThumbnailClick, so a swipe does not
     * trigger the tap callback.
     */
    fun setLastClickPositionBySwipe(pos: Int){
        this.lastClickedPosition = pos
        notifyDataSetChanged()
    }
}
