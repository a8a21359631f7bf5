package id.jalvevio.android.ui.camera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityCameraBinding
import id.jalvevio.android.ui.media.mediapicker.galleries.GalleryItemsActivity
import id.jalvevio.domain.models.media.MediaBucketItem
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The chat room's camera: takes a photo, lets GalleryItemsActivity (from_camera) caption it, and
 * returns the items to ChatRoomActivity as the "result" list.
 */
class CameraActivity : JalveVioActivity<ActivityCameraBinding>() {
    private var imageCapture: ImageCapture? = null
    private var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    private var flashMode = ImageCapture.FLASH_MODE_OFF
    private var room: PeldavikChatRoom? = null

    private val captionActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val items = result.data?.getParcelableArrayListExtra<MediaBucketItem>("selected_media")
        if (result.resultCode == Activity.RESULT_OK && items != null) {
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("result", items))
            finish()
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_camera

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.activity = this
        room = intent.getParcelableExtra("room")
        binding.customProgressBar.setOnClickListener { takePhoto() }
        binding.buttonSwitchCamera.setOnClickListener {
            cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                CameraSelector.DEFAULT_FRONT_CAMERA
            } else {
                CameraSelector.DEFAULT_BACK_CAMERA
            }
            startCamera()
        }
        binding.imgFlashControl.setOnClickListener { changeFlashMode() }
        startCamera()
    }

    private fun startCamera() {
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener({
            val provider = future.get()
            val preview = Preview.Builder().setTargetAspectRatio(AspectRatio.RATIO_16_9).build()
            preview.setSurfaceProvider(binding.viewFinder.createSurfaceProvider())
            val capture = ImageCapture.Builder()
                .setFlashMode(flashMode)
                .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                .build()
            imageCapture = capture
            provider.unbindAll()
            provider.bindToLifecycle(this, cameraSelector, preview, capture)
        }, ContextCompat.getMainExecutor(this))
    }

    /** OFF -> ON -> AUTO -> OFF, the icon showing the new mode. */
    private fun changeFlashMode() {
        val (mode, icon) = when (flashMode) {
            ImageCapture.FLASH_MODE_OFF -> ImageCapture.FLASH_MODE_ON to R.drawable.ic_baseline_flash_on_24
            ImageCapture.FLASH_MODE_ON -> ImageCapture.FLASH_MODE_AUTO to R.drawable.ic_baseline_flash_auto_24
            else -> ImageCapture.FLASH_MODE_OFF to R.drawable.ic_baseline_flash_off_24
        }
        flashMode = mode
        imageCapture?.flashMode = mode
        binding.imgFlashControl.setImageDrawable(ContextCompat.getDrawable(this, icon))
    }

    private fun takePhoto() {
        val capture = imageCapture ?: return
        val dir = getExternalFilesDir(Environment.DIRECTORY_DCIM) ?: filesDir
        val name = "CA_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(System.currentTimeMillis()) + ".jpg"
        val photo = File(dir, name)
        capture.takePicture(
            ImageCapture.OutputFileOptions.Builder(photo).build(),
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    cameraSelectedMedia = arrayListOf(
                        MediaBucketItem(
                            id = System.currentTimeMillis(),
                            fileName = photo.name,
                            extension = "jpg",
                            filePath = photo.absolutePath,
                            fileSize = photo.length(),
                            isImage = true,
                            selected = true
                        )
                    )
                    captionActivity.launch(
                        Intent(this@CameraActivity, GalleryItemsActivity::class.java)
                            .putExtra("from_camera", true)
                            .putExtra("MEDIA_TYPE", "image")
                            .putExtra("hide_plus", true)
                            .putExtra("EXTRA_USERNAME", room?.name)
                    )
                }

                override fun onError(exception: ImageCaptureException) {
                    binding.tvInfo.text = exception.message
                }
            })
    }

    companion object {
        /** The photo just taken; GalleryItemsActivity reads it when started with from_camera. */
        var cameraSelectedMedia: ArrayList<MediaBucketItem> = arrayListOf()
    }
}
