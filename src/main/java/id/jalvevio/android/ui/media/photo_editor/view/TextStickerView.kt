/*
 * Puts the image holder at index 0, centred in the layout. Views added later stack above it, and
 * removeAllViews removes all of them except the holder.
 */
package id.jalvevio.android.ui.media.photo_editor.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout

/**
 * The text and emoji panel: the image centred in bitmapHolderImageView with the text views added
 * above it.
 */
class TextStickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    val bitmapHolderImageView: ImageView = ImageView(context).apply {
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    init {
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.addRule(CENTER_IN_PARENT, TRUE)
        // Uses super.addView with index 0, so the holder sits below every view added later.
        super.addView(bitmapHolderImageView, 0, params)
    }

    fun updateImageBitmap(bitmap: Bitmap?) {
        bitmapHolderImageView.setImageBitmap(bitmap)
    }

    /** Removes the added text views; the image holder stays. */
    override fun removeAllViews() {
        // Goes from the last index down, so removing a child does not shift the children still to
        // be visited.
        for (i in childCount - 1 downTo 0) {
            if (getChildAt(i) !== bitmapHolderImageView) removeViewAt(i)
        }
    }
}
