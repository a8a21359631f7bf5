/*
 * Builds the ViewPager pages of a media viewer from a list of file entries. Each page is either an
 * image page, loaded by Glide into a zoomable PhotoView, or a video page with its own ExoPlayer,
 * chosen by the entry's content_type. instantiateItem adds the inflated view to the container and
 * returns that same view as the page key, which isViewFromObject relies on. Each video player
 * lives until destroyItem releases it, just before the page is removed.
 */
package id.jalvevio.android.ui.media.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.peldavik.sdk.chat.core.PeldavikCore

import id.jalvevio.domain.models.media.FileManagerResponse

import java.util.ArrayList

class MediaViewerPagerAdapter(private val context: Context,
                              private val mediaList: ArrayList<FileManagerResponse.FileManager>): PagerAdapter() {
    /**
     * Each image page that instantiateItem builds overwrites this, so it refers to the latest such
     * page rather than holding one per position.
     */
    private lateinit var imageView: PhotoView
    /**
     * Overwritten by each video page built, in the same way as imageView.
     */
    private lateinit var simpleExoPlayerView: PlayerView

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        var view: View? = null
        // The match ignores case, so "IMAGE/PNG" counts, and it is tested first, so a type
        // containing both "image" and "video" is shown as an image.
        if (mediaList[position].content_type.contains("image", true)) {
            view = inflater.inflate(id.jalvevio.android.R.layout.media_viewer_image_item, container, false)

            imageView = view.findViewById(id.jalvevio.android.R.id.mBigImage)

            Glide.with(context).load(mediaList[position].public_url)
                    .centerInside()
                    .placeholder(ResourcesCompat.getDrawable(context.resources, id.jalvevio.android.R.drawable.base_media_viewer_image_placeholder, null))
                    .listener(object : RequestListener<Drawable> {
                        // Puts the placeholder back on failure; returning false still lets Glide
                        // go on with its normal failure handling.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            imageView.setImageDrawable(ResourcesCompat.getDrawable(context.resources, id.jalvevio.android.R.drawable.base_media_viewer_image_placeholder, null))
                            return false
                        }

                        // Returning false lets Glide set the loaded drawable on the target itself.
                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            return false
                        }
                    })
                    .into(imageView)
        } else if (mediaList[position].content_type.contains("video", true)) {
            view = inflater.inflate(id.jalvevio.android.R.layout.media_viewer_video_item, container, false)

            simpleExoPlayerView = view.findViewById(id.jalvevio.android.R.id.video_view)
            // The tag carries the page position, so position 3 gives "view3".
            simpleExoPlayerView.tag = "view$position"

            // Every video page builds its own bandwidth meter, adaptive track selector, load
            // control and player, so pages share no player state.
            val bandwidthMeter: BandwidthMeter = DefaultBandwidthMeter()
            val videoTrackSelectionFactory: TrackSelection.Factory = AdaptiveTrackSelection.Factory(bandwidthMeter)
            val trackSelector: TrackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
            val loadControl: LoadControl = DefaultLoadControl()
            val player = ExoPlayerFactory.newSimpleInstance(context, trackSelector, loadControl)

            val videoSource: MediaSource

            // A stored local copy is preferred over the remote public_url when the data store has
            // one for this id.
            val localPath = PeldavikCore.getDataStore().getLocalPath(mediaList[position].id)
            val uri = if (localPath != null) Uri.parse(localPath.toString()) else Uri.parse(mediaList[position].public_url)
            // A locally stored copy is read through the default data source, otherwise it is streamed over HTTP
            if (localPath != null) {
                val dataSourceFactory: com.google.android.exoplayer2.upstream.DataSource.Factory = DefaultDataSourceFactory(context, Util.getUserAgent(context, "JalveVio!"))
                videoSource = ExtractorMediaSource.Factory(dataSourceFactory).setExtractorsFactory(DefaultExtractorsFactory()).createMediaSource(uri)
            } else {
                val dataSourceFactory = DefaultHttpDataSourceFactory("JalveVio!")
                videoSource = ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            }

            simpleExoPlayerView.player = player
            // Both flags reset position and state, so the player starts clean from this source.
            player.prepare(videoSource, true,true)
            // Prepared but paused, so pages built off screen do not start playing on their own.
            player.playWhenReady = false

            // Moves to window 0 at 0 ms, the very start of the video.
            player.seekTo(0, 0L)
        }

        container.addView(view)

        return view!!
    }

    override fun getCount(): Int {
        return mediaList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Holds by identity because instantiateItem returns the page view itself as the key.
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Image pages have no video_view, so this lookup gives null and the safe calls skip them;
        // video pages release the player before the view drops its reference.
        val playerView = (`object` as View).findViewById<PlayerView>(id.jalvevio.android.R.id.video_view)
        playerView?.player?.release()
        playerView?.player = null
        container.removeView(`object`)
    }
}
