/*
 * Binds one reply message in a chat list to a data-bound view holder, drawing both the new message
 * and a preview of the comment it answers. bind reads the comment's extras and payload JSON to
 * decide which kind of content it holds, then fills either layoutReplyTo (own comments) or
 * layoutReplyFrom (others' comments). Image, sticker and map previews load through Glide, and
 * audio is handled by replyWithAudio. Taps on the bubble, avatar, sender name, links, mentions and
 * controls go to ChatRoomAdapter.Listener. getItemDetails exposes the bound comment as the
 * selection key for the SelectionTracker.
 */
package id.jalvevio.android.ui.chat.adapter

import android.net.Uri
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ChatItemReplyBinding
import id.jalvevio.android.ui.BindingViewHolder
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.utils.DateUtil
import id.jalvevio.android.utils.TextUtils
import id.jalvevio.android.utils.generateStaticMap
import id.jalvevio.android.utils.autolink.AutoLinkTextView
import id.jalvevio.android.utils.autolink.MODE_MENTION
import id.jalvevio.android.utils.autolink.MODE_URL
import id.jalvevio.android.utils.socialtextview.SocialTextView
import id.jalvevio.data.utils.Common
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * View holder for reply bubbles; bind must be called on every reuse, because each call resets the
 * binding fields and replaces the click handlers left by the previous comment.
 */
