/*
 * Runs the crop tool. It swaps the main image for the crop panel loaded with the main bitmap. On
 * apply it commits the panel's cropped image, then brings the main image back.
 */
package id.jalvevio.android.ui.media.photo_editor.fragment.crop

import android.view.View
import id.jalvevio.android.R
import id.jalvevio.android.databinding.MediaFragmentEditImageCropBinding
import id.jalvevio.android.ui.media.MediaFragment
import id.jalvevio.android.ui.media.photo_editor.EditImageActivity

/** Crop mode: the crop panel shows the image; apply keeps the cropped part. */
class CropFragment : MediaFragment<MediaFragmentEditImageCropBinding>() {

    companion object {
        fun newInstance(): CropFragment = CropFragment()
    }

    private val act get() = requireActivity() as EditImageActivity

    override fun getLayoutResId(): Int = R.layout.media_fragment_edit_image_crop

    override fun onShow() {
        act.mode = EditImageActivity.MODE_CROP
        act.mainImage.visibility = View.GONE
        act.cropPanel.setImageBitmap(act.mainBit)
        act.cropPanel.visibility = View.VISIBLE
        act.bannerFlipper.showNext()
    }

    fun applyCropImage() {
        val cropped = act.cropPanel.croppedImage
        // A reference compare: a result that is the very same bitmap as the current main one is
        // not committed.
        if (cropped != null && cropped != act.mainBit) act.changeMainBitmap(cropped, true)
        backToMain()
    }

    override fun backToMain() {
        act.mode = EditImageActivity.MODE_NONE
        act.bottomGallery.currentItem = 0
        // Hides the crop panel before the main image is shown again, so the two are never visible
        // together.
        act.cropPanel.visibility = View.GONE
        act.mainImage.visibility = View.VISIBLE
        act.bannerFlipper.showPrevious()
        act.toggleBottomSheet()
    }
}
