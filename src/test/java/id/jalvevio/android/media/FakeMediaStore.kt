/*
 * Answers media-store queries from two static file lists that a test fills: images go in through
 * addImage, and audio files are appended to audios directly. query builds a cursor with nine fixed
 * columns and ignores the projection. It chooses rows by a substring match on the selection
 * string. The lists live in the companion, so every provider instance and every test share them
 * and must clear them.
 */
package id.jalvevio.android.media

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/** The device's media store (authority "media") holding the images a test puts on the device. */
class FakeMediaStore : ContentProvider() {
    companion object {
        val images = mutableListOf<File>()
        val audios = mutableListOf<File>()

        /** Writes a small JPEG for the media store to list. */
        fun addImage(dir: File, name: String, color: Int): File =
            File(dir, name).also { f ->
                val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                // A 40 by 30 bitmap filled with the one colour is written as JPEG before the file
                // joins the list.
                f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                // The list order sets the ids in query: the first image gets 1.
                images += f
            }
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
        val c = MatrixCursor(arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.MediaColumns.MIME_TYPE, MediaStore.Video.Media.DURATION))
        // A null selection or one naming media_type=1 lists every image, all in the same bucket,
        // so they appear as one album.
        if (selection == null || selection.contains("media_type=1")) images.forEachIndexed { i, f ->
            c.addRow(arrayOf<Any?>(i + 1L, 7L, "Camera", f.path, f.length(), f.name, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, "image/jpeg", 0L))
        }
        // Audio rows need a selection mentioning audio. Their ids start at 100, so the second
        // audio file gets 101. A selection matching both adds images and audio.
        if (selection != null && selection.contains("audio")) audios.forEachIndexed { i, f ->
            c.addRow(arrayOf<Any?>(100L + i, 8L, "Music", f.path, f.length(), f.name, MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO, "audio/mpeg", 3000L))
        }
        return c
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
