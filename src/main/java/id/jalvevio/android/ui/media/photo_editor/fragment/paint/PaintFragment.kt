/*
 * Runs the free-hand paint tool. onShow colours the brush and shows the paint view over the main
 * image. savePaintImage maps the stroke layer back into image pixels and merges it into a copy of
 * the main bitmap. backToMain clears the strokes so the next session starts blank.
 */
package id.jalvevio.android.ui.media.photo_editor.fragment.paint

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.view.View
import id.jalvevio.android.R
import id.jalvevio.android.databinding.MediaFragmentEditPaintBinding
import id.jalvevio.android.ui.media.MediaFragment
import id.jalvevio.android.ui.media.photo_editor.EditImageActivity

/** Paint mode: strokes drawn on the paint view are merged into the image on apply. */
class PaintFragment : MediaFragment<MediaFragmentEditPaintBinding>() {

    companion object {
        fun newInstance(): PaintFragment = PaintFragment()
    }

    private val act get() = requireActivity() as EditImageActivity

    override fun getLayoutResId(): Int = R.layout.media_fragment_edit_paint

    override fun onShow() {
        act.mode = EditImageActivity.MODE_PAINT
        // Applies the colour chosen while another tool was open, since the paint view keeps its
        // own paint colour.
        updateBrushColor()
        act.paintView?.visibility = View.VISIBLE
        act.btnSettings.visibility = View.VISIBLE
        act.bannerFlipper.showNext()
    }

    /** Shows or hides the colour row. */
    fun showConfig() {
        act.colorPicker.visibility =
            if (act.colorPicker.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    fun updateBrushColor() {
        act.paintView?.setColor(act.selectedColor)
    }

    fun savePaintImage() {
        val main = act.mainBit
        val strokes = act.paintView?.paintBit
        if (main != null && strokes != null) {
            // Strokes are merged into a mutable copy, because a Canvas cannot draw into an
            // immutable bitmap.
            val result = main.copy(Bitmap.Config.ARGB_8888, true)
            val inverse = Matrix()
            // The strokes are in view pixels. The inverse of the display matrix maps them to image
            // pixels: with scale 0.5 and offset (0, 100), view point (200, 300) lands on (400,
            // 400) in the image.
            act.mainImage.imageViewMatrix.invert(inverse)
            Canvas(result).drawBitmap(strokes, inverse, null)
            act.changeMainBitmap(result, true)
        }
        backToMain()
    }

    override fun backToMain() {
        // Erasing the stroke layer here drops strokes made during a visit that was cancelled.
        act.paintView?.reset()
        act.paintView?.visibility = View.GONE
        act.colorPicker.visibility = View.GONE
        act.mode = EditImageActivity.MODE_NONE
        act.bottomGallery.currentItem = 0
        act.bannerFlipper.showPrevious()
        act.toggleBottomSheet()
    }
}
