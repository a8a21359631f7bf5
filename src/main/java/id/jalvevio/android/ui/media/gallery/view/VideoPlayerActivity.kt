/*
 * Plays one video in a VideoView, taking its source from the launching intent's extras and adding
 * playback controls only once the media is prepared.
 */
package id.jalvevio.android.ui.media.gallery.view

import android.app.Activity
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.MediaController

import id.jalvevio.android.R
import kotlinx.android.synthetic.main.activity_video_player.*

class VideoPlayerActivity: Activity() {

    // Set only when the source came from the "uri" extra.
    private var uri: Uri? = null

    private var fromUrl = false
    private var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)

        val bundle = intent.extras
        if (bundle != null) {
            // "fromUrl" picks which extra names the source: true reads the "url" string, while
            // false, also the default, reads "uri". With no extras at all, no source is set and
            // nothing is loaded.
            fromUrl = bundle.getBoolean("fromUrl", false)
            if (fromUrl) {
                url = bundle.getString("url")
                videoView.setVideoURI(Uri.parse(url))
            } else {
                uri = Uri.parse(bundle.getString("uri"))
                videoView.setVideoURI(uri)
            }
        }

        // Runs once the media is ready: it hides the loading layout, attaches a MediaController
        // anchored to the video view, then starts playback.
        videoView.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mp: MediaPlayer?) {
                findViewById<LinearLayout>(R.id.videoProgress).visibility = View.GONE
                videoView.requestFocus()
                val mediaController = MediaController(this@VideoPlayerActivity)
                mediaController.setAnchorView(videoView)
                videoView.setMediaController(mediaController)
                videoView.start()
            }
        })
    }
}
