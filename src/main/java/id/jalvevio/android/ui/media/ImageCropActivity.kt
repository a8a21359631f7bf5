/*
 * Crop screen driven by intent extras: onCreate sets up a CropImageView from them and loads the
 * source image asynchronously, and the apply button starts an asynchronous crop. The view calls
 * onCropImageComplete, which returns the result to the caller and closes the screen, or shows a
 * toast and stays open. onDestroy detaches both callbacks registered in onCreate.
 */
package id.jalvevio.android.ui.media

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import com.theartofdev.edmodo.cropper.CropImageView

import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityImageCropBinding

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.UUID

import org.jetbrains.anko.sdk27.coroutines.onClick

class ImageCropActivity : JalveVioActivity<ActivityImageCropBinding>(),
    CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {

    override fun getLayoutResId(): Int = R.layout.activity_image_crop

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extras read here are title for the toolbar, file as a URI string, rectangle to choose
        // the crop shape (oval by default), and the two aspect ratio parts, each defaulting to 1,
        // which makes the crop square.
        val title = intent.getStringExtra("title")
        val uri = Uri.parse(intent.getStringExtra("file"))
        val rectangle = intent.getBooleanExtra("rectangle", false)
        val xRatio = intent.getIntExtra("x_ratio", 1)
        val yRatio = intent.getIntExtra("y_ratio", 1)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.title = title
        }

        val cropImageView = binding.cropImageView
        cropImageView.setOnSetImageUriCompleteListener(this)
        cropImageView.setOnCropImageCompleteListener(this)
        cropImageView.scaleType = CropImageView.ScaleType.CENTER_INSIDE
        cropImageView.cropShape =
            if (rectangle) CropImageView.CropShape.RECTANGLE else CropImageView.CropShape.OVAL
        cropImageView.guidelines = CropImageView.Guidelines.ON
        cropImageView.setAspectRatio(xRatio, yRatio)
        // With the ratio fixed, the crop frame keeps xRatio:yRatio while it is resized; for
        // example, 16 and 9 keep it at 16:9.
        cropImageView.setFixedAspectRatio(true)
        cropImageView.setShowProgressBar(true)
        cropImageView.setAutoZoomEnabled(true)
        cropImageView.setImageUriAsync(uri)

        val btnTerapkan = binding.btnTerapkan

        // Cropping runs off the main thread, and the result arrives in onCropImageComplete, which
        // is registered above.
        btnTerapkan.onClick {
            binding.cropImageView.getCroppedImageAsync()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        if (binding.cropImageView != null) {
            // Clearing the listeners stops a crop that is still finishing from calling back into
            // this destroyed activity.
            binding.cropImageView.setOnSetImageUriCompleteListener(null)
            binding.cropImageView.setOnCropImageCompleteListener(null)
        }
    }


    override fun onCropImageComplete(view: CropImageView?, result: CropImageView.CropResult) {
        handleCropResult(result)
    }

    override fun onSetImageUriComplete(view: CropImageView?, uri: Uri?, error: java.lang.Exception?) {

    }

    /**
     * On success the caller receives SAMPLE_SIZE plus one of two extras: URI when the library
     * wrote the crop to a URI, or file_path when it only produced a bitmap, which is saved here.
     * On error no result is set.
     */
    private fun handleCropResult(result: CropImageView.CropResult) {
        if (result.error == null) {
            val intent = Intent()
            intent.putExtra("SAMPLE_SIZE", result.sampleSize)
            if (result.uri != null) {
                intent.putExtra("URI", result.uri.toString())
            } else {
                intent.putExtra("file_path", tempFileImage(result.bitmap))
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            Toast.makeText(this, "Image crop failed: " + result.error.message, Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Writes the bitmap as a full-quality JPEG into the cache directory under a random UUID name,
     * so repeated crops get separate files, and returns its absolute path.
     */
    private fun tempFileImage(bitmap: Bitmap): String {
        val file = File(cacheDir, UUID.randomUUID().toString() + ".jpg")
        try {
            val stream: OutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
        } catch (e: Exception) {
        }
        return file.absolutePath
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow closes the screen without calling setResult, so the caller gets
            // RESULT_CANCELED.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
