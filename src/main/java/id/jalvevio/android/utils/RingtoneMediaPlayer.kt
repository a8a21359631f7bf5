package id.jalvevio.android.utils

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.widget.Toast
import id.jalvevio.domain.models.Ringtone
import java.io.IOException

/**
 * [id.jalvevio.android.utils.RingtoneMediaPlayer] helper class for selected ringtone
 */
class RingtoneMediaPlayer(val context: Context) {

    private val player = MediaPlayer()


    /**
     * Function [playRingtone] plays the [ringtone] object.
     * Depending on the Uri of the [ringtone] object
     * this function will check whether it has an Uri
     */
    fun playRingtone(ringtone: Ringtone) {
        // Stopping and resetting first puts the player back in the idle state, so a new data
        // source can be set on every call.
        if (player.isPlaying) player.stop()
        player.reset()
        // With no sound to play, the player is left idle after the reset.
        if (ringtone.uri === Uri.EMPTY) return
        try {
            player.run {
                setDataSource(context, ringtone.uri)
                prepare()
                start()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(context, "RingtonePlayer Error ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * [detach] stops playback and releases the player
     */
    fun detach() {
        if (player.isPlaying) {
            player.stop()
        }
        // After release this player cannot be used again, so the helper must not be reused.
        player.release()
    }
}
