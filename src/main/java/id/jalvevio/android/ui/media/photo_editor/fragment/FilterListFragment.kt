/*
 * Runs the greyscale filter. onShow renders a greyscale copy of the main bitmap and shows it only
 * as a preview on the main image. applyFilterImage commits that preview through changeMainBitmap.
 * backToMain restores the unfiltered image when a preview was shown but not applied.
 */
package id.jalvevio.android.ui.media.photo_editor.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import id.jalvevio.android.R
import id.jalvevio.android.databinding.MediaFragmentEditImageFliterBinding
import id.jalvevio.android.ui.media.MediaFragment
import id.jalvevio.android.ui.media.photo_editor.EditImageActivity

/** Filter mode: shows the image in greyscale; apply keeps the filtered image. */
class FilterListFragment : MediaFragment<MediaFragmentEditImageFliterBinding>() {

    companion object {
        fun newInstance(): FilterListFragment = FilterListFragment()
    }

    private val act get() = requireActivity() as EditImageActivity
    /**
     * Holds the preview between onShow and apply or cancel; null means nothing is waiting to be
     * applied.
     */
    private var filtered: Bitmap? = null

    override fun getLayoutResId(): Int = R.layout.media_fragment_edit_image_fliter

    override fun onShow() {
        act.mode = EditImageActivity.MODE_FILTER
        act.bannerFlipper.showNext()
        // With no main bitmap, the mode and banner still change but no preview is made, so apply
        // only goes back.
        val source = act.mainBit ?: return
        val out = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        // A colour matrix with saturation 0 keeps each pixel's brightness and removes its colour.
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
        Canvas(out).drawBitmap(source, 0f, 0f, paint)
        filtered = out
        act.mainImage.setImageBitmap(out)
    }

    fun applyFilterImage() {
        val out = filtered
        // Cleared before backToMain runs, so backToMain does not put the old image back over the
        // one just applied.
        filtered = null
        if (out != null) act.changeMainBitmap(out, true)
        backToMain()
    }

    override fun backToMain() {
        // Only a preview that was left unapplied needs the original image restored.
        if (filtered != null) act.mainImage.setImageBitmap(act.mainBit)
        filtered = null
        act.mode = EditImageActivity.MODE_NONE
        act.bottomGallery.currentItem = 0
        act.bannerFlipper.showPrevious()
        act.toggleBottomSheet()
    }
}
