/*
 * Runs the text tool. onShow creates or reuses one EditText inside the activity's zoom layout and
 * colours it with the activity's selected colour. applyTextImage draws that text onto a copy of
 * the main bitmap and hands the copy back through changeMainBitmap. Every exit goes through
 * backToMain, which undoes the mode, banner and pager changes that onShow made. The activity calls
 * onMainBitmapChange to clear any text left in the input.
 */
package id.jalvevio.android.ui.media.photo_editor.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import id.jalvevio.android.R
import id.jalvevio.android.databinding.MediaFragmentEditImageAddTextBinding
import id.jalvevio.android.ui.media.MediaFragment
import id.jalvevio.android.ui.media.photo_editor.EditImageActivity
import id.jalvevio.android.ui.media.photo_editor.interfaces.OnMainBitmapChangeListener

/**
 * Text mode: an input over the image takes the text, in the colour chosen on the colour row;
 * apply writes it in the middle of the image.
 */
class AddTextFragment : MediaFragment<MediaFragmentEditImageAddTextBinding>(), OnMainBitmapChangeListener {

    companion object {
        fun newInstance(): AddTextFragment = AddTextFragment()
    }

    private val act get() = requireActivity() as EditImageActivity
    /**
     * Built on the first onShow and kept for later ones, so only one input is ever added to the
     * zoom layout.
     */
    var input: EditText? = null
        private set

    override fun getLayoutResId(): Int = R.layout.media_fragment_edit_image_add_text

    override fun onShow() {
        act.mode = EditImageActivity.MODE_TEXT
        // Must pair with the showPrevious in backToMain, or the banner ends up on the wrong child.
        act.bannerFlipper.showNext()
        val edit = input ?: EditText(act).also {
            input = it
            act.zoomLayout.addView(it)
        }
        // Clears text left over from an earlier use, because the same input is reused.
        edit.setText("")
        edit.visibility = View.VISIBLE
        updateTextColor()
        edit.requestFocus()
    }

    fun updateTextColor() {
        input?.setTextColor(act.selectedColor)
    }

    fun hideInput() {
        // Returns early before the first onShow, when no input exists yet.
        val edit = input ?: return
        (act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(edit.windowToken, 0)
    }

    override fun onMainBitmapChange() {
        input?.setText("")
    }

    fun applyTextImage() {
        // A missing input or missing text becomes an empty string, which the blank check below
        // rejects without drawing.
        val text = input?.text?.toString().orEmpty()
        val main = act.mainBit
        if (text.isNotBlank() && main != null) {
            // Draws on a mutable ARGB_8888 copy, because a Canvas needs a mutable bitmap and the
            // current main bitmap stays as it was.
            val result = main.copy(Bitmap.Config.ARGB_8888, true)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = act.selectedColor
                // Text height scales with the image: a 1080-pixel-wide image gets 108-pixel text.
                textSize = result.width / 10f
                textAlign = Paint.Align.CENTER
            }
            // With CENTER alignment the x value is the middle of the text line, but y is its
            // baseline, so the text sits just above the vertical middle.
            Canvas(result).drawText(text, result.width / 2f, result.height / 2f, paint)
            act.changeMainBitmap(result, true)
        }
        backToMain()
    }

    override fun backToMain() {
        // Hides the keyboard while the input is still visible and attached to its window.
        hideInput()
        input?.visibility = View.GONE
        act.colorPicker.visibility = View.GONE
        act.mode = EditImageActivity.MODE_NONE
        act.bottomGallery.currentItem = 0
        act.bannerFlipper.showPrevious()
        act.toggleBottomSheet()
    }
}
