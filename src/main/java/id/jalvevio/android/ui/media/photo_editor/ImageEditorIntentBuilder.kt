/*
 * Collects the photo editor's options as extras on one Intent made when the builder is created,
 * and build then adds the two paths and returns that same Intent. Each feature method and both
 * setters return the builder, so calls chain, and build should come last.
 */
package id.jalvevio.android.ui.media.photo_editor

import android.content.Context
import android.content.Intent

/**
 * Builds the intent that opens EditImageActivity on sourcePath, writing the edited image to
 * outputPath. The extra names are the ones EditImageActivity reads.
 */
class ImageEditorIntentBuilder(
    private val context: Context,
    private val sourcePath: String?,
    private val outputPath: String?
) {

    companion object {
        const val SOURCE_PATH = "source_path"
        const val OUTPUT_PATH = "output_path"
        const val FORCE_PORTRAIT = "force_portrait"
        const val SUPPORT_ACTION_BAR_VISIBILITY = "support_action_bar_visibility"
    }

    private val intent = Intent(context, EditImageActivity::class.java)

    /**
     * A requested feature is stored as true; a feature never requested is simply absent from the
     * extras.
     */
    private fun feature(name: String) = apply { intent.putExtra(name, true) }

    fun withAddText() = feature("add_text_feature")

    fun withPaintFeature() = feature("paint_feature")

    fun withFilterFeature() = feature("filter_feature")

    fun withRotateFeature() = feature("rotate_feature")

    fun withCropFeature() = feature("crop_feature")

    fun withBrightnessFeature() = feature("brightness_feature")

    fun withSaturationFeature() = feature("saturation_feature")

    fun withBeautyFeature() = feature("beauty_feature")

    fun forcePortrait(isForcePortrait: Boolean) = apply { intent.putExtra(FORCE_PORTRAIT, isForcePortrait) }

    fun setSupportActionBarVisibility(isVisible: Boolean) =
        apply { intent.putExtra(SUPPORT_ACTION_BAR_VISIBILITY, isVisible) }

    /**
     * Calling build twice returns the same Intent object, with the path extras put again.
     */
    fun build(): Intent {
        // A null or empty sourcePath throws a plain Exception; outputPath may be null and is put
        // as it is.
        if (sourcePath.isNullOrEmpty()) throw Exception("Source image path required")
        intent.putExtra(SOURCE_PATH, sourcePath)
        intent.putExtra(OUTPUT_PATH, outputPath)
        return intent
    }
}
