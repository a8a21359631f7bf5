/*
 * Binds one chat comment that replies to a story into a layout that has both an outgoing and an
 * incoming bubble. bind reads the comment's selection state from the tracker and parses the extra
 * payload's "content" object for the story owner's name, thumbnail and stored filename. It then
 * picks the bubble by isMyComment and labels it as a photo or video story from the file extension.
 * getItemDetails hands the bound comment to the selection library as its key, so bind must run
 * first, and setNeedToShowDate toggles the date header.
 */
package id.jalvevio.android.ui.chat.adapter

import android.os.Build
import android.view.View
import android.widget.TextView

import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker

import com.github.marlonlom.utilities.timeago.TimeAgoMessages
import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import id.jalvevio.android.R
import id.jalvevio.android.databinding.ChatItemReplyStoryBinding
import id.jalvevio.android.ui.BindingViewHolder
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.utils.DateUtil

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONObject

/**
 * Holder for view item chat comment story reply.
 */
class HolderReplyStory(val view: View) : BindingViewHolder<ChatItemReplyStoryBinding>(view) {

    fun bind(chatRoomActivity: ChatRoomActivity,
             data: PeldavikComment,
             tracker: SelectionTracker<PeldavikComment>,
             listener: ChatRoomAdapter.Listener
    ) {
        val selected = tracker.isSelected(data)

        // Configuration.locales exists only from API 24 (N), so older devices fall back to the
        // single locale field.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.root.context.resources.configuration.locales[0]
        } else {
            binding.root.context.resources.configuration.locale
        }

        val messages: TimeAgoMessages = TimeAgoMessages.Builder().withLocale(locale).build()

        // The JSONObject constructor throws JSONException if extraPayload is not valid JSON, while
        // optJSONObject gives null when "content" is absent, which the safe calls below rely on.
        val extra: JSONObject? = JSONObject(data.extraPayload).optJSONObject("content")

        binding.comment = data
        binding.fullname = extra?.optString("fullname")
        binding.thumbnailUrl = extra?.optString("thumbnail_url")
        binding.selected = selected
        binding.layout.isSelected = selected

        val chatTime: TextView
        val chatText: TextView
        // Outgoing comments fill the "to" bubble and incoming ones the "from" bubble; in both
        // cases the layout's selected state follows the highlight flag.
        if (data.isMyComment) {
            binding.layout.isSelected = data.isHighlighted
            chatTime = binding.layoutTo.chatTime
            chatText = binding.layoutTo.storyText
        } else {
            binding.layout.isSelected = data.isHighlighted
            chatTime = binding.layoutFrom.chatTime
            chatText = binding.layoutFrom.storyText
        }

        // The extension is the text after the last dot, e.g. "story.mp4" gives "mp4"; a name
        // without a dot yields the whole name, and the match is case-sensitive, so "JPG" fits
        // neither list and leaves the text unchanged.
        val filename = extra?.optString("stored_filename")?.split(".")!!
        val ext = filename.last()
        if (listOf("jpg", "png", "gif", "bmp").contains(ext)) {
            chatText.text = chatText.context.getString(R.string.story_photo)
            chatText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_item_camera, 0, 0, 0)
        }
        if (listOf("mp4", "mkv", "3gp").contains(ext)) {
            chatText.text = chatText.context.getString(R.string.story_video)
            chatText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_item_video, 0, 0, 0)
        }

        binding.dateOfMessage.text = DateUtil().toFullDateNewDesign(data.time, data.time.time)
        // State -1 replaces the time with the failed label.
        chatTime.text = if (data.state == -1) {
            binding.root.context.getString(R.string.txt_failed)
        } else DateUtil().getTimeStringFromDate(data.time)

        chatRoomActivity.setTextSize(listOf(binding.layoutTo.chatText))
        chatRoomActivity.setTextSize(listOf(binding.layoutFrom.chatText))

        //listener for avatar
        binding.imgChatAvatar.onClick {
            listener.onAvatarClick(data)
        }
    }

    /**
     * The key is whatever bind stored in binding.comment, and the position is read live from
     * adapterPosition on each call.
     */
    fun getItemDetails(): ItemDetailsLookup.ItemDetails<PeldavikComment> {
        return object : ItemDetailsLookup.ItemDetails<PeldavikComment>() {
            override fun getSelectionKey(): PeldavikComment? {
                return binding.comment
            }

            override fun getPosition(): Int = adapterPosition

        }
    }

    fun setNeedToShowDate(showDate: Boolean) {
        binding.showDate = showDate
    }
}
