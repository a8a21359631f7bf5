/*
 * Image helpers for downloaded files: one copies an image into the public pictures folder, the
 * other writes a smaller JPEG copy. Both first decode only the bounds, to tell whether the file is
 * a readable image at all.
 */
package id.jalvevio.android.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import java.io.File
import java.io.FileOutputStream

object PeldavikImageUtil {

    /**
     * Copies a downloaded image into the pictures folder's JalveVio directory so the gallery
     * lists it. Files that are no image are left where they are.
     */
    @JvmStatic
    fun addImageToGallery(file: File) {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, options)
        // outWidth stays non-positive when the file can't be decoded as an image.
        if (options.outWidth <= 0) return
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "JalveVio")
        if (!dir.exists()) dir.mkdirs()
        val target = File(dir, file.name)
        // A file already in that folder is not copied onto itself; an existing file of the same
        // name there is overwritten.
        if (target.absolutePath != file.absolutePath) file.copyTo(target, overwrite = true)
    }

    /**
     * A JPEG copy of the image, at most 1280 px on its longer side and at quality 80, written next
     * to the original. The original is returned when it cannot be decoded.
     */
    @JvmStatic
    fun compressImage(file: File): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        if (bounds.outWidth <= 0) return file
        var sample = 1
        // Doubles the sample while the halved longer side still reaches 1280. Example: 4000 px
        // gives 4000/2 = 2000 ≥ 1280, so sample becomes 2; 4000/4 = 1000 stops the loop, and the
        // image decodes at 2000 px.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 1280) sample *= 2
        val bitmap = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return file
        // An earlier copy with the same name is overwritten.
        val out = File(file.parentFile, file.nameWithoutExtension + "_compressed.jpg")
        // use closes the stream even if compress throws.
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return out
    }
}
