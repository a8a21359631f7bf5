/*
 * Positions a drawable with an explicit matrix, chosen by displayType and the view size. The
 * matrix is recomputed whenever the type, the layout or the bitmap changes.
 */
package id.jalvevio.android.ui.media.photo_editor.view.imagezoom

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Shows a bitmap through a matrix set by the display type. */
open class ImageViewTouchBase @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    enum class DisplayType { NONE, FIT_TO_SCREEN, FIT_IF_BIGGER }

    /**
     * Changing the type reapplies the matrix at once.
     */
    var displayType: DisplayType = DisplayType.FIT_TO_SCREEN
        set(value) {
            field = value
            updateMatrix()
        }

    init {
        // A matrix scale type is required, or the image view ignores the matrix set in
        // updateMatrix.
        scaleType = ScaleType.MATRIX
    }

    /** Maps bitmap pixels to view pixels. */
    val imageViewMatrix: Matrix
        get() = Matrix(imageMatrix)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after every layout, because the fit depends on the view's final size.
        updateMatrix()
    }

    protected fun updateMatrix() {
        val d = drawable ?: return
        // Before layout there is no size to fit into, so the matrix is left as it is.
        if (width == 0 || height == 0) return
        val m = Matrix()
        val src = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        val dst = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val fits = src.width() <= dst.width() && src.height() <= dst.height()
        when {
            // NONE, or FIT_IF_BIGGER with an image that already fits, keeps natural size centred:
            // a 400x300 image in a 1000x1000 view is offset by (300, 350).
            displayType == DisplayType.NONE || (displayType == DisplayType.FIT_IF_BIGGER && fits) ->
                m.setTranslate((dst.width() - src.width()) / 2, (dst.height() - src.height()) / 2)
            else -> m.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER)
        }
        imageMatrix = m
    }
}
