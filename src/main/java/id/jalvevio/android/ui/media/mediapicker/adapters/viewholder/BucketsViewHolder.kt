/*
 * Binds one media album to a grid cell in the picker. It gives the album to the data-binding
 * layout and sizes the thumbnail as a square from the screen width. It loads the album's image
 * with Glide and reports clicks to the adapter's listener. The screenWidth getter is read on every
 * bind, so the cell size follows the current display width.
 */
package id.jalvevio.android.ui.media.mediapicker.adapters.viewholder

import android.content.Context
import android.graphics.Point
import android.util.TypedValue
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import id.jalvevio.android.databinding.GalleryAlbumItemBinding
import id.jalvevio.android.ui.media.mediapicker.adapters.BucketsAdapter
import id.jalvevio.domain.models.media.MediaBucket

import org.jetbrains.anko.sdk27.coroutines.onClick

class BucketsViewHolder(
    val mBinding: GalleryAlbumItemBinding,
    val listener: BucketsAdapter.Listener
) :
    RecyclerView.ViewHolder(mBinding.root) {
    fun bind(album: MediaBucket, pos: Int) {
        mBinding.album = album

        // This is half the display width after taking off four 2dp gaps. For example, a 1080px
        // screen at density 3 gives 2dp = 6px, so (1080 - 24) / 2 = 528px per side.
        val mWidth = (screenWidth -
                4 * TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 2f, mBinding.root.context.resources.displayMetrics
        )) / 2
        mBinding.imgThumbnail.layoutParams = RelativeLayout.LayoutParams(
            mWidth.toInt(),
            mWidth.toInt()
        )
        // The path is turned into a file URI and center-cropped to the square view.
        // skipMemoryCache keeps these decoded thumbnails out of Glide's memory cache.
        Glide.with(mBinding.root.context)
            .load("file://${album.bitmapPath}")
            .transition(DrawableTransitionOptions().crossFade())
            .apply(RequestOptions().centerCrop().dontAnimate().skipMemoryCache(true))
            .into(mBinding.imgThumbnail)
        // Each bind replaces the click listener, so a recycled holder reports the album and
        // position it was last bound to.
        mBinding.root.onClick {
            listener.onClick(album = album, pos = pos)
        }
    }


    /**
     * Gives the default display's width in pixels through the deprecated WindowManager display
     * API. The height is read but not returned.
     */
    private val screenWidth: Int
        get() {
            @Suppress("DEPRECATION")
            val wm = mBinding.root.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point()
            point.x = wm.defaultDisplay.width
            point.y = wm.defaultDisplay.height
            return point.x
        }
}
