/*
 * Shows an image in a crop view and returns the cropped result to whichever screen launched it.
 * onCreate reads the title, source URI, shape and aspect ratio from the launching intent,
 * configures the view and starts loading the image. Tapping the apply button starts an
 * asynchronous crop, and the library reports back through onCropImageComplete, which hands off to
 * handleCropResult. On success the activity returns RESULT_OK with either a "URI" extra or the
 * "file_path" of a JPEG written to the cache directory, then finishes. On failure it logs, shows a
 * toast and stays open.
 */
package id.jalvevio.android.ui.media.gallery.cropper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.theartofdev.edmodo.cropper.CropImageView

import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityImageCropBinding

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.UUID

import kotlinx.android.synthetic.main.activity_image_crop.*

import org.jetbrains.anko.sdk27.coroutines.onClick

class ImageCropActivity : JalveVioActivity<ActivityImageCropBinding>(),
    CropImageView.OnSetImageUriCompleteListener,
    CropImageView.OnCropImageCompleteListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val intent = this@ImageCropActivity.intent
        val title: String? = intent.getStringExtra("title")
        // The "file" extra is expected to be a URI string.
        val uri: Uri = Uri.parse(intent.getStringExtra("file"))
        val isRectangle: Boolean = intent.getBooleanExtra("rectangle", false)
        // Both ratio extras default to 1, giving a square frame, or a circle when oval. For
        // example, x_ratio 16 and y_ratio 9 give a wide frame.
        val x_ratio: Int = intent.getIntExtra("x_ratio", 1)
        val y_ratio: Int = intent.getIntExtra("y_ratio", 1)


        setSupportActionBar(binding.toolbar as Toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(title)
        }

        cropImageView.setOnSetImageUriCompleteListener(this@ImageCropActivity)
        cropImageView.setOnCropImageCompleteListener(this@ImageCropActivity)
        cropImageView.setScaleType(CropImageView.ScaleType.CENTER_INSIDE)
        // The "rectangle" extra defaults to false, so the shape is oval unless the caller asks for
        // a rectangle.
        cropImageView.setCropShape(
            if (isRectangle) CropImageView.CropShape.RECTANGLE else CropImageView.CropShape.OVAL
        )
        cropImageView.setGuidelines(CropImageView.Guidelines.ON)
        cropImageView.setAspectRatio(x_ratio, y_ratio)
        // A fixed ratio stops the user from resizing the frame away from x_ratio:y_ratio.
        cropImageView.setFixedAspectRatio(true)
        cropImageView.setShowProgressBar(true)
        cropImageView.setAutoZoomEnabled(true)

        // Loading happens off the main thread, and completion is reported to
        // onSetImageUriComplete.
        cropImageView.setImageUriAsync(uri)

        // The result is delivered through onCropImageComplete
        btn_terapkan.onClick {
            cropImageView.getCroppedImageAsync()
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_image_crop

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listeners stops the view from calling back into this destroyed activity.
        if (cropImageView != null) {
            cropImageView.setOnSetImageUriCompleteListener(null)
            cropImageView.setOnCropImageCompleteListener(null)
        }
    }

    /**
     * Load completion, including any load error, is not acted on here.
     */
    override fun onSetImageUriComplete(view: CropImageView?, uri: Uri?, error: Exception?) {
    }

    override fun onCropImageComplete(view: CropImageView?, result: CropImageView.CropResult) {
        handleCropResult(result)
    }

    private fun handleCropResult(result: CropImageView.CropResult) {
        if (result.error == null) {

            val intent = Intent()
            // Callers receive the sample size the library used when decoding, whichever result
            // form follows.
            intent.putExtra("SAMPLE_SIZE", result.sampleSize)
            // A URI is passed back when the library supplies one; otherwise the in-memory bitmap
            // is saved to a cache file and its path is returned.
            if (result.uri != null) {
                intent.putExtra("URI", result.uri.toString())
            } else {
                val bitmap = result.bitmap
                intent.putExtra("file_path", tempFileImage(bitmap))
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            // The activity stays open on failure, so the user can press apply again.
            Log.e("AIC", "Failed to crop image", result.error)
            Toast.makeText(
                this@ImageCropActivity,
                "Image crop failed: " + result.error!!.message,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to the cache directory. A random UUID name keeps
     * repeated crops from overwriting each other.
     */
    private fun tempFileImage(bitmap: Bitmap): String {
        val outputDir = cacheDir
        val outputFile = File(outputDir, UUID.randomUUID().toString() + ".jpg")
        try {
            val outputStream: OutputStream = FileOutputStream(outputFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
        } catch (e: Exception) {
            // Write errors are ignored; the path is returned regardless
        }
        return outputFile.absolutePath
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button closes the screen without calling setResult, so the caller receives the
        // default cancelled result.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