class HolderReply(
    val view: View,
    private val listener: ChatRoomAdapter.Listener
) : BindingViewHolder<ChatItemReplyBinding>(view) {
    /**
     * Reads selection, highlight, extras and payload, flags the content type, fills the layout for
     * the comment's owner, then wires click handlers and text sizes for both layouts.
     */
    fun bind(
        data: PeldavikComment,
        tracker: SelectionTracker<PeldavikComment>,
        chatRoomActivity: ChatRoomActivity
    ) {
        binding.room = ChatRoomActivity.room
        val isSelected = tracker.isSelected(data)
        val isHighlighted = data.isHighlighted
        // extraPayload is parsed again on every bind; a null payload leaves payload null, which
        // turns off the deleted-reply flag and the replied-sticker thumbnail below.
        val payload = if (data.extraPayload != null) JSONObject(data.extraPayload) else null
        val extra = data.extras
        // Null when the comment has no extras, in which case every type flag below is false.
        val encrypt = extra?.optBoolean("is_encrypted", false)
        // Copies the room id and encryption flag onto the replied comment. JSONObject.put returns
        // the same object, so existing extras keep their other keys; a null encrypt removes
        // is_encrypted instead of storing it.
        data.replyTo.roomId = data.roomId
        data.replyTo.extras = if (data.replyTo.extras != null) {
            data.replyTo.extras?.put("is_encrypted", encrypt)
        } else {
            JSONObject().put("is_encrypted", encrypt)
        }
        binding.layoutReply.isSelected = isSelected
        binding.selected = isSelected
        binding.comment = data
        binding.forwarded = extra?.optBoolean("is_forwarded", false)
        binding.listener = listener
        // Progress is reset to 0 on each bind so a recycled holder does not show the previous
        // comment's transfer progress.
        binding.progress = 0
        binding.isInProgress = data.isDownloading
        // optInt returns 0 when the key is missing, so a payload with no replied_comment_id counts
        // as deleted. For example, {"replied_comment_id":0} and {} both give true, while a missing
        // payload gives false.
        binding.isReplyMessageDeleted = payload != null && payload.optInt("replied_comment_id") == 0
        // A non-null local path means the attachment is already on the device; the same lookup
        // picks the image source further down.
        val downPath = PeldavikCore.getDataStore().getLocalPath(data.id)
        binding.downloaded = downPath != null
        val mentionSpan = SocialTextView(binding.root.context).createSocialMediaSpan(data.message)
        val linkify = SocialTextView(binding.root.context)

        // optString returns an empty string for a missing key, so a comment without a type matches
        // none of these four flags.
        val isImage = extra?.optString("type") == "image"
        val isVideo = extra?.optString("type") == "video"
        val isAudio = extra?.optString("type") == "audio"
        val isSticker = extra?.optString("type") == "sticker"
        // True only when map_url exists and is non-empty.
        val isLocation = extra?.optString("map_url") != null && extra.optString("map_url", "").isNotEmpty()
        // A value such as "+123" marks a contact; any value not starting with "+" does not.
        val isContact = extra?.optString("value") != null && extra.optString("value").startsWith("+")
        // True when file_extension is listed in Common.DOC_FILE_FORMATS.
        val isBerkas = extra?.optString("file_extension") in Common.DOC_FILE_FORMATS
        Log.d("TAG", "ini is berkas = $isBerkas")

        // A replied sticker is a CUSTOM comment whose own payload has type sticker.
        val isRepliedSticker = (data.replyTo.type == PeldavikComment.Type.CUSTOM &&
                JSONObject(data.replyTo.extraPayload).optString("type") == "sticker")

        // Replied image and video are only recognised when the replied comment has type REPLY.
        val isRepliedImage = (data.replyTo.type == PeldavikComment.Type.REPLY && data.replyTo.isImage)
        val isRepliedVideo = (data.replyTo.type == PeldavikComment.Type.REPLY && data.replyTo.isVideo)

        val dateUtil = DateUtil()
        binding.dateOfMessage.text = dateUtil.toFullDateNewDesign(data.time, data.time.time)
        binding.layoutReply.isSelected = isHighlighted
        // state 5 marks a comment that failed to send
        binding.chattime = if (data.state == 5) {
            binding.root.context.getString(R.string.txt_failed)
        } else {
            DateUtil().getTimeStringFromDate(data.time)
        }

        // Own comments fill layoutReplyTo, and everyone else's fill layoutReplyFrom; both are
        // populated with the same kinds of content.
        if (data.isMyComment) {
            setupMentionUrl(binding.layoutReplyTo.chatText)
            binding.layoutReplyTo.apply {
                this.isImage = isImage
                this.isVideo = isVideo
                this.isSticker = isSticker
                this.isAudio = isAudio
                this.isLocation = isLocation
                this.isContact = isContact
                this.isBerkas = isBerkas
                this.repliedSticker = isRepliedSticker
                this.repliedImage = isRepliedImage
                this.repliedVideo = isRepliedVideo
            }
            // Set only by the contact branch and read later by the send-message click, so for
            // non-contact comments that click does nothing.
            var number: String? = null

            if (isRepliedSticker && payload != null) {
                // optJSONObject gives null when replied_comment_payload is absent, leaving the
                // thumbnail null; otherwise the path content.images.w300.url supplies the sticker
                // preview.
                val url = payload.optJSONObject("replied_comment_payload")?.getJSONObject("content")?.getJSONObject("images")?.getJSONObject("w300")
                    ?.optString("url")
                binding.layoutReplyTo.thumbnail = url
            }
            // Uses the downloaded file's URI when the replied attachment is stored locally, and
            // otherwise the address inside its [file]...[/file] message.
            if (isRepliedImage || isRepliedVideo) {
                val repliedPath = PeldavikCore.getDataStore().getLocalPath(data.replyTo.id)
                binding.layoutReplyTo.thumbnail = if (repliedPath != null) {
                    Uri.fromFile(repliedPath).toString()
                } else {
                    getAttachmentUri(data.replyTo.message).toString()
                }
            }
            when {
                isImage || isVideo -> {
                    binding.layoutReplyTo.caption.text = linkify.createSocialMediaSpan(extra?.optString("caption"))
                    binding.layoutReplyTo.chatText.text = linkify.createSocialMediaSpan(extra?.optString("caption"))
                    // Loads the local file when there is one, otherwise the url extra (an empty
                    // string when absent), scaled to 200x200, center-cropped and given 10px
                    // rounded corners.
                    Glide.with(binding.root.context)
                        .load(PeldavikCore.getDataStore().getLocalPath(data.id) ?: extra?.optString("url", ""))
                        .apply(
                            RequestOptions()
                                .override(200, 200)
                        )
                        .transform(
                            CenterCrop(),
                            RoundedCorners(10)
                        )
                        .placeholder(R.drawable.ic_image_placeholder)
                        .error(R.drawable.ic_image_placeholder_error)
                        .transition(
                            DrawableTransitionOptions.withCrossFade(
                                DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                            )
                        )
                        .into(binding.layoutReplyTo.chatImage)
                }
                isAudio -> {
                    replyWithAudio(data, isSelected)
                }
                isSticker -> {
                    // Sticker image address comes from content.images.w300.url in the extras; no
                    // placeholder or crop is applied, only the error drawable.
                    val url = extra?.getJSONObject("content")?.getJSONObject("images")?.getJSONObject("w300")?.optString("url")
                    Glide.with(binding.root.context)
                        .load(url)
                        .apply(
                            RequestOptions()
                                .override(200, 200)
                        )
                        .error(R.drawable.ic_image_placeholder_error)
                        .transition(
                            DrawableTransitionOptions.withCrossFade(
                                DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                            )
                        )
                        .into(binding.layoutReplyTo.chatImage)
                }
                isLocation -> {
                    binding.layoutReplyTo.chatText.text = linkify.createSocialMediaSpan(data.message)
                    // optDouble yields NaN for a missing key, so a comment without coordinates
                    // puts NaN into the map request.
                    val latitude = extra?.optDouble("latitude")
                    val longitude = extra?.optDouble("longitude")
                    // Static map image centered on the comment's coordinates with a red marker at
                    // zoom 17.
                    val url =
                        "http://maps.googleapis.com/maps/api/staticmap?key=YOUR_GOOGLE_MAPS_API_KEY&zoom=17&size=400x400&markers=color:red|$latitude,$longitude"
                    Glide.with(binding.root.context)
                        .load(url)
                        .apply(
                            RequestOptions()
                                .override(300, 300)
                        )
                        .transform(
                            CenterCrop(),
                            RoundedCorners(10)
                        )
                        .placeholder(R.drawable.ic_image_placeholder)
                        .error(R.drawable.ic_image_placeholder_error)
                        .transition(
                            DrawableTransitionOptions.withCrossFade(
                                DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                            )
                        )
                        .into(binding.layoutReplyTo.chatImage)
                }
                isContact -> {
                    val name = extra?.optString("name")
                    // Stored in the outer variable so the send-message click set up after this
                    // when block can pass it to onSendSms.
                    number = extra?.optString("value")
                    binding.layoutReplyTo.viewReplyContact.contactName = name
                    binding.layoutReplyTo.viewReplyContact.contactNumber = number
                }

                isBerkas -> {
                    binding.layoutReplyTo.viewReplyBerkas.fileSize = TextUtils.getFileSize(data)
                    binding.layoutReplyTo.viewReplyBerkas.filename = data.attachmentName
                    binding.layoutReplyTo.viewReplyBerkas.extension = extra?.optString("file_extension")
                }

                else -> {
                    binding.layoutReplyTo.chatText.text = linkify.createSocialMediaSpan(data.message)
                }
            }
            // The handler is attached on every bind and reads number when tapped, so it always
            // uses the value from this bind.
            binding.layoutReplyTo.viewReplyContact.tvSendMessage.onClick {
                number?.let { listener.onSendSms(it) }
            }
        } else {
            // Others' comments get the same flags minus the replied image and video flags, which
            // are only set on layoutReplyTo.
            binding.layoutReplyFrom.apply {
                // Inside apply, chatText refers to layoutReplyFrom's text view.
                setupMentionUrl(chatText)
                this.isImage = isImage
                this.isVideo = isVideo
                this.isSticker = isSticker
                this.isAudio = isAudio
                this.isLocation = isLocation
                this.isContact = isContact
                this.isBerkas = isBerkas
                this.repliedSticker = isRepliedSticker
            }
            if (isRepliedSticker && payload != null) {
                val url = payload.optJSONObject("replied_comment_payload")?.getJSONObject("content")?.getJSONObject("images")?.getJSONObject("w300")?.optString("url")
                binding.layoutReplyFrom.thumbnail = url
            }

            when {
                isImage || isVideo -> {
                    binding.layoutReplyFrom.chatText.text = linkify.createSocialMediaSpan(extra?.optString("caption"))
                    Glide.with(binding.root.context)
                        .load(PeldavikCore.getDataStore().getLocalPath(data.id) ?: extra?.optString("url", ""))
                        .apply(
                            RequestOptions()
                                .override(200, 200)
                        )
                        .transform(
                            CenterCrop(),
                            RoundedCorners(10)
                        )
                        .placeholder(R.drawable.ic_image_placeholder)
                        .error(R.drawable.ic_image_placeholder_error)
                        .transition(
                            DrawableTransitionOptions.withCrossFade(
                                DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                            )
                        )
                        .into(binding.layoutReplyFrom.chatImage)
                }
                isAudio -> {
                    replyWithAudio(data, isSelected)
                }
                isSticker -> {
                    val url = extra?.getJSONObject("content")?.getJSONObject("images")?.getJSONObject("w300")?.optString("url")
                    Glide.with(binding.root.context)
                        .load(url)
                        .apply(
                            RequestOptions()
                                .override(200, 200)
                        )
                        .error(R.drawable.ic_image_placeholder_error)
                        .transition(
                            DrawableTransitionOptions.withCrossFade(
                                DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                            )
                        )
                        .into(binding.layoutReplyFrom.chatImage)
                }
                isLocation -> {
                    binding.layoutReplyFrom.chatText.text = linkify.createSocialMediaSpan(data.message)
                    val latitude = extra?.optDouble("latitude")
                    val longitude = extra?.optDouble("longitude")
                    // Coordinates go through generateStaticMap instead of the URL built inline in
                    // the own-comment branch.
                    Glide.with(binding.root.context)
                        .load(generateStaticMap(latitude, longitude))
                        .apply(
                            RequestOptions()
                                .override(300, 300)
                        )
                        .transform(
                            CenterCrop(),
                            RoundedCorners(10)
                        )
                        .placeholder(R.drawable.ic_image_placeholder)
                        .error(R.drawable.ic_image_placeholder_error)
                        .transition(
                            DrawableTransitionOptions.withCrossFade(
                                DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                            )
                        )
                        .into(binding.layoutReplyFrom.chatImage)
                }
                isContact -> {
                    val name = extra?.optString("name")
                    // A local value used only for display; this branch adds no send-message
                    // handler.
                    val number = extra?.optString("value")
                    binding.layoutReplyFrom.viewReplyContact.contactName = name
                    binding.layoutReplyFrom.viewReplyContact.contactNumber = number
                }

                isBerkas -> {
                    binding.layoutReplyFrom.viewReplyBerkas.fileSize = TextUtils.getFileSize(data)
                    binding.layoutReplyFrom.viewReplyBerkas.filename = data.attachmentName
                    binding.layoutReplyFrom.viewReplyBerkas.extension = extra?.optString("file_extension")
                }

                else -> {
                    binding.layoutReplyFrom.chatText.text = linkify.createSocialMediaSpan(data.message)
                }
            }
        }
        // Attached to layoutReplyTo whatever the owner is; states below 2 are treated as still
        // uploading, and any higher state cancels a download.
        binding.layoutReplyTo.progressBar.findViewById<ImageView>(R.id.btn_abort).onClick {
            if (data.state < 2) {
                listener.onCancelUpload(data)
            } else {
                listener.onCancelDownload(data)
            }
        }

        // Refreshes the attachment URL from extras before dispatching, so the listener sees the
        // current address. Audio, sticker and contact comments fall through with no action.
        binding.root.onClick {
            data.updateAttachmentUrl(extra?.optString("url", ""))
            when {
                isImage -> listener.onImageClick(data)
                isVideo -> listener.onVideoClick(data)
                isLocation -> listener.onMapClick(extra?.optString("map_url")!!)
                isBerkas -> listener.onFileClick(data)
            }
        }
        // Both layouts get the activity's text size on every bind, even though only one holds
        // content for this comment.
        binding.layoutReplyTo.apply {
            chatRoomActivity.setTextSize(
                listOf(
                    chatText,
                    viewReplyContact.tvSendMessage,
                    viewReplyContact.chatText
                )
            )
        }

        binding.layoutReplyFrom.apply {
            chatRoomActivity.setTextSize(
                listOf(chatText,
                    tvPhonenumber,
                    tvSender,
                    viewReplyBerkas.textView16,
                    viewReplyContact.tvSendMessage,
                    viewReplyContact.chatText)
            )
        }

        binding.imgChatAvatar.onClick {
            listener.onAvatarClick(data)
        }

        binding.layoutReplyFrom.viewSender.onClick {
            listener.onBubbleNameClick(data)
        }
    }

    /**
     * Key is the comment currently in the binding, so it is null until bind has run; the position
     * is the holder's current adapter position.
     */
    fun getItemDetails(): ItemDetailsLookup.ItemDetails<PeldavikComment> {
        return object : ItemDetailsLookup.ItemDetails<PeldavikComment>() {
            override fun getPosition(): Int = adapterPosition
            override fun getSelectionKey(): PeldavikComment? = binding.comment
        }
    }

    /**
     * Formats the duration as mm:ss, e.g. 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so
     * "02:05". Seeking is turned off and play/pause is sent only when the item was not selected at
     * bind time, because isSelected is captured then.
     */
    private fun replyWithAudio(data: PeldavikComment, isSelected: Boolean) {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(data.audioDuration)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(data.audioDuration) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.MILLISECONDS.toMinutes(data.audioDuration)
        )
        binding.timer = String.format("%02d:%02d", minutes, seconds)

        if (data.isMyComment) {
            binding.layoutReplyTo.viewReplyAudio.seekBar.isEnabled = false
            binding.layoutReplyTo.viewReplyAudio.playBtn.onClick {
                if (!isSelected) listener.onAudioPlayPause(data)
            }
        } else {
            binding.layoutReplyFrom.viewReplyAudio.seekBar.isEnabled = false
            binding.layoutReplyFrom.viewReplyAudio.playBtn.onClick {
                if (!isSelected) listener.onAudioPlayPause(data)
            }
        }
    }

    /**
     * Removes leading and trailing characters up to space, then every remaining space, before
     * checking the tags, so " [file] a.png [/file] " passes.
     */
    @Suppress("SameParameterValue")
    private fun isAttachment(message: String): Boolean {
        val trimmedMessage = message.trim { it <= ' ' }.replace(" ".toRegex(), "")
        return trimmedMessage.startsWith("[file]") && trimmedMessage.endsWith("[/file]")
    }

    /**
     * Strips the [file] and [/file] tags and surrounding whitespace and parses the rest as a URI;
     * throws RuntimeException when isAttachment rejects the message.
     */
    @Suppress("SameParameterValue")
    private fun getAttachmentUri(message: String): Uri {
        if (isAttachment(message)) {
            val attachmentUrl = message.replace("\\[file]".toRegex(), "")
                .replace("\\[/file]".toRegex(), "")
                .trim { it <= ' ' }
            return Uri.parse(attachmentUrl)
        }
        throw RuntimeException("Current comment is not an attachment")
    }

    /**
     * Sets whether the date header is shown; bind never changes this flag.
     */
    fun setNeedToShowDate(showDate: Boolean) {
        binding.showDate = showDate
    }

    /**
     * Returns the text after the last dot once the tags are removed, e.g.
     * "[file]x/doc.v2.pdf[/file]" gives "pdf". With no dot, the whole trimmed text is returned.
     */
    fun getFileExtension(message: String): String {
        val attachmentUrl = message.replace("\\[file\\]".toRegex(), "")
            .replace("\\[/file\\]".toRegex(), "")
        val fileParts = attachmentUrl.trim().split(".")
        return fileParts[fileParts.size - 1]
    }

    /**
     * Colours mentions, gives the view the current room members and turns on mention and URL
     * detection. A mention click passes the raw text to onMentionClick. Any other click splits the
     * text on spaces and sends the first piece matching Patterns.WEB_URL to onLinkClick, or
     * nothing if none match.
     */
    fun setupMentionUrl(textView: AutoLinkTextView) {
        textView.setMentionModeColor(ContextCompat.getColor(binding.root.context, R.color.colorAccentBlue))
        ChatRoomActivity.roomMember.let { textView.setRoomMember(it) }
        textView.addAutoLinkMode(MODE_MENTION, MODE_URL)
        textView.onAutoLinkClick {
            if (it.mode != MODE_MENTION) {
                val link = it.originalText.split(" ")
                val filteredLink = link.filter {
                    Patterns.WEB_URL.matcher(it).find()
                }
                filteredLink.firstOrNull()?.let { link -> listener.onLinkClick(link) }
            } else {
                listener.onMentionClick(it.originalText)
            }
        }
    }
}
