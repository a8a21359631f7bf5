/*
 * Exposes AES encryption, re-encryption and decryption of chat comments and plain text as
 * JVM-static methods callable from Java, each handing straight to AES256; the text overloads take
 * a room id that is passed along, and return null when AES256 does.
 */
package id.jalvevio.data.utils

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import kotlin.jvm.JvmStatic
import org.json.JSONException

object ChCrypto {
    @JvmStatic
    fun aesEncrypt(peldavikComment: PeldavikComment): PeldavikComment {
        return AES256.encrypt(peldavikComment)
    }

    @JvmStatic
    fun aesEncrypt(textToEncrypt: String, roomId: Long): String? {
        return AES256.encrypt(textToEncrypt, roomId)
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun reEncrypt(peldavikComment: PeldavikComment, roomId: Long): PeldavikComment {
        return AES256.reEncrypt(peldavikComment, roomId)
    }

    @JvmStatic
    fun aesDecrypt(peldavikComment: PeldavikComment): PeldavikComment {
        return AES256.decrypt(peldavikComment)
    }

    @JvmStatic
    fun aesDecrypt(textToDecrypt: String, roomId: Long): String? {
        return AES256.decrypt(textToDecrypt, roomId)
    }
}
