/*
 * A full-screen camera screen for making a story: startCamera hands a StartCameraTask to the
 * CameraX provider future, and that task reads this activity's flashMode, cameraSelector and
 * aspectRatio and writes back imageCapture and orientationListener. Tapping the shutter saves a
 * JPEG into outputDirectory and opens PreviewStoryActivity with its path. Opening the gallery
 * first requests storage permissions, then reaches the same preview through onActivityResult.
 * Flipping the camera changes the selector and restarts the camera, which rebuilds imageCapture.
 * onDestroy shuts down the executor and disables the orientation listener.
 */
package id.jalvevio.android.ui.story.create

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.view.OrientationEventListener
import android.view.WindowInsets
import android.view.WindowManager
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityCreateStoryBinding
import id.jalvevio.android.ui.story.gallery.GalleryStoryActivity
import id.jalvevio.android.utils.permissionRationaleDialog
import id.jalvevio.domain.models.permissions.RationaleInfo
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class CreateStoryActivity : JalveVioActivity<ActivityCreateStoryBinding>() {
    /**
     * Null until StartCameraTask runs; while it is null, takePhoto and changeFlashMode do nothing.
     */
    var imageCapture: ImageCapture? = null
    // Set by StartCameraTask, which replaces it on each camera start; disabled at destroy
    internal var orientationListener: OrientationEventListener? = null
    /**
     * Created in onCreate and shut down in onDestroy.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Target folder for captured photos; it is set in onCreate, before any capture can start.
     */
    private lateinit var outputDirectory: File

    /**
     * Flash mode each new ImageCapture built by StartCameraTask starts with; changeFlashMode
     * changes only the live ImageCapture, not this field.
     */
    var flashMode = ImageCapture.FLASH_MODE_OFF
    /**
     * Camera that StartCameraTask binds; flipCamera toggles it between back and front.
     */
    var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /**
     * Shared by the preview and capture use cases so that both target 16:9.
     */
    val aspectRatio = AspectRatio.RATIO_16_9

    // Gives StartCameraTask access to the preview view held by the binding
    internal val viewFinder get() = binding.viewFinder

    /**
     * Both the rationale case and the permanently denied case show mediaPermissionsDialog, which
     * gets the request so it can let the request proceed.
     */
    private val mediaPermissionOption = QuickPermissionsOptions(
        handleRationale = true,
        rationaleMethod = { req -> mediaPermissionsDialog(req) },
        permanentDeniedMethod = { req -> mediaPermissionsDialog(req) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 30 and later hide the status bar through the insets controller; older versions use
        // the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        // Prefers the app-specific DCIM folder; getExternalFilesDir returns null when shared
        // storage is unavailable, and then the first external media folder is used instead.
        outputDirectory = getExternalFilesDir(Environment.DIRECTORY_DCIM)?.absolutePath?.run {
            File(this)
        } ?: getExternalMediaDirs().first().absolutePath.run { File(this) }

        cameraExecutor = Executors.newSingleThreadExecutor()

        // The progress bar view doubles as the shutter button.
        binding.customProgressBar.onClick {
            takePhoto()
        }

        binding.flashControl.onClick {
            changeFlashMode()
        }
        binding.flipCamera.onClick {
            flipCamera()
        }
        binding.openGallery.onClick {
            openGallery()
        }

        binding.imgClose.onClick {
            finish()
        }

        // First camera start; flipCamera starts the camera again after each toggle.
        startCamera()
    }

    /**
     * Cycles OFF to ON to AUTO to OFF and swaps the icon to match, e.g. a tap while OFF sets ON
     * and shows the flash-on icon; if imageCapture is null nothing changes.
     */
    private fun changeFlashMode() {
        when (imageCapture?.flashMode) {
            ImageCapture.FLASH_MODE_OFF -> {
                imageCapture?.flashMode = ImageCapture.FLASH_MODE_ON
                binding.flashControl.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_baseline_flash_on_24)
                )
            }
            ImageCapture.FLASH_MODE_AUTO -> {
                imageCapture?.flashMode = ImageCapture.FLASH_MODE_OFF
                binding.flashControl.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_baseline_flash_off_24)
                )
            }
            ImageCapture.FLASH_MODE_ON -> {
                imageCapture?.flashMode = ImageCapture.FLASH_MODE_AUTO
                binding.flashControl.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_baseline_flash_auto_24)
                )
            }
        }
    }

    /**
     * Restarting makes StartCameraTask unbind the old use cases and bind new ones to the newly
     * selected camera.
     */
    private fun flipCamera() {
        cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
            CameraSelector.DEFAULT_FRONT_CAMERA
        } else {
            CameraSelector.DEFAULT_BACK_CAMERA
        }
        startCamera()
    }

    /**
     * The task is queued on the main executor, so it runs on the main thread once the provider is
     * ready, where bindToLifecycle and view access must happen.
     */
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        cameraProviderFuture.addListener(
            StartCameraTask(this, cameraProviderFuture),
            ContextCompat.getMainExecutor(this)
        )
    }

    /**
     * The file is named CA_ plus the yyyyMMdd_HHmmss time of capture, in Locale.US digits, with a
     * .jpg suffix.
     */
    private fun takePhoto() {
        imageCapture?.let { imageCapture ->

            val photoFile = File(
                outputDirectory,
                "CA_" + SimpleDateFormat(
                    "yyyyMMdd_HHmmss",
                    Locale.US
                ).format(System.currentTimeMillis()) + ".jpg"
            )
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

            // Callbacks run on the main executor, so the next activity is started from the main
            // thread.
            imageCapture.takePicture(
                outputOptions, ContextCompat.getMainExecutor(this),
                object : ImageCapture.OnImageSavedCallback {
                    override fun onError(exc: ImageCaptureException) {
                    }

                    // Passes the saved file's path under extra_file_path, the same key the gallery
                    // route uses in onActivityResult.
                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        val savedUri = photoFile.toUri()
                        startActivity<PreviewStoryActivity>(
                            "extra_file_path" to savedUri.path
                        )
                    }
                })
        }
    }

    /**
     * The block runs only after both storage permissions are granted; request code 909 must match
     * the check in onActivityResult.
     */
    private fun openGallery() = runWithPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        options = mediaPermissionOption
    ) {
        startActivityForResult<GalleryStoryActivity>(909)
    }

    /**
     * Shows one rationale dialog that covers both storage permissions, each with its own strings;
     * it cannot be cancelled, so the user has to choose a button.
     */
    @SuppressLint("CheckResult")
    private fun mediaPermissionsDialog(req: QuickPermissionsRequest) {
        val readStorageTitle = getString(R.string.read_storage_permission_title)
        val readStorageBody = getString(R.string.read_storage_permission_title)
        val readStorageDesc = getString(R.string.read_storage_permissions_desc)
        val writeStorageTitle = getString(R.string.write_storage_permission_title)
        val writeStorageBody = getString(R.string.write_storage_permission_title)
        val writeStorageDesc = getString(R.string.write_storage_permissions_desc)
        val alertBuilder = permissionRationaleDialog(
            this,
            rationaleInfo = arrayOf(
                RationaleInfo(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    readStorageTitle,
                    readStorageBody,
                    readStorageDesc
                ),
                RationaleInfo(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    writeStorageTitle,
                    writeStorageBody,
                    writeStorageDesc
                )
            ),
            permissionsRequest = req
        )
        // OK continues the permission request when no permission is permanently denied. Otherwise
        // it only closes the dialog.
        alertBuilder.setPositiveButton("OK") { _, _ ->
            if (req.permanentlyDeniedPermissions.isEmpty()) {
                req.proceed()
            }
        }
        alertBuilder.setCancelable(false)
        // Dismissing does not call req.proceed, so the gallery does not open.
        alertBuilder.setNegativeButton(getString(R.string.tidak)) { dialog, _ ->
            dialog.dismiss()
        }
        alertBuilder.show()
    }

    /**
     * Stops the listener so it no longer updates imageCapture after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
        orientationListener?.disable()
    }

    /**
     * The toolbar home button acts as back, and the super result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Handles only a successful gallery result for request 909 that has data; it turns the
     * returned Uri's path into a file path and opens the preview with the same extra key.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK &&
            requestCode == 909 &&
            data != null
        ) {
            startActivity<PreviewStoryActivity>(
                "extra_file_path" to File(data.data!!.path).path
            )
        }
    }

    /**
     * Layout inflated for the activity's binding.
     */
    override fun getLayoutResId(): Int = R.layout.activity_create_story

    companion object {
        private const val TAG = "CameraX"
        private const val FILENAME_FORMAT = "yyyyMMdd_HHmmss"
    }
}
