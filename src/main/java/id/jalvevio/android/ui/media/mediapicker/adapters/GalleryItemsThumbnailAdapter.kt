/*
 * Shows a list of MediaBucketItem thumbnails and keeps track of one highlighted position.
 * updateData replaces the whole list. A tap on a thumbnail reports it to the Listener, stores it
 * as the highlighted position and redraws every row. setLastClickPositionBySwipe moves the
 * highlight from outside without calling the Listener. Each bind picks the selected or plain
 * background by comparing its position with lastClickedPosition. The remove control only reports
 * the item to the Listener, so the caller must change the list itself and push it back through
 * updateData.
 */
package id.jalvevio.android.ui.media.mediapicker.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import id.jalvevio.android.R
import id.jalvevio.android.databinding.GalleryItemsThumbnailBinding
import id.jalvevio.android.ui.media.mediapicker.adapters.viewholder.GalleryItemsThumbnailViewHolder
import id.jalvevio.domain.models.media.MediaBucketItem
import kotlinx.android.synthetic.main.gallery_items_thumbnail.view.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class GalleryItemsThumbnailAdapter(private val mContext: Context, private val listener: Listener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemList = ArrayList<MediaBucketItem>()
    /**
     * -1 means no thumbnail is highlighted, because it matches no adapter position.
     */
    private var lastClickedPosition = -1
    interface Listener {
        fun onThumbnailClick(media: MediaBucketItem, pos: Int)
        fun onRemoveMedia(media: MediaBucketItem, pos: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.gallery_items_thumbnail, parent, false)
        return GalleryItemsThumbnailViewHolder((binding as GalleryItemsThumbnailBinding)!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as GalleryItemsThumbnailViewHolder
        val item = itemList[position]!!
        viewHolder.bind(mContext, item)

        // Click handlers are attached again on every bind, so a recycled holder reports the item
        // it shows now.
        holder.itemView.root.onClick {
            listener.onThumbnailClick(item, position)
            lastClickedPosition = position
            notifyDataSetChanged()
        }

        // Both branches set the background because holders are recycled; without the else branch,
        // a reused view could keep the selected look.
        if (lastClickedPosition == position) {
            holder.itemView.root.setBackgroundResource(R.drawable.bg_doc_preview_thumbnail_selected)
        } else {
            holder.itemView.root.setBackgroundResource(R.drawable.bg_doc_preview_thumbnail)
        }

        holder.itemView.remove_media.onClick {
            listener.onRemoveMedia(item, position)
        }

    }

    /**
     * Copies newData into the adapter's own list, so later changes to the caller's list are not
     * shown until updateData is called again.
     */
    fun updateData(newData: List<MediaBucketItem>) {
        this.itemList.clear()
        this.itemList.addAll(newData)
        notifyDataSetChanged()
    }

    fun setLastClickPositionBySwipe(pos:Int) {
        lastClickedPosition = pos
        notifyDataSetChanged()
    }

    override fun getItemCount() = itemList.size
}
