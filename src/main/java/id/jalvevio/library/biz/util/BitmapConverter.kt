/*
 * Turns Base64 text into a Bitmap. The text is decoded to bytes with the default flags, then read
 * by BitmapFactory. Any exception along the way gives null.
 */
package id.jalvevio.library.biz.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayInputStream

object BitmapConverter {
    fun convert(encodedImage: String): Bitmap? {
        return try {
            val b = Base64.decode(encodedImage, Base64.DEFAULT)
            BitmapFactory.decodeStream(ByteArrayInputStream(b))
        } catch (e: Exception) {
            null
        }

    }
}
