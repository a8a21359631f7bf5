/*
 * Provides data-binding adapters that turn a bound value into view state: text, visibility,
 * colors, icons, or an image loaded through Glide. Several chat adapters first pass a comment
 * through ChCrypto.aesDecrypt, then read its extras JSON, extra payload, caption and type to pick
 * a label and a leading drawable. Adapters that depend on room membership look up the room and the
 * member in the chat SDK's local data store, so their result depends on what that store holds when
 * binding runs. Private helpers handle search highlighting, bracketed file markers and extension
 * lookup.
 */
package id.jalvevio.android.utils

import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.util.PeldavikFileUtil
import id.jalvevio.android.R
import id.jalvevio.android.utils.portsip.CallUtils
import id.jalvevio.data.utils.ChCrypto
import id.jalvevio.data.utils.Common
import id.jalvevio.domain.models.attachment.ExternalDocument
import id.jalvevio.domain.models.call.CaCallSystemMessage
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic
import org.jetbrains.anko.textColor
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object BindingAdapters : KoinComponent {
    @BindingAdapter("formattedTimestamp")
    @JvmStatic
    fun setFormattedTimestamp(
        view: TextView,
        timestamp: String
    ) {
        // Expects a timestamp whose date and time are split by 'T', with a time part such as
        // 20:15:42.123. A string without 'T' or with fewer than three colon-separated fields makes
        // the indexing throw.
        val time = timestamp.split("T")[1].split(":")
        val date = timestamp.split("T")[0]
        // Adds 7 to the hour without wrapping, so 20 becomes 27 and the string built below carries
        // an hour past 23.
        val hours = time[0].toInt() + 7
        val minutes = time[1]
        val seconds = time[2].split(".")[0]

        val dateTime = "$date $hours:$minutes:$seconds"
        // SimpleDateFormat is lenient by default, so an hour of 27 parses as 03:00 on the next
        // day. That rollover is what moves a late story onto the following calendar day.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH)

        // Parses the string twice, once for the null check and once for the value. The result is
        // formatted again, and only its day-of-month is kept: the third dash-separated piece '06
        // 03:15:42' yields '06'.
        val storyDate =  if (dateFormat.parse(dateTime) != null){
            val formattedDateTime = dateFormat.parse(dateTime)!!

            val storyDateTimeFormatted = dateFormat.format(formattedDateTime)
            val storyDateTime =
                storyDateTimeFormatted.split("-")
            storyDateTime[2].split(" ")[0]
        }else ""

        // Today's day-of-month comes from the device clock in the default time zone and is
        // extracted the same way. Month and year are not compared.
        val currentDateTimeFormated = dateFormat.format(Date())
        val currentDateTime = currentDateTimeFormated.split("-")
        val currentDate = currentDateTime[2].split(" ")[0]

        // Equal day numbers pick story_today; any other day picks story_yesterday.
        val formattedString: String = if (storyDate == currentDate)
            view.context.getString(R.string.story_today)
        else
            view.context.getString(R.string.story_yesterday)

        // The shifted hour is shown modulo 24, without zero padding.
        view.text = "$formattedString, ${hours % 24}:$minutes"
    }

    @JvmStatic
    @BindingAdapter("error")
    fun setError(editText: EditText, strOrResId: Any?) {
        // Accepts either a string resource id or a plain string. Null leaves any existing error on
        // the field instead of clearing it. A value that is neither Int nor String fails the cast
        // and throws ClassCastException.
        if (strOrResId != null) {
            if (strOrResId is Int) {
                editText.error = editText.context.getString(strOrResId)
            } else {
                editText.error = strOrResId as String
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setChipStyle")
    fun setChipStyle(chip:Chip, isActive:Boolean){
        // Every property is set in both branches, so a recycled chip never keeps the other state's
        // look. Both states use the same stroke color and differ only in width: 1 when active, 0
        // when inactive.
        chip.setChipIconSizeResource(R.dimen.dimen_16dp)
        if (isActive){
            chip.setTextColor(ContextCompat.getColor(chip.context,R.color.colorAccent))
            chip.setChipBackgroundColorResource(R.color.bgChipActive)
            chip.setChipIconTintResource(R.color.colorAccent)
            chip.setChipStrokeColorResource(R.color.colorAccent)
            chip.setChipStrokeWidth(1.0f)
        }else{
            chip.setTextColor(ContextCompat.getColor(chip.context,R.color.baseTextColor))
            chip.setChipBackgroundColorResource(R.color.bgChipInactive)
            chip.setChipIconTintResource(R.color.baseTextColor)
            chip.setChipStrokeColorResource(R.color.colorAccent)
            chip.setChipStrokeWidth(0.0f)
        }
    }

    @JvmStatic
    @BindingAdapter("onFocus")
    fun bindFocusChange(
        editText: EditText,
        onFocusChangeListener: View.OnFocusChangeListener
    ) {
        // Installs the listener only if none is set yet. When the view is rebound, the first
        // listener stays and any later one is ignored.
        if (editText.onFocusChangeListener == null) {
            editText.setOnFocusChangeListener(onFocusChangeListener)
        }
    }

    @JvmStatic
    @BindingAdapter("menuSrc")
    fun setImageDrawable(view: ImageView, menu:String?){
        // Maps a fixed set of menu keys to icons. Null or an unknown key leaves the current image
        // unchanged.
        menu?.let {
            when (it) {
                "jelajah" -> {
                    view.setImageResource(R.drawable.ic_discover)
                }
                "invite" -> {
                    view.setImageResource(R.drawable.ic_invitation)
                }
                "simply" -> {
                    view.setImageResource(R.drawable.ic_simply)
                }
                "web" -> {
                    view.setImageResource(R.drawable.ic_web)
                }
                "lapor" -> {
                    view.setImageResource(R.drawable.ic_support)
                }
                "telkomsel" -> {
                    view.setImageResource(R.drawable.ic_telkomsel)
                }
                "setting" -> {
                    view.setImageResource(R.drawable.ic_setting)
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter("glideSrc")
    fun setGlideImage(view: ImageView, imageUrl: String?) {
        // Decodes at an 80x80 override with a centered crop and shows the default avatar while
        // loading. A null URL skips the load, so the view keeps whatever it showed before.
        imageUrl?.let {
                    Glide.with(view.context)
                            .load(imageUrl)
                            .centerCrop()
                            .apply(RequestOptions().override(80,80))
                            .placeholder(R.drawable.default_avatar)
                            .into(view);
                }
    }

    @JvmStatic
    @BindingAdapter("setAvatar")
    fun setAvatar(view: ImageView, imageUrl: String?) {
        // dontAnimate skips the crossfade. The default avatar serves as both placeholder and error
        // image, so a failed load still shows an avatar.
        imageUrl?.let {
            Glide.with(view.context)
                .load(imageUrl)
                .dontAnimate()
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .into(view)
        }
    }

    @JvmStatic
    @BindingAdapter("glideSrc_discoverAvatar")
    fun setGlideImageDiscoverAvatar(view: ImageView,imageUrl: String?){
        // Same as glideSrc but without a size override, so Glide sizes the image to the view.
        imageUrl?.let {
            Glide.with(view.context)
                    .load(imageUrl)
                    .centerCrop()
                    .placeholder(R.drawable.default_avatar)
                    .into(view);
        }
    }

    @JvmStatic
    @BindingAdapter("glideSrc_repliedThumbnail")
    fun setGlideImageRepliedThumbnail(view: ImageView, imageUrl: String?) {
        // Requests a 75x75 bitmap with no placeholder. Only a failed load shows the error
        // drawable.
        imageUrl?.let {
                    Glide.with(view.context)
                            .load(imageUrl)
                            .apply(RequestOptions().override(75, 75))
                            .error(R.drawable.ic_image_placeholder_error)
                            .into(view);
                }
    }

    @JvmStatic
    @BindingAdapter("glideSrc_noResize")
    fun setGlideImageNoResize(view: ImageView, imageUrl: String?) {
        // No override, placeholder or error image; centerCrop fills the view's bounds.
        imageUrl?.let {
                    Glide.with(view.context)
                            .load(imageUrl)
                            .centerCrop()
                            .into(view);
                }
    }

    @JvmStatic
    @BindingAdapter("reply_caption")
    fun getReplyCaption(view: TextView, comment: PeldavikComment?) {
        // Uses the decrypted extras caption first and falls back to the caption of the original,
        // undecrypted comment. The view is hidden only when both are empty. A null comment, or one
        // without extras, leaves text and visibility untouched.
        if (comment != null) {
            if (comment.extras != null) {
                // getting caption value on comment
                val decryptedComment = ChCrypto.aesDecrypt(comment)
                val caption = decryptedComment.extras.optString("caption", "")
                val attachmentCaption = comment.caption

                // Hide caption view if caption is empty
                if (caption.isEmpty() && attachmentCaption.isEmpty()) {
                    view.visibility = View.GONE
                    return
                }

                view.text = if (caption.isNotEmpty()) caption else attachmentCaption
                view.visibility = View.VISIBLE
            }
        }
    }

    @JvmStatic
    @BindingAdapter("glideSrc_discoverBgAccount")
    fun setGlideImageDiscoverBgAccount(view: ImageView, imageUrl: String?){
        // Center-crops first, then rounds only the top-left and top-right corners by 44 pixels.
        // DiskCacheStrategy.RESOURCE stores the transformed result on disk.
        imageUrl?.let {
            Glide.with(view.context)
                .load(imageUrl)
                .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), GranularRoundedCorners(44F, 44F, 0F, 0F))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(view)
        }
    }

    @JvmStatic
    @BindingAdapter("pinchat_message")
    fun setPinChatMessage(view: TextView, peldavikComment: PeldavikComment?) {
        // Builds 'sender: text' for a pinned message. Attachments show a file name from
        // extraPayload and then the caption. Text comments show the decrypted message.
        peldavikComment?.let {
            // Getting data
            val comment = ChCrypto.aesDecrypt(peldavikComment)
            var extraPayload: JSONObject? = null
            var extras: JSONObject? = null
            var fileName: String? = null

            if (comment.extraPayload != null) {
                extraPayload = JSONObject(comment.extraPayload)
            }

            if (comment.extras != null) {
                extras = comment.extras
            }

            if (comment.isAttachment) {
                if (peldavikComment.type == PeldavikComment.Type.REPLY) {
                    // For a REPLY, the name comes from the nested replied_comment_payload object.
                    // getJSONObject throws a JSONException when that key is missing.
                    extraPayload?.getJSONObject("replied_comment_payload")?.let { jsonObject ->
                        fileName = jsonObject.optString("file_name")
                    }
                } else {
                    extraPayload?.let { jsonObject ->
                        fileName = jsonObject.optString("file_name")
                    }
                }

                // If no file name was found, the string template prints 'null' in its place.
                view.text = "${comment.sender}: $fileName ${comment.caption}"

            } else {
                view.text = "${comment.sender}: ${comment.message}"
            }
        }
    }

    @JvmStatic
    @BindingAdapter("drawableTextRoom", "drawableTextRoomHighlight")
    fun setGlideImage(
        view: TextView,
        room: PeldavikChatRoom?,
        query: String?
    ) {
        val context = view.context
        // Renders the room list's last-message preview in a fixed order in which later steps
        // overwrite earlier ones. First comes the highlighted caption, or the system or call event
        // text. Next, each matching type sets a label and a leading icon. Last, the typing flag
        // replaces everything. A room without a last comment leaves the view untouched.
        if (room?.lastComment != null) {
            val comment = ChCrypto.aesDecrypt(room.lastComment!!)
            var extras: JSONObject? = null

            if (comment.extras != null) {
                extras = comment.extras
            }
            // Type flags come from the extras 'type' string. They are OR-ed with the comment's own
            // type below, so either source can select a branch.
            val isImage = extras?.optString("type") ==  "image"
            val isVideo = extras?.optString("type") ==  "video"
            val isAudio = extras?.optString("type") ==  "audio"
            val isSticker = extras?.optString("type") ==  "sticker"
            // optString never returns null, so the null checks only guard a missing extras object.
            // A location is flagged by a non-empty map_url.
            val isLocation =
                if (extras?.optString("map_url") != null && extras.optString("map_url", "").isNotEmpty()) true else false
            // A contact is recognized when extras.value starts with '+'.
            val isContact =
                (extras?.optString("value") != null && extras.optString("value").startsWith("+")) ?: false
            // Checks the raw file_extension string against DOC_FILE_FORMATS, or null when extras
            // is absent.
            val isDocument = Common.DOC_FILE_FORMATS.contains(extras?.optString("file_extension"))
            // Built once, up front. Mentions are rendered first if present, special characters are
            // replaced, and every case-insensitive match of query is colored. A null caption
            // yields an empty string.
            val highlightResult: CharSequence = if (comment.caption != null)
                if (isContainsMention(comment.caption))
                    setHighlight(view.context,TextUtils.replaceSpecialChars(renderMention(comment.caption)),query)
                else setHighlight(view.context,TextUtils.replaceSpecialChars(comment.caption),query)
            else ""

            // System events do not use the caption. A call event is parsed into
            // CaCallSystemMessage, and its label depends on whether the stored user's email equals
            // the caller's. For example, 'incoming' reads 'Panggilan Keluar' for the caller and
            // 'Panggilan Masuk' for the callee.
            if (comment.type == PeldavikComment.Type.SYSTEM_EVENT) {
                if (comment.extraPayload != null) {
                    var userEmail: String? = null
                    // The signed-in user is read as JSON from AppPrefs under 'user'. Gson returns
                    // null for an empty stored string.
                    val loginPrefs: AppPrefs = get()
                    val user = loginPrefs.getStringValue("user", "")
                    val caUser = Gson().fromJson(user, CaUser::class.java)

                    if (comment.extraPayload != null) {
                        val extraPayload = JSONObject(comment.extraPayload)
                        var callerUser = JSONObject(comment.extraPayload).optJSONObject("payload")
                        if (callerUser != null) {
                            userEmail = callerUser.optString("message_email")
                        }
                        if (CallUtils.isCallEvent(comment)) {
                            val callerUserObject = extraPayload.getJSONObject("payload")
                            val callMessage= Gson().fromJson(callerUserObject.toString(),
                                CaCallSystemMessage::class.java)

                            val isCaller = callMessage.caller_user!!.peldavik_email == caUser.peldavik_email

                            // An event name outside the four listed cases falls back to the
                            // message carried in the payload.
                            val message = when(callMessage.call_event) {
                                "cancel" -> if (isCaller) "Membatalkan panggilan" else "Panggilan dibatalkan"
                                "incoming" -> if(isCaller) "Panggilan Keluar" else "Panggilan Masuk"
                                "reject" -> if (isCaller) "Panggilan ditolak" else "Menolak panggilan"
                                "missed" -> "Panggialan suara tidak terjawab"
                                else -> callMessage.message
                            }

                            view.text = message
                        } else {
                            // Events that are not calls are formatted from the room's original
                            // lastComment, not the decrypted copy.
                            view.text = TextUtils.formatEventMessage(view.context, room.lastComment)
                        }
                    }
                }
            } else {
                view.text = highlightResult
            }

            // Clears any icon left from an earlier binding. Several type checks below can match,
            // and the last one that matches sets the final text and icon.
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            // Each type branch shows the highlighted caption when there is one, and otherwise a
            // fixed label for that type.
            if (comment.type == PeldavikComment.Type.LOCATION || isLocation) {
                val text = comment.caption;
                if (text.isNullOrEmpty()) {
                    view.text = context.getString(R.string.txt_location)
                }else view.text = highlightResult
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_item_location, 0, 0, 0)
            }

            if (comment.type == PeldavikComment.Type.CONTACT || isContact) {
                val text = comment.caption;
                if (text.isNullOrEmpty()) {
                    view.text = context.getString(R.string.txt_contact)
                }else view.text = highlightResult
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_contact, 0, 0, 0)
            }

            if (comment.type == PeldavikComment.Type.IMAGE || isImage) {
                val text = comment.caption;
                if (text.isNullOrEmpty()) {
                    view.text = context.getString(R.string.txt_image)
                }else view.text = highlightResult
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_item_camera, 0, 0, 0)
            }

            // The empty-caption label here is a literal string rather than a resource.
            if (comment.type == PeldavikComment.Type.VIDEO || isVideo) {
                val text = comment.caption;
                if (text.isNullOrEmpty()){
                    view.text = "Video"
                }else view.text = highlightResult
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_item_video, 0, 0, 0)
            }

            if (comment.type == PeldavikComment.Type.AUDIO || isAudio) {
                val text = comment.caption;
                if (text.isNullOrEmpty()) {
                    view.text = context.getString(R.string.txt_audio)
                }else view.text = highlightResult
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_item_record, 0, 0, 0)
            }

            // This branch calls isEmpty directly, so the caption must be non-null when a file or
            // document reaches it.
            if (comment.type == PeldavikComment.Type.FILE || isDocument) {
                val text = comment.caption;
                if (text.isEmpty()) {
                    view.text = context.getString(R.string.txt_attacment)
                }else view.text = highlightResult
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_item_berkas, 0, 0, 0)
            }

            // Call events keep their event text and get the voice-call icon. Other system events
            // stay without an icon.
            if (comment.type == PeldavikComment.Type.SYSTEM_EVENT) {
                if (CallUtils.isCallEvent(comment)){
                    view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_systemcall_voice, 0, 0, 0)
                }
            }

            // The room option is_typing replaces the preview with the typing string and removes
            // the icon. It runs last, so nothing can undo it.
            if (room.options.optBoolean("is_typing", false)) {
                view.text = context.getString(R.string.chatroom_on_typing)
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }
    private fun setHighlight(
        context: Context,
        baseText: String,
        textToHighlight: String?
    ): SpannableStringBuilder {
        // Returns a spannable copy of baseText. With a null query, no span is added.
        val ssb = SpannableStringBuilder(baseText)
        if (textToHighlight == null) return ssb
        // The search text is matched literally, not as a regular expression
        val i = Pattern.compile(Pattern.quote(textToHighlight.toLowerCase(Locale.getDefault())))
            .matcher(baseText.toLowerCase(Locale.getDefault()))
        // Match positions found in the lower-cased copy are applied to the original text. For
        // example, base 'Hello World' with query 'WORLD' colors positions 6 to 11. Each match gets
        // its own ForegroundColorSpan.
        while (i.find()) ssb.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.colorAccentBlue
                )
            ), i.start(), i.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE
        ) //for color
        return ssb
    }

    @JvmStatic
    @BindingAdapter("drawableReplied")
    fun setRepliedGlideImage(view: TextView, peldavikComment: PeldavikComment?) {
        val context = view.context
        // Renders the quoted line of a reply. The default text is the decrypted message with
        // mentions rendered. It is replaced by the attachment name, with a leading icon, when the
        // comment is detected as location, contact, image, video, audio or file. As in the room
        // preview, later checks overwrite earlier ones. A null comment leaves the view untouched.
        if (peldavikComment != null) {
            // Getting data
            val comment = ChCrypto.aesDecrypt(peldavikComment)
            var extras: JSONObject? = null

            if (comment.extras != null) {
                extras = comment.extras
            }

            val isEncrypted = extras?.optBoolean("is_encrypted", false);
            val text = comment.message
            val messageText = renderMention(text)
            Log.e("Replied Text","Comment Type: ${peldavikComment.rawType}\nIs Encrypted: $isEncrypted")

            val isImage = extras?.optString("type") ==  "image"
            val isVideo = extras?.optString("type") ==  "video"
            val isAudio = extras?.optString("type") ==  "audio"
            val isSticker = extras?.optString("type") ==  "sticker"
            val isLocation =
                if (extras?.optString("map_url") != null && extras.optString("map_url", "").isNotEmpty()) true else false
            val isContact =
                (extras?.optString("value") != null && extras.optString("value").startsWith("+")) ?: false
            val isDocument = Common.DOC_FILE_FORMATS.contains(extras?.optString("file_extension"))
            // For REPLY comments the kind is also inferred from a '[file] ... [/file]' message and
            // the extension that getExtFromUrl returns. For example, '[file] /path/a.jpg [/file]'
            // with no local copy yields '.jpg'.
            val imgIsImage: Boolean =
                comment.type == PeldavikComment.Type.REPLY && isAttachment(messageText) && Common.IMAGE_FILE_FORMATS.contains(getExtFromUrl(comment))
            val imgIsVideo: Boolean =
                comment.type == PeldavikComment.Type.REPLY && isAttachment(messageText) && Common.VIDEO_FILE_FORMATS.contains(getExtFromUrl(comment))
            val imgIsAudio: Boolean =
                comment.type == PeldavikComment.Type.REPLY && isAttachment(messageText) && Common.AUDIO_FILE_FORMATS.contains(getExtFromUrl(comment))
            // Also flags a location when the message contains a map query link.
            val imgIsLocation = comment.type == PeldavikComment.Type.REPLY && messageText.contains("maps.google.com/?q")
            val imgIsContact = comment.type == PeldavikComment.Type.REPLY && messageText.contains("maps.google.com/?q")
            // Any REPLY whose decrypted comment is an attachment counts as a document. An image
            // reply therefore also reaches the FILE branch, which runs last and sets a file-type
            // icon.
            val imgIsDocument = comment.type == PeldavikComment.Type.REPLY && comment.isAttachment

            // Default text before the type branches, which overwrite it with attachmentName.
            view.text = TextUtils.replaceSpecialChars(messageText)
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            if (comment.type == PeldavikComment.Type.LOCATION || isLocation || imgIsLocation) {
                view.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_chat_item_location,
                    0,
                    0,
                    0
                )
            }

            if (comment.type == PeldavikComment.Type.CONTACT || isContact) {
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_contact, 0, 0, 0)
            }

            if (comment.type == PeldavikComment.Type.IMAGE || isImage || imgIsImage) {
                // If file extension in attachment is compatible image extension,
                // Display image file name instead of message text (caption)
                view.text = comment.attachmentName
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_item_camera, 0, 0, 0)
            }

            if (comment.type == PeldavikComment.Type.VIDEO || isVideo || imgIsVideo) {
                // If file extension in attachment is compatible video extension,
                // Display video file name instead of message text (caption)
                view.text = comment.attachmentName
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_item_video, 0, 0, 0)
            }

            if (comment.type == PeldavikComment.Type.AUDIO || isAudio || imgIsAudio) {
                // If file extension in attachment is compatible audio extension,
                // Display audio file name instead of message text (caption)
                view.text = comment.attachmentName
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_item_record, 0, 0, 0)
            }

            if (comment.type == PeldavikComment.Type.FILE || isDocument || imgIsDocument) {
                // Show attachment's file name as message text
                view.text = comment.attachmentName
                // The icon is chosen from the attachment name's extension. Extensions not listed,
                // image ones included, get the generic small file icon.
                when (PeldavikFileUtil.getExtension(comment.attachmentName)) {
                    "doc", "docx" -> view.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_berkas_doc_small,
                        0,
                        0,
                        0
                    )
                    "pdf" -> view.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_berkas_pdf_small,
                        0,
                        0,
                        0
                    )
                    "xls", "xlsx" -> view.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_berkas_xls_small,
                        0,
                        0,
                        0
                    )
                    "ppt", "pptx" -> view.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_berkas_ppt_small,
                        0,
                        0,
                        0
                    )
                    "apk" -> view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_berkas_apk_small, 0, 0, 0)
                    "mp3" -> view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.base_ic_berkas_audio, 0, 0, 0)
                    "m4a" -> view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.base_ic_berkas_audio, 0, 0, 0)
                    "aac" -> view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.base_ic_berkas_audio, 0, 0, 0)
                    "csv" -> view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.base_ic_berkas_csv_small, 0, 0, 0)
                    "rtf" -> view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.base_ic_berkas_rtf_small, 0, 0, 0)
                    "txt" -> view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_berkas_txt_small, 0, 0, 0)
                    "json" -> view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_base_ic_berkas_json_small, 0, 0, 0)
                    else -> view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_berkas_other_small, 0, 0, 0)
                }
            }


        }
    }

    private fun isAttachment(message: String): Boolean {
        // Trims characters up to and including space, and removes every space, before testing both
        // markers. For example, ' [file] a.pdf [/file] ' qualifies, while a message with text
        // after [/file] does not.
        return message.trim { it <= ' ' }.replace(" ".toRegex(), "")
            .startsWith("[file]") && message.trim { it <= ' ' }
            .replace(" ".toRegex(), "").endsWith("[/file]")
    }

    private fun getAttachmentUri(message: String): Uri {
        // Rejects anything isAttachment rejects. Otherwise it strips both markers and parses the
        // trimmed remainder as a Uri.
        if (!isAttachment(message)) {
            throw RuntimeException("Current comment is not an attachment")
        }

        var originalUrl: String = message.replace("\\[file]".toRegex(), "")
        originalUrl = originalUrl.replace("\\[/file]".toRegex(), "")

        return Uri.parse(originalUrl.trim { it <= ' ' })
    }

    private fun getExtFromUrl(comment: PeldavikComment): String {
        // Prefers the extension of a local copy of the comment's file held by the SDK's data
        // store. Otherwise, if the message has a dot, it strips the markers and returns everything
        // from the last dot. The two paths differ in form: a local file gives 'pdf', the message
        // gives '.pdf'. With no local file and no dot, the result is empty.
        val file = PeldavikCore.getDataStore().getLocalPath(comment.id)
        var mime = ""
        if (file != null) {
            mime = file.extension
        } else if (comment.message.contains(".")) {
            mime = comment.message.replace("\\[file\\]".toRegex(), "")
            mime = mime.replace("\\[/file\\]".toRegex(), "")
            mime = mime.trim { it <= ' ' }
            mime = mime.substring(mime.lastIndexOf("."))
        }
        return mime
    }

    @BindingAdapter("timestamp")
    @JvmStatic
    fun formatTimestamp(textView: TextView, date: Date?) {
        // Uses the default locale and time zone. The pattern has HH, so the hour is 24-hour even
        // though the AM/PM marker follows, as in '14:05 PM'. 'yyy' still prints the full year,
        // because SimpleDateFormat shortens the year only for exactly two letters.
        date?.let {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val newDateFormat =  SimpleDateFormat("HH:mm aa - dd/MM/yyy")
            try {
                textView.text = newDateFormat.format(date)
                Log.e("Timestamp", "${newDateFormat.format(date)}")
            } catch (e: ParseException) {
                e.printStackTrace()
                Log.e("Timestamp", "$e")
            }
        }
    }

    @JvmStatic
    @BindingAdapter("chatStatus")
    fun setChatStatus(view: ImageView, comment: PeldavikComment?) {
        // Any state outside the listed values leaves the previous icon in place.
        comment?.let {
            // -1: failed, 0/1: pending, 2: sent, 3: delivered, 4: read
            when(comment.state) {
                0, 1 -> view.setImageResource(R.drawable.base_pending_checkmark)
                2 -> view.setImageResource(R.drawable.base_single_checkmark)
                3 -> view.setImageResource(R.drawable.base_double_checkmark_gray)
                4 -> view.setImageResource(R.drawable.ic_chat_read)
                -1 -> view.setImageResource(R.drawable.base_pending_failed)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setFileIcon")
    fun setFileIcon(view: ImageView, document: ExternalDocument?) {
        // Matching is exact and case-sensitive; anything unlisted gets the generic icon. The
        // drawable is resolved here and passed to Glide, which loads it into the view and replaces
        // any request already pending on it.
        document?.let {
          val imageResource =  when(document.extension) {
                "doc", "docx" -> R.drawable.base_ic_berkas_doc
                "pdf" -> R.drawable.base_ic_berkas_pdf
                "xls", "xlsx" -> R.drawable.base_ic_berkas_excel
                "ppt", "pptx" -> R.drawable.base_ic_berkas_ppt
                "apk" -> R.drawable.base_ic_berkas_apk
                "mp3" -> R.drawable.base_ic_berkas_audio
                "m4a" -> R.drawable.base_ic_berkas_audio
                "aac" -> R.drawable.base_ic_berkas_audio
                "txt" -> R.drawable.base_ic_berkas_txt
                else -> R.drawable.ic_file_other_new
            }

            Glide.with(view.context)
                .load(ResourcesCompat.getDrawable(view.context.resources,imageResource,null))
                .into(view)
        }
    }

    @JvmStatic
    @BindingAdapter("setFileIconExt")
    fun setFileIconByExt(view: ImageView, ext: String?) {
        // Compared with setFileIcon, this map also covers rtf, csv, wav and json, and it sets the
        // resource directly rather than through Glide. Matching is case-sensitive.
        ext?.let {
            when(ext) {
                "doc" -> view.setImageResource(R.drawable.base_ic_berkas_doc)
                "xls" -> view.setImageResource(R.drawable.base_ic_berkas_excel)
                "ppt" -> view.setImageResource(R.drawable.base_ic_berkas_ppt)
                "pdf" -> view.setImageResource(R.drawable.base_ic_berkas_pdf)
                "rtf" -> view.setImageResource(R.drawable.base_ic_berkas_rtf)
                "csv" -> view.setImageResource(R.drawable.base_ic_berkas_csv)
                "apk" -> view.setImageResource(R.drawable.base_ic_berkas_apk)
                "docx" -> view.setImageResource(R.drawable.base_ic_berkas_doc)
                "xlsx" -> view.setImageResource(R.drawable.base_ic_berkas_excel)
                "pptx" -> view.setImageResource(R.drawable.base_ic_berkas_ppt)
                "mp3" -> view.setImageResource(R.drawable.base_ic_berkas_audio)
                "wav" -> view.setImageResource(R.drawable.base_ic_berkas_audio)
                "m4a" -> view.setImageResource(R.drawable.base_ic_berkas_audio)
                "aac" -> view.setImageResource(R.drawable.base_ic_berkas_audio)
                "txt" -> view.setImageResource(R.drawable.base_ic_berkas_txt)
                "json" -> view.setImageResource(R.drawable.ic_base_ic_berkas_json)
                else -> view.setImageResource(R.drawable.ic_file_other_new)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("senderPhone")
    fun setSenderPhone(view: TextView, comment: PeldavikComment?) {
        comment?.let {
            // The phone is the text between the last '_' and the last '@' of the sender email:
            // 'abc_0812@x' gives '0812'. Without an underscore, start is -1 and the phone begins
            // at index 0. Without an '@', substring throws.
            val email = comment.senderEmail

            val start = email.lastIndexOf("_")
            val end = email.lastIndexOf("@")
            val phone = email.substring(start + 1, end)

            val chatRoom = PeldavikCore.getDataStore().getChatRoom(comment.roomId)
            chatRoom?.let {
                // In groups that are not channels, a member marked is_contact shows the sender
                // name in the secondary color. A non-contact, or a member missing from the store,
                // shows the phone in the accent color. Private rooms and channels show the name. A
                // room missing from the store leaves the view unchanged.
                if (chatRoom.isGroup && !chatRoom.isChannel) {
                    val roomMember = PeldavikCore.getDataStore().getMember(comment.senderEmail)
                    roomMember?.let {
                        if (roomMember.extras.optBoolean("is_contact", false)) {
                            view.textColor =
                                ContextCompat.getColor(
                                    view.context,
                                    R.color.baseSecondaryTextColor
                                )
                            view.text = comment.sender
                        } else {
                            view.textColor =
                                ContextCompat.getColor(view.context, R.color.colorAccent)
                            view.text = phone
                        }
                    } ?: run {
                        view.textColor = ContextCompat.getColor(view.context, R.color.colorAccent)
                        view.text = phone
                    }
                } else {
                    view.textColor =
                        ContextCompat.getColor(view.context, R.color.baseSecondaryTextColor)
                    view.text = comment.sender
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter("senderName")
    fun setSenderName(view: TextView, comment: PeldavikComment?) {
        comment?.let {
            // Follows the same decision as senderPhone, but only shows the name for non-contacts
            // in non-channel groups, including members missing from the store. Contacts, private
            // rooms and channels hide the view and clear its text.
            val chatRoom = PeldavikCore.getDataStore().getChatRoom(comment.roomId)
            chatRoom?.let {
                if (chatRoom.isGroup && !chatRoom.isChannel) {
                    val roomMember = PeldavikCore.getDataStore().getMember(comment.senderEmail)
                    roomMember?.let {
                        if (roomMember.extras.optBoolean("is_contact", false)) {
                            view.visibility = View.GONE
                            view.text = ""
                        } else {
                            view.visibility = View.VISIBLE
                            view.text = comment.sender
                        }
                    } ?: run {
                        view.visibility = View.VISIBLE
                        view.text = comment.sender
                    }
                } else {
                    view.visibility = View.GONE
                    view.text = ""
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter("check_contact")
    fun checkContact(view: TextView, comment: PeldavikComment?) {
        comment?.let {
            // Follows the same decision as senderPhone. The non-contact branches only set the
            // accent color and make the view visible, without touching its text. The contact and
            // non-group branches set text and color but never visibility.
            val chatRoom = PeldavikCore.getDataStore().getChatRoom(comment.roomId)
            chatRoom?.let {
                if (chatRoom.isGroup && !chatRoom.isChannel) {
                    val roomMember = PeldavikCore.getDataStore().getMember(comment.senderEmail)
                    roomMember?.let {
                        if (roomMember.extras.optBoolean("is_contact", false)) {
                            view.textColor =
                                    ContextCompat.getColor(view.context, R.color.baseSecondaryTextColor)
                            view.text = comment.sender
                        } else {
                            view.textColor =
                                    ContextCompat.getColor(view.context, R.color.colorAccent)
                            view.visibility = View.VISIBLE
                        }
                    } ?: run {
                        view.textColor = ContextCompat.getColor(view.context, R.color.colorAccent)
                        view.visibility = View.VISIBLE
                    }
                } else {
                    view.textColor =
                            ContextCompat.getColor(view.context, R.color.baseSecondaryTextColor)
                    view.text = comment.sender
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter("caption")
    fun setCaption(view: TextView, peldavikComment: PeldavikComment?) {
        peldavikComment?.let {
            // Getting data
            val comment = ChCrypto.aesDecrypt(peldavikComment)
            var extras: JSONObject? = null


            if (comment.extras != null) {
                extras = comment.extras
            }

            // Hide caption view if caption is empty
            if (peldavikComment.caption != null && comment.caption.isNotEmpty()) {
                // Reached only when the original comment has a caption and the decrypted caption
                // is non-empty. The decrypted caption is what gets shown.
                view.text = comment.caption
                view.visibility = View.VISIBLE
            }else view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("check_contact_view")
    fun checkContactView(view: View, comment: PeldavikComment?) {
        comment?.let {
            // Visibility-only form of the same rule. The view is visible for non-contacts and for
            // members missing from the store in non-channel groups, and hidden for contacts and in
            // other rooms. A room missing from the store leaves it unchanged.
            val chatRoom = PeldavikCore.getDataStore().getChatRoom(comment.roomId)
            chatRoom?.let {
                if (chatRoom.isGroup && !chatRoom.isChannel) {
                    val roomMember = PeldavikCore.getDataStore().getMember(comment.senderEmail)
                    roomMember?.let {
                        if (roomMember.extras.optBoolean("is_contact", false)) {
                            view.visibility = View.GONE

                        } else {
                            view.visibility = View.VISIBLE
                        }
                    } ?: run {
                        view.visibility = View.VISIBLE
                    }
                } else {
                    view.visibility = View.GONE
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setMuted", "setMutedState")
    fun setMuted(textView: TextView, mutedTime: Long?, mutedState: String?) {
        // The view is shown only while the mute end time lies in the future. Null, zero or past
        // values hide it.
        if (mutedTime != null && mutedTime > 0 && mutedTime > System.currentTimeMillis())
        {
            textView.visibility = View.VISIBLE
            // For the 8-hour mute, the end time is printed as HH:mm in GMT+7. The day comparison
            // below uses the device's default time zone.
            if (mutedState == "8_hours")
            {
                val sdf = SimpleDateFormat("HH:mm", Locale.ENGLISH)
                sdf.timeZone = TimeZone.getTimeZone("GMT+7")

                val time = sdf.format(Date(mutedTime))

                val cal = Calendar.getInstance()
                cal.timeInMillis = mutedTime
                val nowDay: Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                val nowYear: Int = Calendar.getInstance().get(Calendar.YEAR)

                val mutedDay: Int = cal.get(Calendar.DAY_OF_MONTH)
                val mutedYear: Int = cal.get(Calendar.YEAR)

                // Only day-of-month values are compared. mutedDay 6 against nowDay 5 gives 1 and
                // selects the tomorrow string. Any other difference, including a negative one
                // across a month end, uses the plain string, as the same-day case does.
                if (nowDay == mutedDay)
                {
                    textView.text = textView.context.getString(
                        R.string.profile_mute_till,
                        time
                    )
                }
                else if (mutedDay - nowDay == 1)
                {
                    textView.text = textView.context.getString(
                        R.string.profile_mute_till_tomorrow,
                        time
                    )
                }
                else
                {
                    textView.text = textView.context.getString(
                        R.string.profile_mute_till,
                        time
                    )
                }
            }
            else if (mutedState == "1_week")
            {
                // Week and year mutes show only the end date, and 'yyy' prints the full year. Any
                // other mutedState makes the view visible but keeps the text from an earlier
                // binding.
                val sdf = SimpleDateFormat("dd/MM/yyy", Locale.ENGLISH).format(mutedTime)
                textView.text = textView.context.getString(
                    R.string.profile_mute_till,
                    sdf
                )
            }
            else if (mutedState == "1_year")
            {
                val sdf = SimpleDateFormat("dd/MM/yyy", Locale.ENGLISH).format(mutedTime)
                textView.text = textView.context.getString(
                    R.string.profile_mute_till,
                    sdf
                )
            }
        }
        else
        {
            textView.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("viewer_timestamp")
    fun formatTimestamp(textView: TextView, timestamp: Long?) {
        timestamp?.let {
        // The viewer_timestamp overload takes epoch milliseconds and formats them in the default
        // time zone and locale.
        val sdf = SimpleDateFormat("HH:mm - dd/MM/yyy")
        val cal = Calendar.getInstance().apply {
            timeInMillis = timestamp
        }
        textView.text = sdf.format(cal.time)
        }

    }

    @JvmStatic
    @BindingAdapter("renderMention")
    fun setMentionCaption(textView: TextView, caption: String?) {
        caption?.let {
            val regex = Regex("@+\\[userid_(.*?).com]") // use + to also match consecutive mentions without space in between

            if (regex.containsMatchIn(caption)) {
                // Each match is cut to the text between '[' and ']', and it maps to '@' plus the
                // stored member's username. If the member is unknown, it maps to '@' plus the
                // number CallUtils derives from the id. The LinkedHashMap keeps each id once, in
                // first-seen order.
                val matches = regex.findAll(caption)
                val mention = linkedMapOf<String, String>()

                for (matchResult in matches) {
                    val userId = matchResult.value.substringAfter("[").substringBefore("]")
                    val member = PeldavikCore.getDataStore().getMember(userId)
                    if (member != null) {
                        mention[userId] = "@" + member.username
                    } else {
                        mention[userId] = "@" + CallUtils.getNumberFromEmail(userId)
                    }
                }

                var newCaption = caption
                // String.replace covers every occurrence, so an id mentioned several times is
                // rewritten in one pass.
                mention.forEach { (t, u) ->
                    newCaption = newCaption?.replace("@[$t]", u)
                }
                textView.text = newCaption
            } else {
                textView.text = caption
            }
        }
    }
}
