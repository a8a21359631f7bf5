// Stands in for the kotlin-android-extensions accessors of layout activity_video_player (the synthetic plugin
// does not run with Kotlin 1.9): only the names the code uses.
package kotlinx.android.synthetic.main.activity_video_player

import android.app.Activity
import android.widget.VideoView
import id.jalvevio.android.R

val Activity.videoView: VideoView get() = findViewById<VideoView>(R.id.videoView)!!
