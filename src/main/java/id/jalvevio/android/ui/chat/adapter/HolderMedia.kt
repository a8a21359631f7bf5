/*
 * Binds one chat message that carries an image or video into a row, choosing between outgoing and
 * incoming layouts and between an in-progress transfer layout and a finished one. bind fills the
 * data-binding variables, wires click handlers to the adapter listener, picks which ImageView
 * becomes the thumbnail and then loads it through setupThumbnail. The thumbnail field is shared
 * state: bind must assign it before any of the image-loading helpers run. getItemDetails exposes
 * the bound comment as the selection key for the adapter's SelectionTracker.
 */
package id.jalvevio.android.ui.chat.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ChatItemMediaBinding
import id.jalvevio.android.ui.BindingViewHolder
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.utils.DateUtil
import id.jalvevio.android.utils.autolink.AutoLinkTextView
import id.jalvevio.android.utils.autolink.MODE_MENTION
import id.jalvevio.android.utils.autolink.MODE_URL
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject
import java.io.File

class HolderMedia(
    val view: View,
    private val listener: ChatRoomAdapter.Listener
) : BindingViewHolder<ChatItemMediaBinding>(view) {

    /**
     * Assigned on every bind to whichever of the four layouts' image views is visible;
     * setupThumbnail and its helpers, including the error branch, load into it.
     */
    private lateinit var thumbnail: ImageView

    fun bind(
        data: PeldavikComment,
        tracker: SelectionTracker<PeldavikComment>,
        listener: ChatRoomAdapter.Listener,
        chatRoomActivity: ChatRoomActivity
    ) {
        val selected = tracker.isSelected(data)

        // Stays null when the comment has no extras, so forwarded below becomes null rather than
        // false.
        val extras: JSONObject? = if (data.extras != null) data.extras else null

        binding.mediaUpload.chatText.setupMentionUrl()
        binding.mediaTo.chatText.setupMentionUrl()
        binding.mediaUploadFrom.chatText.setupMentionUrl()
        binding.mediaFrom.chatText.setupMentionUrl()

        binding.run {
            room = ChatRoomActivity.room
            comment = data
            forwarded = extras?.optBoolean("is_forwarded", false)
            layoutMedia.isSelected = selected
            layoutMedia.isSelected = data.isHighlighted
            this.selected = selected
            this.listener = listener
            date = DateUtil().toFullDateNewDesign(data.time, data.time.time)
            progress = 0
            isUploading = data.isDownloading
            dateOfMessage.text = DateUtil().toFullDateNewDesign(data.time, data.time.time)
        }

        // A comment in state 5 shows the failed label in place of its time.
        binding.chattime = if (data.state == 5) {
            binding.root.context.getString(R.string.txt_failed)
        } else {
            DateUtil().getTimeStringFromDate(data.time)
        }

        if (data.isMyComment) {
            // While isDownloading is true the upload layout, which holds the abort button, shows
            // the image.
            thumbnail = if (data.isDownloading) {
                binding.mediaUpload.chatImage
            } else {
                binding.mediaTo.chatImage
            }
            setupThumbnail(data)
        } else {
            thumbnail = if (data.isDownloading) {
                binding.mediaUploadFrom.chatImage
            } else {
                binding.mediaFrom.chatImage
            }
            setupThumbnail(data)
        }

        binding.root.onClick {
            // Opens the media only while the item is not selected, so taps during selection do not
            // launch the viewer.
            if (!selected?.equals(false)!!) return@onClick
            if (data.isVideo) {
                listener.onVideoClick(data)
            } else {
                listener.onImageClick(data)
            }
        }
        binding.imgChatAvatar.onClick { listener.onAvatarClick(data) }
        binding.mediaFrom.viewSender.onClick { listener.onBubbleNameClick(data) }

        binding.mediaUpload.btnAbort.onClick {
            // States of 2 or higher are routed to cancel a download; lower states cancel an
            // upload.
            if (data.state >= 2) {
                listener.onCancelDownload(data)
            } else {
                listener.onCancelUpload(data)
            }
        }

        chatRoomActivity.setTextSize(listOf(binding.mediaTo.chatText))

        with(chatRoomActivity) {
            setTextSize(
                listOf(
                    this@HolderMedia.binding.mediaFrom.chatText,
                    this@HolderMedia.binding.mediaFrom.tvSender,
                    this@HolderMedia.binding.mediaFrom.tvPhonenumber
                )
            )
        }
    }

    /**
     * Lets the SelectionTracker map a touched row to its adapter position and to the comment bound
     * in it.
     */
    fun getItemDetails(): ItemDetailsLookup.ItemDetails<PeldavikComment> =
        object : ItemDetailsLookup.ItemDetails<PeldavikComment>() {
            override fun getPosition(): Int = adapterPosition
            override fun getSelectionKey(): PeldavikComment? = binding.comment
        }

    fun setNeedToShowDate(showDate: Boolean) {
        binding.showDate = showDate
    }

    /**
     * Mention taps pass the raw text to the listener, while link taps pass it trimmed.
     */
    private fun AutoLinkTextView.setupMentionUrl() {
        setMentionModeColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.colorAccentBlue
            )
        )
        setRoomMember(ChatRoomActivity.roomMember)
        addAutoLinkMode(MODE_MENTION, MODE_URL)
        onAutoLinkClick {
            if (it.mode == MODE_MENTION) {
                listener.onMentionClick(it.originalText)
            } else {
                listener.onLinkClick(it.originalText.trim())
            }
        }
    }

    /**
     * A payload url beginning with http means the file is already on the server, so the stored
     * thumbnail_url is used, falling back to attachmentUri when it is empty. Any other url is
     * treated as a device file path still being sent. A payload that fails to parse, or has no
     * url, falls to the catch.
     */
    private fun setupThumbnail(comment: PeldavikComment) {
        try {
            val payload = JSONObject(comment.extraPayload)
            val url = payload.getString("url")

            if (url.startsWith("http")) {
                var thumbnail = comment.extras.optString("thumbnail_url", "")
                if (thumbnail.isEmpty()) thumbnail = comment.attachmentUri.toString()
                showSentImage(comment, thumbnail)
            } else {
                showSendingImage(url)
            }
        } catch (e: Throwable) {
            // Unreadable payload: the thumbnail shows the error placeholder
            Glide.with(binding.root.context).clear(thumbnail)
            thumbnail.setImageResource(R.drawable.ic_image_placeholder_error)
        }
    }

    private fun showSendingImage(url: String) {
        showLocalImage(File(url))
    }

    /**
     * A local copy recorded in the data store for this comment id is preferred over fetching the
     * url.
     */
    private fun showSentImage(comment: PeldavikComment, url: String) {
        val localPath = PeldavikCore.getDataStore().getLocalPath(comment.id)

        if (localPath != null) {
            showLocalImage(localPath)
        } else {
            Glide.with(binding.root.context)
                .load(url)
                .transform(CenterCrop(), RoundedCorners(10))
                .placeholder(R.drawable.ic_image_placeholder)
                .error(R.drawable.ic_image_placeholder_error)
                .dontAnimate()
                .into(thumbnail)
        }
    }

    /**
     * Uses the same crop, corner radius and placeholders as the network load.
     */
    private fun showLocalImage(localPath: File) {
        Glide.with(binding.root.context)
            .load(localPath)
            .transform(CenterCrop(), RoundedCorners(10))
            .placeholder(R.drawable.ic_image_placeholder)
            .error(R.drawable.ic_image_placeholder_error)
            .into(thumbnail)
    }
}
