/*
 * Requests camera, microphone and storage-read permissions with the activity's
 * cameraPermissionOption. Once they are granted, it launches CameraActivity through the activity's
 * cameraActivity launcher and passes the current room under the "room" extra.
 */
package id.jalvevio.android.ui.chat

import android.Manifest
import android.content.Intent
import android.view.View
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import id.jalvevio.android.ui.camera.CameraActivity
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.requestCameraPermissions(view: View, activity: ChatRoomActivity) {
    activity.runWithPermissions(
            *arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            options = activity.cameraPermissionOption,
            callback = {
                activity.cameraActivity.launch(Intent(activity, CameraActivity::class.java).putExtra("room", ChatRoomActivity.room))
            })
}
