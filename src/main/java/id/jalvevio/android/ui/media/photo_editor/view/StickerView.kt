/*
 * Keeps the placed sticker bitmaps in insertion order and draws each one through its matrix.
 */
package id.jalvevio.android.ui.media.photo_editor.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import java.util.LinkedHashMap

/**
 * Holds the stickers placed on the image, each a bitmap with its matrix in view coordinates.
 * A new sticker is placed centred in the view.
 */
class StickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    class StickerItem(val bitmap: Bitmap, val matrix: Matrix)

    /**
     * Insertion order means later stickers are drawn over earlier ones.
     */
    val bank: LinkedHashMap<Int, StickerItem> = LinkedHashMap()
    /**
     * Never reset, clear included, so an id is never used twice.
     */
    private var nextId = 1

    fun addBitImage(bitmap: Bitmap) {
        val matrix = Matrix()
        // Centres by offset: a 200x100 sticker in a 1000x800 view is placed at (400, 350).
        matrix.setTranslate((width - bitmap.width) / 2f, (height - bitmap.height) / 2f)
        bank[nextId++] = StickerItem(bitmap, matrix)
        invalidate()
    }

    fun clear() {
        bank.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (item in bank.values) canvas.drawBitmap(item.bitmap, item.matrix, null)
    }
}
