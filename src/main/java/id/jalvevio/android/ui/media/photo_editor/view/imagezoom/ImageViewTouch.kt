/*
 * Makes the main image handle touches only through a gesture detector, which passes flings to the
 * listener. Setting a bitmap recomputes the display matrix straight away.
 */
package id.jalvevio.android.ui.media.photo_editor.view.imagezoom

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

/** The editor's main image; reports flings to its listener. */
class ImageViewTouch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageViewTouchBase(context, attrs) {

    interface OnImageFlingListener {
        fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float)
    }

    private var flingListener: OnImageFlingListener? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // A fling can arrive without its start event, and then nothing is reported.
            if (e1 != null) flingListener?.onFling(e1, e2, velocityX, velocityY)
            return true
        }

        // Claiming the down event is what lets the detector see the rest of the gesture and
        // recognise a fling.
        override fun onDown(e: MotionEvent): Boolean = true
    })

    fun setFlingListener(listener: OnImageFlingListener?) {
        flingListener = listener
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        // Recomputes the matrix at once for the new bitmap instead of waiting for the next layout.
        updateMatrix()
    }

    /**
     * Replaces the base touch handling entirely, so the fling detector decides what is consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)
}
