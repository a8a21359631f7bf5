/*
 * Binds one media file to a cell of a four-column picker grid. bind computes a square size from
 * the screen width and loads the file into it with Glide. It also passes the video flag to the
 * layout, along with the duration formatted as minutes and seconds. The video flag comes from the
 * caller, not from the item, so the adapter decides how the cell is shown.
 */
package id.jalvevio.android.ui.media.mediapicker.adapters.viewholder

import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.provider.MediaStore
import android.util.TypedValue
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import id.jalvevio.android.databinding.MediaGalleryItemItemsBinding
import id.jalvevio.android.ui.media.mediapicker.adapters.MediaAdapter
import id.jalvevio.domain.models.media.MediaBucketItem

import java.util.concurrent.TimeUnit

class MediaItemViewHolder(
    private val context: Context,
    val mBinding: MediaGalleryItemItemsBinding,
    private val listener: MediaAdapter.Listener
) : RecyclerView.ViewHolder(mBinding.root) {
    fun bind(mBitmap: MediaBucketItem, isVideo: Boolean, pos: Int) {
        val mImageUri: Uri = if (isVideo) {
            Uri.withAppendedPath(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                mBitmap.id.toString()
            )
        } else {
            Uri.withAppendedPath(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                mBitmap.id.toString()
            )
        }

        // This is a quarter of the display width after taking off four 4dp gaps. For example,
        // 1080px at density 3 gives 4dp = 12px, so (1080 - 48) / 4 = 258px.
        val size = ((screenWidth -
                4 * TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics
        )) / 4).toInt()
        mBinding.caGalleryItemIv.layoutParams =
            ConstraintLayout.LayoutParams(size, size)

        Glide.with(context)
            .load("file://${mBitmap.filePath}")
            .transition(DrawableTransitionOptions().crossFade())
            .apply(RequestOptions().centerCrop().dontAnimate().skipMemoryCache(true))
            .into(mBinding.caGalleryItemIv)

        mBinding.isVideo = isVideo

        // The duration is in milliseconds and is split into whole minutes plus the seconds left
        // over. For example, 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as
        // "02:05". Minutes are padded to two digits but never capped.
        mBinding.duration = String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(mBitmap.duration),
            TimeUnit.MILLISECONDS.toSeconds(mBitmap.duration) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(mBitmap.duration)
            )
        )
    }

    /**
     * Gives the default display's width in pixels and is read again on each bind.
     */
    private val screenWidth: Int
        get() {
            @Suppress("DEPRECATION")
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point()
            point.x = wm.defaultDisplay.width
            point.y = wm.defaultDisplay.height
            return point.x
        }
}
