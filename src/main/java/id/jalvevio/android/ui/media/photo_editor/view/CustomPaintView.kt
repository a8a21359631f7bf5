/*
 * Collects finger strokes. The stroke in progress lives in a Path and is drawn live. On finger up
 * it is burned into paintBit, a view-sized bitmap, and the path is emptied. paintBit is what
 * PaintFragment merges into the image.
 */
package id.jalvevio.android.ui.media.photo_editor.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** Free-hand drawing over the image; the strokes are kept in paintBit. */
class CustomPaintView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = 12f
        color = Color.BLACK
    }
    private val path = Path()
    var paintBit: Bitmap? = null
        private set
    /**
     * Draws into paintBit. Both are created together, on the first size change with a non-zero
     * size.
     */
    private var paintCanvas: Canvas? = null

    fun setColor(color: Int) {
        paint.color = color
    }

    fun setWidth(width: Float) {
        paint.strokeWidth = width
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The layer is made only once, so a later size change keeps the existing strokes and their
        // size.
        if (w > 0 && h > 0 && paintBit == null) {
            paintBit = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { paintCanvas = Canvas(it) }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Committed strokes go first and the live path on top, so a stroke in progress shows over
        // the earlier ones.
        paintBit?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Only here does a stroke become part of paintBit. Strokes take the brush colour
                // and width that hold at the moment the finger lifts.
                paintCanvas?.drawPath(path, paint)
                path.reset()
            }
        }
        invalidate()
        return true
    }

    fun reset() {
        // Clears to transparent rather than dropping the bitmap, so the layer keeps its size.
        paintBit?.eraseColor(Color.TRANSPARENT)
        path.reset()
        invalidate()
    }
}
