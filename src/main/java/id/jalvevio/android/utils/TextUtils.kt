/*
 * Turns chat comments and raw values into display strings. Attachment captions are decrypted with
 * the room id, passed through mention rendering when needed, and given a fixed prefix by media
 * kind. Event messages are built from the JSON in extraPayload through string resources, then
 * passed to Peldavik email replacement. File sizes come from the local file when the data store
 * has a path, otherwise from the size in the comment's JSON. The remaining helpers un-escape two
 * HTML entities, group digits with dots, and colour the first match of a search query in a
 * TextView.
 */
package id.jalvevio.android.utils

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.android.R
import id.jalvevio.data.utils.ChCrypto
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow
import org.json.JSONException
import org.json.JSONObject

object TextUtils {
    /**
     * Only the "&lt;" and "&gt;" entities are un-escaped; anything else stays as it is, and any
     * exception gives an empty string.
     */
    fun replaceSpecialChars(message: String): String {
        return try {
            var message = message
            message = message.replace("&lt;".toRegex(), "<")
            message.replace("&gt;".toRegex(), ">")
        } catch (ex: Exception) {
            ""
        }
    }

    fun formatAttachmentComment(context: Context, peldavikComment: PeldavikComment): String {
        val decryptedString = ChCrypto.aesDecrypt(peldavikComment.caption, peldavikComment.roomId) ?: ""
        // A null decryption result becomes an empty string, so mention handling and the prefixes
        // below always get a non-null value.
        var text = if (isContainsMention(decryptedString)) renderMention(decryptedString) else decryptedString
        // The kinds are checked in this order, so only the first true flag picks the prefix; if no
        // flag is true, the text is returned with no prefix. An empty raw caption (checked before
        // decryption) is replaced by the localized name of that kind.
        if (peldavikComment.isImage) {
            text = "\uD83D\uDCF7 " + if (peldavikComment.caption.isEmpty()) context.getString(R.string.txt_image) else text
        } else if (peldavikComment.isVideo) {
            text = "\uD83C\uDFA5 " + if (peldavikComment.caption.isEmpty()) context.getString(R.string.txt_video) else text
        } else if (peldavikComment.isAudio) {
            text = "\uD83D\uDD0A " + if (peldavikComment.caption.isEmpty()) context.getString(R.string.txt_audio) else text
        } else if (peldavikComment.isAttachment) {
            text = "\uD83D\uDCC4 " + if (peldavikComment.caption.isEmpty()) context.getString(R.string.txt_attacment) else text
        }
        return text
    }

    /**
     * The query is matched case-sensitively against the lowercased text, so a query with capitals
     * never matches. Only the first match is coloured, and nothing changes when the text is null
     * or has no match.
     */
    fun setSpannableHighlightText(text: String?, query: String, textView: TextView) {
        if (text?.lowercase(Locale.ROOT)?.contains(query) == true) {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.baseTextColor))
            val indexOfSubstring = text.lowercase(Locale.ROOT).indexOf(query)
            val endIndex = indexOfSubstring + query.length
            // The span offsets come from text but are applied to the view's current text, so both
            // must hold the same string.
            val sp = Spannable.Factory.getInstance().newSpannable(textView.text).apply {
                setSpan(ForegroundColorSpan(Color.parseColor("#2D9CDB")), indexOfSubstring, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView.text = sp
        }
    }

    fun formatNumberSeparator(input: Int?): String {
        return if(input == null) {
            ""
        } else {
            // In the ROOT locale the pattern groups by thousands with commas, and these are then
            // swapped for dots: 1234567 gives "1,234,567", then "1.234.567".
            val formatter = NumberFormat.getInstance(Locale.ROOT) as DecimalFormat
            formatter.applyPattern("#,###,###,###,###")
            formatter.format(input).toString().replace(',', '.')
        }
    }

    /**
     * Get Human-Readable File Size's Extension Name and Size
     */
    fun getFileSize(size: Long): String {
        if (size <= 0) return "0 B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // digitGroups is the power of 1024 at or below size: 5000000 gives about 2.22, truncated
        // to 2, so MB. Units stop at TB, so sizes of 1024 TB or more have no matching unit.
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        // Rounds to whole units, so 5000000 / 1048576 ≈ 4.77 gives "5 MB".
        return DecimalFormat("#,##0").format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
    }

    /**
     * JSONObject throws when extraPayload is not valid JSON.
     */
    @Throws(JSONException::class)
    fun getFileSize(comment: PeldavikComment): String {
        val localPath = PeldavikCore.getDataStore().getLocalPath(comment.id)
        return if (localPath != null) {
            getFileSize(localPath.length())
        } else {
            // A size of 0 or a missing size here falls back to the size in extras; if both are
            // missing, the result is "0 B".
            val localSize = JSONObject(comment.extraPayload).optLong("size", 0)
            val serverSize = if (localSize == 0L) {
                comment.extras.optLong("size", 0)
            } else {
                localSize
            }
            getFileSize(serverSize)
        }
    }

    fun formatEventMessage(context: Context, data: PeldavikComment): String {
        // The caption is kept when there is no extraPayload or when the type is not one of those
        // handled below.
        var textMessage = data.caption
        if (data.extraPayload != null) {
            val dataExtra = JSONObject(data.extraPayload)
            // optString gives an empty string for a missing key, so the resource strings are
            // formatted with blanks, not nulls.
            val objectEmail = dataExtra.optString("object_email")
            val subjectEmail = dataExtra.optString("subject_email")
            val roomName = dataExtra.optString("room_name")
            val typeEvent = dataExtra.optString("type")
            when (typeEvent) {
                "create_room" -> {
                    textMessage = context.getString(R.string.event_create_group, objectEmail, roomName)
                }
                "left_room" -> {
                    textMessage = context.getString(R.string.event_left_group, subjectEmail)
                }
                "add_member" -> {
                    textMessage = context.getString(R.string.event_add_member_group, subjectEmail, objectEmail)
                }
                "remove_member" -> {
                    textMessage = context.getString(R.string.event_remove_member_group, subjectEmail, objectEmail)
                }
                "custom" -> {
                    // Custom events carry their own nested payload; system types that are not
                    // handled leave the caption in place.
                    val payload = dataExtra.optJSONObject("payload")
                    val payloadObjectEmail = payload?.optString("object_email").toString()
                    val payloadSubjectEmail = payload?.optString("subject_email").toString()
                    val systemType = payload?.optString("system_event_type")
                    when (systemType) {
                        "add_group_admin" -> {
                            textMessage = context.getString(R.string.event_add_group_admin, payloadSubjectEmail, payloadObjectEmail)
                        }
                        "remove_group_admin" -> {
                            textMessage = context.getString(R.string.event_remove_group_admin, payloadSubjectEmail, payloadObjectEmail)
                        }
                        "pin_message" -> {
                            textMessage = context.getString(R.string.event_pin_message, payloadObjectEmail)
                        }
                        "unpin_message" -> {
                            textMessage = context.getString(R.string.event_unpin_message, payloadObjectEmail)
                        }
                        "join_group" -> {
                            textMessage = context.getString(R.string.event_join_group, payloadObjectEmail)
                        }
                    }
                }
            }
        }
        if (isContainsPeldavikEmail(textMessage)) {
            // Peldavik email addresses in the message are replaced using the current account's
            // email.
            textMessage = replacePeldavikEmail(context, textMessage, PeldavikCore.getPeldavikAccount().email)
        }
        return textMessage
    }
}
