/*
 * Previews a rotation by turning the view itself. Each click adds 90 degrees. getRotatedBitmap
 * produces the turned pixels only when asked.
 */
package id.jalvevio.android.ui.media.photo_editor.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Shows the image turned by the current angle; each tap turns it a further 90 degrees. */
class RotateImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var bitmap: Bitmap? = null

    var rotateAngle = 0
        private set

    init {
        setOnClickListener { rotateImage(90) }
    }

    fun addBit(bit: Bitmap?) {
        bitmap = bit
        reset()
    }

    fun rotateImage(degrees: Int) {
        // Keeps the angle in 0..359 for any sign of input: 270 + 90 gives 0, and 0 - 90 gives 270.
        rotateAngle = ((rotateAngle + degrees) % 360 + 360) % 360
        // Turns only the displayed view; the bitmap stays untouched until getRotatedBitmap.
        rotation = rotateAngle.toFloat()
    }

    fun reset() {
        rotateAngle = 0
        rotation = 0f
        // Shows the stored bitmap again after the view's rotation is cleared.
        setImageBitmap(bitmap)
    }

    /** The image turned by the current angle (the same bitmap when the angle is 0). */
    fun getRotatedBitmap(): Bitmap? {
        val bit = bitmap ?: return null
        if (rotateAngle == 0) return bit
        val m = Matrix().apply { postRotate(rotateAngle.toFloat()) }
        // Filtering is on, so the resampled pixels are smoothed. At 90 or 270 degrees the width
        // and height are swapped.
        return Bitmap.createBitmap(bit, 0, 0, bit.width, bit.height, m, true)
    }
}
