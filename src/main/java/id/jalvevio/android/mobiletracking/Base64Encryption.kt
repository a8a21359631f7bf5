/*
 * Turns text into a Base64 string of its UTF-8 bytes. A null input is encoded as "-", so the
 * result is never null.
 */
package id.jalvevio.android.mobiletracking

import android.util.Base64
import java.io.UnsupportedEncodingException

class Base64Encryption {

    fun setBase64(text: String?): String {
        var base64 = "-"

        try {
            val data = (text ?: "-").toByteArray(Charsets.UTF_8)
            // convert to base 64
            base64 = Base64.encodeToString(data, Base64.DEFAULT)
        } catch (e: UnsupportedEncodingException){
            e.printStackTrace()
            base64 = "N/A"
        }

        return base64

    }


}
