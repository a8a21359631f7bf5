/*
 * A RecyclerView adapter that keeps its own list of FileManager items and hands each one to a
 * FileManagerThumbnailViewHolder inflated from item_thumbnail_file_manager. The one listener given
 * to the adapter is passed to every holder, so clicks reach the adapter's owner through the three
 * Listener callbacks.
 */
package id.jalvevio.android.ui.chat.contact_info.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import id.jalvevio.android.R
import id.jalvevio.domain.models.media.FileManagerResponse.FileManager

class FileManagerThumbnailAdapter(private val listener: Listener) : RecyclerView.Adapter<FileManagerThumbnailViewHolder>() {

    private var media: ArrayList<FileManager> = arrayListOf()

    /**
     * Copies newData into the adapter's own list instead of keeping the caller's list, then
     * redraws every row; an empty list clears the grid.
     */
    fun updateData(newData: List<FileManager>) {
        media.clear()
        media.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileManagerThumbnailViewHolder {
        return FileManagerThumbnailViewHolder(DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_thumbnail_file_manager,
            parent, false), listener
        )
    }

    override fun getItemCount() = media.size

    override fun onBindViewHolder(holder: FileManagerThumbnailViewHolder, position: Int) {
        holder.bind(media[position])
    }

    /**
     * The holder picks the callback from the item's media_type.
     */
    interface Listener {
        fun onMediaClick(media: FileManager)
        fun onDocClick(media: FileManager)
        fun onLinkClick(media: FileManager)
    }
}
