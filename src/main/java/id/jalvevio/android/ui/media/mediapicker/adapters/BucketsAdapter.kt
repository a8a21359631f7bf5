/*
 * Shows a list of media buckets in a RecyclerView, one data-bound album row per bucket, and hands
 * the Listener to every row so that taps reach the caller.
 */
package id.jalvevio.android.ui.media.mediapicker.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import id.jalvevio.android.R
import id.jalvevio.android.databinding.GalleryAlbumItemBinding
import id.jalvevio.android.ui.media.mediapicker.adapters.viewholder.BucketsViewHolder
import id.jalvevio.domain.models.media.MediaBucket

import java.util.ArrayList

/**
 * The list is used as given, so any change to it must be followed by a notify call before the rows
 * update.
 */
class BucketsAdapter(private val mediaAlbums: ArrayList<MediaBucket>,
                     private val context: Context,
                     private val listener: Listener):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    init {
        // Stable ids come from each bucket's id, so ids must differ between buckets for
        // RecyclerView to match rows across updates.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every holder gets the same listener, and bind later receives the bucket together with
        // its adapter position.
        return BucketsViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.gallery_album_item,
                parent,
                false
            ) as GalleryAlbumItemBinding,
            listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BucketsViewHolder).bind(mediaAlbums[position], position)
    }

    override fun getItemCount(): Int = mediaAlbums.size

    override fun getItemId(position: Int) = mediaAlbums[position].id

    /**
     * Callback for a tapped album, given the bucket and its position in the list.
     */
    interface Listener {
        fun onClick(album: MediaBucket, pos: Int)
    }

}
