/*
 * Saves bitmaps to files and decodes files at a reduced size.
 */
package id.jalvevio.android.ui.media.photo_editor.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

object BitmapUtils {

    /** Writes the bitmap as JPEG (PNG for a .png path) to filePath; false on a failed write. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, filePath: String?): Boolean {
        // A null or empty path fails at once, before any file is touched.
        if (filePath.isNullOrEmpty()) return false
        return try {
            val file = File(filePath)
            // Creates any missing parent folders so the stream can be opened.
            file.parentFile?.mkdirs()
            val format = if (filePath.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            // The result is compress's own success flag, and the stream is closed even when
            // compress throws.
            FileOutputStream(file).use { bitmap.compress(format, 100, it) }
        } catch (e: Exception) {
            false
        }
    }

    /** Decodes the file, sampled down by powers of two while it stays at least reqWidth x reqHeight. */
    @JvmStatic
    fun getSampledBitmap(filePath: String, reqWidth: Int, reqHeight: Int): Bitmap {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(filePath, options)
        var sample = 1
        if (reqWidth > 0 && reqHeight > 0) {
            // Halves the size while both halved sides still meet the request. A 4000x3000 file
            // asked for 1000x750 gets sample 4 and decodes to 1000x750. With a request of 0 or
            // less it decodes at full size.
            while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) sample *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sample
        // A file that cannot be decoded throws instead of returning null.
        return BitmapFactory.decodeFile(filePath, options)
            ?: throw IllegalArgumentException("Cannot decode $filePath")
    }
}
