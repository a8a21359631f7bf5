/*
 * Keeps two stacks of earlier and later main bitmaps. switchMainBit runs on each new edit: it
 * pushes the outgoing bitmap and clears redo. Undo and redo move the current bitmap to the
 * opposite stack and restore the one they pop, calling changeMainBitmap with false, where a tool's
 * apply passes true. Each button is shown only while its stack has something in it.
 */
package id.jalvevio.android.ui.media.photo_editor.widget

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import id.jalvevio.android.R
import id.jalvevio.android.ui.media.photo_editor.EditImageActivity

/**
 * Undo and redo of the editor's main bitmap: switchMainBit records each replacement; the two
 * buttons it adds to the panel step back and forth.
 */
class RedoUndoController(private val activity: EditImageActivity, panel: RelativeLayout) {

    /**
     * The last entry is the most recent state. Bitmaps stay referenced here until onDestroy clears
     * both stacks.
     */
    private val undoStack = ArrayList<Bitmap>()
    private val redoStack = ArrayList<Bitmap>()
    private val undoBtn = ImageView(activity).apply { setImageResource(android.R.drawable.ic_menu_revert) }
    /**
     * Uses the same icon as undo, mirrored horizontally.
     */
    private val redoBtn = ImageView(activity).apply {
        setImageResource(android.R.drawable.ic_menu_revert)
        rotationY = 180f
    }

    init {
        val row = LinearLayout(activity)
        row.addView(undoBtn)
        row.addView(redoBtn)
        panel.addView(row)
        undoBtn.setOnClickListener { undo() }
        redoBtn.setOnClickListener { redo() }
        // Both stacks start empty, so both buttons start hidden.
        update()
    }

    fun switchMainBit(mainBitmap: Bitmap?, newBit: Bitmap) {
        // A null current bitmap is not recorded, so the first image loaded has nothing to undo to.
        if (mainBitmap != null) undoStack.add(mainBitmap)
        // A new edit makes the stored redo states invalid, so they are discarded.
        redoStack.clear()
        update()
    }

    fun undo() {
        // Trace from A, then B, then C, with C shown: undo pops B, moves C to redo and shows B;
        // redo pops C, pushes B back and shows C again.
        val previous = undoStack.removeLastOrNull() ?: return
        activity.mainBit?.let { redoStack.add(it) }
        activity.changeMainBitmap(previous, false)
        update()
    }

    fun redo() {
        val next = redoStack.removeLastOrNull() ?: return
        activity.mainBit?.let { undoStack.add(it) }
        activity.changeMainBitmap(next, false)
        update()
    }

    private fun update() {
        // INVISIBLE rather than GONE keeps the row's layout the same whichever buttons are
        // showing.
        undoBtn.visibility = if (undoStack.isEmpty()) View.INVISIBLE else View.VISIBLE
        redoBtn.visibility = if (redoStack.isEmpty()) View.INVISIBLE else View.VISIBLE
    }

    fun onDestroy() {
        undoStack.clear()
        redoStack.clear()
    }
}
