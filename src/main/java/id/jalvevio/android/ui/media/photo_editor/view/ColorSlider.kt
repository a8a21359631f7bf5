/*
 * Draws a strip of nine equal colour cells. A touch or drag picks the cell under the finger,
 * stores its colour and tells the listener. Selection is reported on every down and move event,
 * even when the colour has not changed.
 */
package id.jalvevio.android.ui.media.photo_editor.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** A row of colour swatches; touching one reports its colour. */
class ColorSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface OnColorChangedListener {
        fun OnColorChanged(color: Int)
    }

    val colors = intArrayOf(
        Color.BLACK, Color.WHITE, Color.RED, Color.rgb(255, 152, 0), Color.YELLOW,
        Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA
    )

    /**
     * Written only by selectColor, so it always holds one of the nine colours.
     */
    var selectedColor = Color.BLACK
        private set

    private var listener: OnColorChangedListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setOnColorChangedListener(listener: OnColorChangedListener) {
        this.listener = listener
    }

    fun selectColor(index: Int) {
        // An out-of-range index is clamped to the first or last cell, so a drag past either edge
        // keeps the end colour.
        selectedColor = colors[index.coerceIn(0, colors.size - 1)]
        listener?.OnColorChanged(selectedColor)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Before the first layout there is no width to divide into cells.
        if (width == 0) return
        val w = width.toFloat() / colors.size
        colors.forEachIndexed { i, c ->
            paint.color = c
            canvas.drawRect(i * w, 0f, (i + 1) * w, height.toFloat(), paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width > 0 && (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE)) {
            // Maps x to a cell: on a 900-pixel strip, x = 450 gives 4.5, which becomes index 4,
            // yellow.
            selectColor((event.x / width * colors.size).toInt())
        }
        // Consumes every event so this view keeps receiving the rest of the gesture.
        return true
    }
}
