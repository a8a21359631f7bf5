/*
 * Encrypts and decrypts chat comment text per room with AES in CBC mode, using a key derived from
 * the room id. Text is Base64-encoded, enciphered, then Base64-encoded again, and decryption runs
 * the same steps backwards. The comment-level methods find a comment's visible text by its type
 * (message, reply caption or media caption), transform it, write it back to the same spot and set
 * is_encrypted in extras. A failure inside a transform returns the input unchanged, so plain text
 * and ciphertext can pass through the same calls.
 */
package id.jalvevio.data.utils

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import java.io.UnsupportedEncodingException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

object AES256 {
    /**
     * Encrypts a bare string under the key for roomId. Any exception, including a key of the wrong
     * length from a short room id, returns textToEncrypt as is.
     */
    fun encrypt(textToEncrypt: String, roomId: Long): String {
        val secretKey = genSecKey(roomId)
        var encrypted: ByteArray
        try {
            val encodedByte = encodeBase64(textToEncrypt)
            val cipher: Cipher = cipher(Cipher.ENCRYPT_MODE, secretKey)
            // The plaintext is Base64-encoded before enciphering and the cipher bytes are
            // Base64-encoded after. The DEFAULT flags wrap long lines and add a trailing newline,
            // and decrypt undoes both layers.
            encrypted = Base64.encode(cipher.doFinal(encodedByte.toByteArray()), Base64.DEFAULT)
        } catch (e: Exception) {
            return textToEncrypt
        }
        val string = String(encrypted)
        return string
    }

    /**
     * Mutates and returns the given comment: the text chosen by getTextFromComment is replaced
     * with ciphertext, and extras gets is_encrypted true. On failure nothing is changed and no
     * flag is set.
     */
    fun encrypt(peldavikComment: PeldavikComment): PeldavikComment {
        var comment = peldavikComment
        val secretKey = genSecKey(peldavikComment.roomId)
        var encrypted: ByteArray
        try {
            val encodedByte = encodeBase64(getTextFromComment(comment))
            val cipher: Cipher = cipher(Cipher.ENCRYPT_MODE, secretKey)
            encrypted = Base64.encode(cipher.doFinal(encodedByte.toByteArray()), Base64.DEFAULT)
        } catch (e: Exception) {
            return comment
        }
        val string = String(encrypted)
        // JSONObject.put returns the object itself, so the chained call in the else branch builds
        // a one-entry extras object.
        if (comment.extras != null) {
            comment.extras.put("is_encrypted", true)
        } else {
            comment.extras = JSONObject().put("is_encrypted", true)
        }
        Log.e("Encrypted Text", string)
        // setTextToComment runs outside the try block, so a JSON parsing error while writing back
        // reaches the caller instead of falling back.
        comment = setTextToComment(comment, string)
        return comment
    }

    /**
     * Moves a comment's text to roomId's key. The text is first decrypted with the key of the
     * comment's own roomId, then encrypted with the new one. If the text is not ciphertext,
     * decrypt leaves it as is and the plain text is simply encrypted.
     */
    fun reEncrypt(peldavikComment: PeldavikComment, roomId: Long): PeldavikComment {
        var comment = peldavikComment
        comment = decrypt(comment)
        val secretKey = genSecKey(roomId)
        var encrypted: ByteArray
        try {
            val encodedByte = encodeBase64(getTextFromComment(comment))
            val cipher: Cipher = cipher(Cipher.ENCRYPT_MODE, secretKey)
            encrypted = Base64.encode(cipher.doFinal(encodedByte.toByteArray()), Base64.DEFAULT)
        } catch (e: Exception) {
            // decrypt changed this same instance in place, so the returned comment keeps whatever
            // decrypt already wrote.
            return peldavikComment
        }
        val string = String(encrypted)
        if (comment.extras != null) {
            comment.extras.put("is_encrypted", true)
        } else {
            comment.extras = JSONObject().put("is_encrypted", true)
        }
        comment = setTextToComment(comment, string)
        return comment
    }

