/*
 * Runs the rotate tool. It hides the main image, loads the main bitmap into the rotate panel and
 * lets the user turn it by taps. On apply it commits the turned bitmap, then restores the normal
 * view.
 */
package id.jalvevio.android.ui.media.photo_editor.fragment

import android.view.View
import id.jalvevio.android.R
import id.jalvevio.android.databinding.MediaFragmentEditImageRotateBinding
import id.jalvevio.android.ui.media.MediaFragment
import id.jalvevio.android.ui.media.photo_editor.EditImageActivity

/** Rotate mode: the rotate panel shows the image, each tap turns it 90 degrees, apply keeps it. */
class RotateFragment : MediaFragment<MediaFragmentEditImageRotateBinding>() {

    companion object {
        fun newInstance(): RotateFragment = RotateFragment()
    }

    private val act get() = requireActivity() as EditImageActivity

    override fun getLayoutResId(): Int = R.layout.media_fragment_edit_image_rotate

    override fun onShow() {
        act.mode = EditImageActivity.MODE_ROTATE
        act.mainImage.visibility = View.GONE
        // addBit also resets the panel's angle to 0, so every visit starts unrotated.
        act.rotatePanel.addBit(act.mainBit)
        act.rotatePanel.visibility = View.VISIBLE
        act.bannerFlipper.showNext()
    }

    fun applyRotateImage() {
        val rotated = act.rotatePanel.getRotatedBitmap()
        // At angle 0 the panel returns the same bitmap, so nothing is committed when the image was
        // never turned.
        if (rotated != null && act.rotatePanel.rotateAngle != 0) act.changeMainBitmap(rotated, true)
        backToMain()
    }

    override fun backToMain() {
        act.mode = EditImageActivity.MODE_NONE
        act.bottomGallery.currentItem = 0
        // Done before the panel is hidden, so its angle and rotation never carry over to the next
        // visit.
        act.rotatePanel.reset()
        act.rotatePanel.visibility = View.GONE
        act.mainImage.visibility = View.VISIBLE
        act.bannerFlipper.showPrevious()
        act.toggleBottomSheet()
    }
}
