/*
 * Binds one square tile in the media grid. It sizes the image to a quarter of the screen width
 * minus 4dp and shows an mm:ss duration badge for video items. It then loads the thumbnail through
 * Glide with a spinning placeholder.
 */
package id.jalvevio.android.ui.media.file_manager.adapter.viewholder

import android.content.Context
import android.graphics.Point
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import id.jalvevio.android.databinding.ItemFileManagerMediaBinding
import id.jalvevio.domain.models.media.FileManagerResponse

class MediaViewHolder(private val context: Context, private val binding: ItemFileManagerMediaBinding) : RecyclerView.ViewHolder(binding.root){


    fun bind(data: FileManagerResponse.FileManager){
        // get the image size
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f, context.resources.displayMetrics)
        // For example, a 1080px-wide screen at density 2.75 gives px = 11, so 1080 / 4 = 270 and
        // 270 - 11 = 259px for each side.
        val screenWidth = getScreenWidth()/4f
        val mediaWidth = (screenWidth - px).toInt()
        binding.imgMedia.layoutParams = ConstraintLayout.LayoutParams(mediaWidth,mediaWidth)

        /* handle image thumbnail */
        val cpd = CircularProgressDrawable(context)
        cpd.strokeWidth = 5f
        cpd.centerRadius = 30f
        cpd.start()

        /* handle video duration */
        if (data.content_type.contains("video")){
            // For a video with no duration, the badge's visibility is not changed here.
            if (data.duration != null){
                // The duration is truncated to whole seconds. Minutes wrap at 60, so hours are not
                // shown: 3725.4 becomes 3725, which gives m = 2 and s = 5, shown as "02:05".
                val duration = (data.duration as Double).toInt()
                val s = duration % 60
                val m = (duration / 60) % 60
                binding.textVideoDuration.text = String.format("%02d:%02d", m, s)
                binding.videoDuration.visibility = View.VISIBLE
            }
        }else{
            // Items whose content_type does not contain "video" always have the duration badge
            // hidden.
            binding.videoDuration.visibility = View.GONE
        }

        // RESOURCE caches the decoded, transformed thumbnail on disk rather than the original
        // downloaded data.
        Glide.with(context)
            .load(data.thumbnail_url)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(cpd)
            .into(binding.imgMedia)
    }

    /**
     * Returns the default display's current width in pixels; the height is read into the Point but
     * not used.
     */
    private fun getScreenWidth(): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val point = Point().apply {
            x = display.width
            y = display.height
        }
        return point.x
    }

}
