/*
 * Builds the pages of a swipeable media viewer from a list of gallery items. Image items become
 * zoomable PhotoView pages loaded from their file path with Glide. Video items each get their own
 * ExoPlayer, prepared but paused at the start. The page View itself is the key returned by
 * instantiateItem, and destroyItem releases that page's player. updateData swaps the list, and
 * because getItemPosition returns POSITION_NONE, the pager rebuilds every page.
 */
package id.jalvevio.android.ui.media.mediapicker.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import id.jalvevio.android.R
import id.jalvevio.android.utils.asUri
import id.jalvevio.domain.models.media.MediaBucketItem

import java.io.File
import java.util.ArrayList

class GalleryItemsAdapter(private val context: Context): PagerAdapter() {

    /**
     * These fields hold only the views of the most recently built page; each instantiateItem call
     * of the matching kind overwrites them.
     */
    private lateinit var simpleExoPlayerView: PlayerView
    private lateinit var imageView: PhotoView

    private var mediaList: ArrayList<MediaBucketItem> = arrayListOf()

    /**
     * Replaces the list reference rather than copying it, then asks the pager to refresh its
     * pages.
     */
    fun updateData(newMedia: ArrayList<MediaBucketItem>) {
        mediaList = newMedia
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val view: View?

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // isImage is checked before isVideo, so an item flagged as both becomes an image page.
        if (mediaList[position].isImage) {
            view = layoutInflater.inflate(R.layout.media_viewer_image_item, container, false)
            imageView = view.findViewById(R.id.mBigImage)

            // Loads the file at filePath scaled to fit inside the view without cropping, showing
            // the placeholder while it loads.
            val builder = Glide.with(context)
                .load(File(mediaList[position].filePath))
                .centerInside()
                .placeholder(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.base_media_viewer_image_placeholder,
                        null
                    )
                )
                .listener(object: RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure, the placeholder drawable is set on imageView.
                        imageView.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                context.resources,
                                R.drawable.base_media_viewer_image_placeholder,
                                null
                            )
                        )

                        // Returning false lets Glide go on with its own failure handling for the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide set the loaded drawable on the target as
                        // usual.
                        return false
                    }
                })
                .into(imageView)
        } else if (mediaList[position].isVideo) {

            view = layoutInflater.inflate(R.layout.media_viewer_video_item, container, false)

            simpleExoPlayerView = view.findViewById(R.id.video_view)
            // Tags the player view with its position, for example "view3" for position 3.
            simpleExoPlayerView.tag = "view${position}"
            // Create a default TrackSelector
            val bandwidthMeter = DefaultBandwidthMeter()
            // Track choice adapts to the bandwidth measured by the meter.
            val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory(bandwidthMeter)
            val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
            // Create a default LoadControl
            val loadControl = DefaultLoadControl()
            // Create the player
            val player = ExoPlayerFactory.newSimpleInstance(context, trackSelector, loadControl)
            // The player lives only as long as this page, since destroyItem releases it.
            simpleExoPlayerView.player = player
            val url = File(mediaList[position].filePath).absolutePath.asUri()!!
            val mediaSource = buildMediaSource(url)
            // Both reset flags make playback state and position start fresh for this source.
            player.prepare(mediaSource, true, true)
            // Pages can be built before they are shown, so playback waits for an explicit start;
            // the seek moves to window 0 at 0 ms.
            player.playWhenReady = false
            player.seekTo(0, 0L)
        } else {
            view = null
        }

        container.addView(view)

        return view!!
    }

    /**
     * instantiateItem returns the page View itself, so identity is the match.
     */
    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view === o
    }

    override fun getCount(): Int = mediaList.size


    /**
     * Image pages have no video_view, so the lookup gives null and the view is only removed. Video
     * pages first release the player to free its resources, then detach it from the view.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (`object` as View?)?.findViewById<PlayerView>(R.id.video_view)?.let { playerView ->
            playerView.player?.release()
            playerView.player = null
        }
        container.removeView(`object` as View?)
    }

    private fun getUri(media: MediaBucketItem): Uri {
        return if (media.isVideo) Uri.withAppendedPath(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            media.id.toString() + ""
        ) else Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media.id.toString() + "")
    }

    private fun getType(media: MediaBucketItem): String {
        return if (media.isVideo) "video" else "image"
    }

    /**
     * Builds a progressive, non-adaptive source that reads the Uri through a default data source
     * factory, with a user agent built from the context and the given name.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        return ProgressiveMediaSource.Factory(
            DefaultDataSourceFactory(
                context, Util.getUserAgent(
                    context,
                    "JalveVio!"
                )
            )
        ).createMediaSource(uri)
    }

    /**
     * POSITION_NONE marks every page stale after notifyDataSetChanged, so all pages are destroyed
     * and rebuilt from the new list.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
