/*
 * Asks for microphone and storage-write permissions through the quickpermissions library, using
 * the activity's recordPermissionOption. Once they are granted, it opens the audio recorder
 * layout.
 */
package id.jalvevio.android.ui.chat

import android.Manifest
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import id.jalvevio.android.R
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.requestAudioPermissions(view: View, activity: ChatRoomActivity) {
    activity.runWithPermissions(
            *arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            options = activity.recordPermissionOption,
            callback = {
                if (activity.audioPlaying == null) {
                    // Recording opens only while audioPlaying is null. Otherwise a short snackbar
                    // shows the chatroom_on_playing_another_audio message and the recorder stays
                    // closed.
                    activity.toggleAudioRecorderLayout()
                } else {
                    Snackbar.make(activity.binding.root, activity.getString(R.string.chatroom_on_playing_another_audio), Snackbar.LENGTH_SHORT).show()
                }
            })
}
