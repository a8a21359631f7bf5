/*
 * Runs on the main thread once the camera provider future completes, building a preview and an
 * image capture from the activity's aspect ratio, flash mode and camera selector. It stores the
 * new capture in the activity and replaces the orientation listener so the capture's rotation
 * follows the device. It then unbinds all use cases and binds the new ones to the activity's
 * lifecycle.
 */
package id.jalvevio.android.ui.story.create

import android.content.Context
import android.view.OrientationEventListener
import android.view.Surface
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture

internal class StartCameraTask(
    private val activity: CreateStoryActivity,
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
) : Runnable {
    /**
     * Because this runs as the future's listener, get() returns an already completed provider
     * instead of blocking.
     */
    override fun run() {
        // Used to bind the lifecycle of cameras to the lifecycle owner
        val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

        // Preview
        val preview = Preview.Builder()
            .setTargetAspectRatio(activity.aspectRatio)
            .build()
            .also {
                it.setSurfaceProvider(activity.viewFinder.createSurfaceProvider())
            }

        activity.imageCapture = ImageCapture.Builder()
            .setFlashMode(activity.flashMode)
            .setTargetAspectRatio(activity.aspectRatio)
            .build()
        // The previous listener is disabled first so that only one listener updates rotation.
        activity.orientationListener?.disable()
        activity.orientationListener = OrientationListener(activity).also { it.enable() }

        // Unbinding first lets a camera flip rebind cleanly to the newly selected camera.
        try {
            // Unbind use cases before rebinding
            cameraProvider.unbindAll()

            // Bind use cases to camera
            cameraProvider.bindToLifecycle(
                activity, activity.cameraSelector, preview, activity.imageCapture!!
            )

        } catch (exc: Exception) {
        }
    }

    /**
     * Maps device orientation in degrees to a Surface rotation, e.g. 90 falls in 45..134 and gives
     * ROTATION_270; ORIENTATION_UNKNOWN, which is -1, falls to ROTATION_0.
     */
    private inner class OrientationListener(context: Context) : OrientationEventListener(context) {
        override fun onOrientationChanged(orientation: Int) {
            val rotation: Int = when (orientation) {
                in 45..134 -> {
                    Surface.ROTATION_270
                }
                in 135..224 -> {
                    Surface.ROTATION_180
                }
                in 225..314 -> {
                    Surface.ROTATION_90
                }
                else -> {
                    Surface.ROTATION_0
                }
            }

            // Reads imageCapture through the activity, so the update always reaches the most
            // recently built capture.
            activity.imageCapture?.targetRotation = rotation
        }
    }
}