    /**
     * Returns the plain text, or textToDecrypt unchanged when Base64 decoding, the cipher or the
     * padding check fails, so strings that are already plain pass through.
     */
    fun decrypt(textToDecrypt: String, roomId: Long): String {
        var result = textToDecrypt
        val secretKey = genSecKey(roomId)
        try {
            val decodedByte = Base64.decode(textToDecrypt.toByteArray(), Base64.DEFAULT)
            val cipher: Cipher = cipher(Cipher.DECRYPT_MODE, secretKey)
            val ciphertext = cipher.doFinal(decodedByte)
            result = decodeBase64(String(ciphertext))
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * On success the text spot is overwritten with plain text and is_encrypted is set to false. On
     * failure the comment is returned untouched.
     */
    fun decrypt(peldavikComment: PeldavikComment): PeldavikComment {
        var comment = peldavikComment
        val secretKey = genSecKey(peldavikComment.roomId)
        val decodedByte: ByteArray
        val decrypted: String
        try {
            decodedByte = Base64.decode(getTextFromComment(comment).toByteArray(), Base64.DEFAULT)
            val cipher: Cipher = cipher(Cipher.DECRYPT_MODE, secretKey)
            val ciphertext = cipher.doFinal(decodedByte)
            decrypted = decodeBase64(String(ciphertext))
        } catch (e: Exception) {
            return comment
        }
        if (comment.extras != null) {
            comment.extras.put("is_encrypted", false)
        } else {
            comment.extras = JSONObject().put("is_encrypted", false)
        }
        comment = setTextToComment(comment, decrypted)
        return comment
    }

    /**
     * Picks the text to transform. A media reply (image, video, audio, or a file extension in
     * Common.DOC_FILE_FORMATS) uses the extras caption, and a plain reply uses message. Media
     * comments prefer the extras caption, then the extraPayload caption, else an empty string.
     * Other types use message.
     */
    private fun getTextFromComment(peldavikComment: PeldavikComment): String {
        val extras =
            if ((peldavikComment.extras != null)) peldavikComment.extras else null
        val payload =
            if ((peldavikComment.extraPayload != null)) JSONObject(
                peldavikComment.extraPayload,
            ) else null
        return when (peldavikComment.type) {
            PeldavikComment.Type.REPLY -> {
                val isImage = extras?.optString("type") == "image"
                val isVideo = extras?.optString("type") == "video"
                val isAudio = extras?.optString("type") == "audio"
                val isDoc =
                    Common.DOC_FILE_FORMATS.contains(extras?.optString("file_extension"))
                when {
                    !isImage && !isVideo && !isAudio && !isDoc -> peldavikComment.message
                    // optString with a default returns an empty string when caption is missing, so
                    // a media reply without a caption yields an empty string.
                    extras != null -> extras.optString("caption", "") ?: peldavikComment.message
                    else -> peldavikComment.message
                }
            }

            PeldavikComment.Type.AUDIO,
            PeldavikComment.Type.IMAGE,
            PeldavikComment.Type.VIDEO,
            PeldavikComment.Type.FILE,
            -> {
                val caption = extras?.optString("caption", "")
                val captionPayload = payload?.optString("caption", "")
                when {
                    !caption.isNullOrEmpty() -> caption
                    !captionPayload.isNullOrEmpty() -> captionPayload
                    else -> ""
                }
            }

            else -> {
                peldavikComment.message
            }
        }
    }

    /**
     * Writes text back to the same place getTextFromComment reads it from, so encrypting and then
     * decrypting round-trips the same field.
     */
    private fun setTextToComment(peldavikComment: PeldavikComment, text: String): PeldavikComment {
        var comment = peldavikComment
        val extras =
            if ((comment.extras != null)) comment.extras else null
        val payload =
            if ((comment.extraPayload != null)) JSONObject(
                comment.extraPayload,
            ) else null
        when (comment.type) {
            PeldavikComment.Type.REPLY -> {
                val isImage = extras?.optString("type") == "image"
                val isVideo = extras?.optString("type") == "video"
                val isAudio = extras?.optString("type") == "audio"
                val isDoc =
                    Common.DOC_FILE_FORMATS.contains(extras?.optString("file_extension"))
                if (isImage || isVideo || isAudio || isDoc) {
                    comment.extras.put("caption", text)
                } else {
                    // A plain reply keeps its text both under the text key of extraPayload and in
                    // message, and both are replaced.
                    val json = JSONObject(comment.extraPayload)
                    json.put("text", text)
                    comment.extraPayload = json.toString()
                    comment.message = text
                }
            }

            PeldavikComment.Type.IMAGE,
            PeldavikComment.Type.VIDEO,
            PeldavikComment.Type.FILE,
            PeldavikComment.Type.AUDIO,
            -> {
                val caption = extras?.optString("caption", "")
                val captionPayload = payload?.optString("caption", "")
                // optString never returns null, so the extras caption is written whenever extras
                // exists and the payload caption whenever extraPayload exists. A comment with both
                // gets the same text in both.
                if (caption != null) {
                    comment.extras.put("caption", text)
                }
                if (captionPayload != null) {
                    payload?.put("caption", text)
                    comment.extraPayload = payload.toString()
                }
            }

            else -> {
                comment.message = text
            }
        }
        return comment
    }

    // The IV is the first 16 characters of the key.
    @Throws(RuntimeException::class)
    private fun cipher(opmode: Int, secKey: String): Cipher {
        // The key must be exactly 32 characters, which gives 32 bytes and so AES-256. genSecKey
        // yields 32 only from a 24-byte input. Callers catch this RuntimeException and fall back
        // to the unchanged input.
        if (secKey.length != 32) throw RuntimeException("SecretKey length is not 32 chars")
        // PKCS7 padding fills out the last 16-byte block, so a 20-byte input enciphers to 32
        // bytes.
        val c = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val keySpec: SecretKeySpec
        keySpec = SecretKeySpec(secKey.toByteArray(), "AES")
        val iv = IvParameterSpec(secKey.substring(0, 16).toByteArray())
        c.init(opmode, keySpec, iv)
        return c
    }

    /**
     * Writes decrypted text by rawType and attachment flags rather than by type. It then saves the
     * comment through PeldavikCore's data store, so unlike setTextToComment it persists the
     * change.
     */
    private fun setDecryptedText(peldavikComment: PeldavikComment, text: String): PeldavikComment {
        var comment = peldavikComment
        when {
            !TextUtils.isEmpty(comment.rawType) &&
                comment.rawType == "reply"
            -> {
                comment = setReplyCaptionOrMessage(comment, text)
            }

            !TextUtils.isEmpty(comment.rawType) &&
                comment.rawType == "location"
            -> {
                val json = JSONObject(comment.extraPayload)
                json.put("caption", text)
                comment.extraPayload = json.toString()
            }

            !comment.isAttachment -> {
                val json = if (comment.extraPayload != null) JSONObject(comment.extraPayload) else null
                json?.put("caption", text)
                comment.extraPayload = json.toString()
                comment.message = text
            }

            comment.isImage -> {
                // The extras branch runs whenever extras is present, since optString returns an
                // empty string rather than null for a missing key.
                if (comment.extras?.optString("caption") != null) {
                    comment.extras.put("caption", text)
                } else {
                    val json = JSONObject(comment.extraPayload)
                    json.put("caption", text)
                    comment.extraPayload = json.toString()
                }
            }

            comment.isVideo -> {
                if (comment.extras?.optString("caption") != null) {
                    comment.extras.put("caption", text)
                } else {
                    val json = JSONObject(comment.extraPayload)
                    json.put("caption", text)
                    comment.extraPayload = json.toString()
                }
            }

            else -> {
                val json = JSONObject(comment.extraPayload)
                json.put("caption", text)
                comment.extraPayload = json.toString()
            }
        }
        PeldavikCore.getDataStore().addOrUpdate(comment)
        return comment
    }

    /**
     * Reply counterpart for setDecryptedText: only image and video replies keep their text as a
     * caption, and every other reply stores it in message.
     */
    private fun setReplyCaptionOrMessage(peldavikComment: PeldavikComment, text: String): PeldavikComment {
        var comment = peldavikComment
        val extras =
            if ((comment.extras != null)) comment.extras else null
        val isImage = extras?.optString("type") == "image"
        val isVideo = extras?.optString("type") == "video"
        if (isImage || isVideo) {
            if (extras?.optString("caption") != null) {
                comment.extras.put("caption", text)
            } else {
                val json = JSONObject(comment.extraPayload)
                json.put("caption", text)
                comment.extraPayload = json.toString()
            }
        } else {
            comment.message = text
        }
        return comment
    }

    /**
     * Reads from the same spots setReplyCaptionOrMessage writes to, using the same image and video
     * check.
     */
    private fun getReplyCaptionOrMessage(peldavikComment: PeldavikComment): String {
        val extras =
            if ((peldavikComment.extras != null)) peldavikComment.extras else null
        val isImage = extras?.optString("type") == "image"
        val isVideo = extras?.optString("type") == "video"
        return if (isImage || isVideo) {
            extras?.optString("caption", "") ?: peldavikComment.message
        } else {
            peldavikComment.message
        }
    }

    /**
     * Read side of setDecryptedText, keyed on rawType and attachment flags. Location and
     * non-attachment comments read caption.
     */
    private fun getEncryptedTextFromComment(peldavikComment: PeldavikComment): String {
        return when {
            !TextUtils.isEmpty(peldavikComment.rawType) &&
                peldavikComment.rawType == "reply"
            -> {
                getReplyCaptionOrMessage(peldavikComment)
            }

            !TextUtils.isEmpty(peldavikComment.rawType) &&
                peldavikComment.rawType == "location"
            -> {
                peldavikComment.caption
            }

            !peldavikComment.isAttachment -> {
                peldavikComment.caption
            }

            peldavikComment.isImage -> {
                if (peldavikComment.extras != null) {
                    peldavikComment.extras.optString("caption") ?: peldavikComment.caption
                } else {
                    peldavikComment.caption
                }
            }

            peldavikComment.isVideo -> {
                if (peldavikComment.extras != null) {
                    peldavikComment.extras.optString("caption") ?: peldavikComment.caption
                } else {
                    peldavikComment.caption
                }
            }

            else -> peldavikComment.caption
        }
    }

    // Key is the first five characters of the room id plus a fixed suffix, Base64-encoded.
    fun genSecKey(roomId: Long): String {
        val FIXED_SECRET_KEY = "SECRET_KEY_19_CHARS"
        val KEY_LEN = 5
        // Example: room id 1234567 gives 12345 plus the 19-character suffix, 24 bytes, whose
        // Base64 is 32 characters with no padding. Room id 42 gives 21 bytes and 28 characters,
        // which cipher rejects.
        val secKey = roomId.toString().take(KEY_LEN) + FIXED_SECRET_KEY
        var data: ByteArray? = null
        try {
            data = secKey.toByteArray(charset("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // trim removes the newline that Base64.DEFAULT appends, which would otherwise break the
        // 32-character check in cipher.
        return Base64.encodeToString(data, Base64.DEFAULT).trim()
    }

    /**
     * Encodes the UTF-8 bytes of str. The result keeps DEFAULT line wrapping and its trailing
     * newline, which decodeBase64 accepts.
     */
    fun encodeBase64(str: String): String {
        var data: ByteArray? = null
        try {
            data = str.toByteArray()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return Base64.encodeToString(data, Base64.DEFAULT)
    }

    /**
     * Inverse of encodeBase64. Malformed input throws IllegalArgumentException, which the decrypt
     * methods catch.
     */
    fun decodeBase64(str: String): String {
        val asBytes = Base64.decode(str, Base64.DEFAULT)
        return String(asBytes)
    }
}
