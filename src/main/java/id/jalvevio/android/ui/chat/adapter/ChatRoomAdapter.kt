/*
 * Feeds a RecyclerView with chat comments kept in a sorted collection, picks a view holder class
 * for each kind of message and binds each comment to it. Comments come in through addOrUpdate or
 * setData and are ordered by compare. getItemViewType maps each comment to a view type,
 * onCreateViewHolder builds the holder and onBindViewHolder fills it. Delivery and read receipts
 * are kept as two id thresholds, which updateCommentState writes back into the comments' state.
 * Binding needs tracker to be set, and form rows share a page map between onViewRecycled and
 * onBindViewHolder.
 */
package id.jalvevio.android.ui.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import com.peldavik.sdk.chat.core.util.PeldavikDateUtil
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil
import id.jalvevio.android.R
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.chat.adapter.form.HolderForm
import id.jalvevio.android.utils.portsip.CallUtils
import id.jalvevio.domain.models.chat.Button
import id.jalvevio.domain.models.chat.Carousel
import org.json.JSONObject

/**
 * Relies on the inherited data collection and findPosition, and supplies compare and getItemClass
 * as the hooks that order and type that collection.
 */
class ChatRoomAdapter(
        private val chatRoomActivity: ChatRoomActivity,
        private val listener: Listener,
        private val fragmentManager: FragmentManager
) : SortedRecyclerViewAdapter<PeldavikComment>() {

    /**
     * Highest comment id known to be delivered; updateCommentState marks comments at or below it
     * as delivered. It starts at 0, so no comment with a positive id is marked until an update
     * arrives.
     */
    private var lastDeliveredCommentId: Long = 0
    /**
     * Highest comment id known to be read; it is checked before the delivered threshold, so read
     * wins when a comment is under both.
     */
    private var lastReadCommentId: Long = 0
    /**
     * Current ViewPager page of each form row, keyed by adapter position; onViewRecycled writes it
     * and onBindViewHolder reads it back so a rebound form reopens on the same page.
     */
    private val mViewPageStates: HashMap<Int, Int>
    /**
     * Selection tracker handed to the holders; while it is null onBindViewHolder binds nothing, so
     * it must be set before rows are shown.
     */
    var tracker: SelectionTracker<PeldavikComment>? = null

    init {
        // Stable ids come from getItemId, which returns the comment id.
        setHasStableIds(true)
        mViewPageStates = HashMap<Int, Int>()
    }

    override fun addOrUpdate(comments: List<PeldavikComment>) {
        // A batch whose first comment belongs to a different room than the current first item
        // replaces the list instead of merging into it; only the first element on each side is
        // compared.
        if (data.size() > 0 && comments.isNotEmpty()) {
            val first = data[0]
            if (first.roomId != comments[0].roomId) {
                data.clear()
            }
        }

        for (comment in comments) {
            // findPosition comes from the base adapter; -1 means the comment is not present yet,
            // and any other index has its entry replaced in place.
            val index = findPosition(comment)
            if (index == -1) {
                data.add(comment)
            } else {
                data.updateItemAt(index, comment)
            }
        }
        // Redraws the whole list once after the batch rather than once per item.
        notifyDataSetChanged()
    }


    /**
     * Scans from index 0, so under the newest-first ordering it returns the newest comment whose
     * state is at least 2, or null when no comment qualifies or the list is empty.
     */
    fun getLatestSentComment(): PeldavikComment? {
        for (i in 0 until data.size()) {
            val comment = data[i]
            if (comment.state >= 2) {
                return comment
            }
        }
        return null
    }

    fun updateLastDeliveredComment(id: Long) {
        // Moves only the delivered threshold and leaves the read threshold as it was.
        lastDeliveredCommentId = id
        updateCommentState()
    }

    fun updateLastReadComment(id: Long) {
        // A read comment is also delivered, so both thresholds move to the same id.
        lastDeliveredCommentId = id
        lastReadCommentId = id
        updateCommentState()
    }

    // Marks sent comments as read (4) or delivered (3), stopping at the first one already in that state
    private fun updateCommentState() {
        // Walks in sort order from index 0. Example: lastDeliveredCommentId 15, lastReadCommentId
        // 10, sent ids 15, 12, 10, with 10 already read: 15 and 12 become delivered and the loop
        // stops at 10. Only the comment objects change; no notify call is made here, so rows show
        // the new state on their next bind.
        for (i in 0 until data.size()) {
            if (data[i].state > 1) {
                if (data[i].id <= lastReadCommentId) {
                    if (data[i].state == PeldavikComment.STATE_READ) {
                        // Breaking ends the whole loop, so every later comment stays unchanged,
                        // including ones that would otherwise only be marked delivered.
                        break
                    }
                    data[i].state = PeldavikComment.STATE_READ
                } else if (data[i].id <= lastDeliveredCommentId) {
                    if (data[i].state == PeldavikComment.STATE_DELIVERED) {
                        break
                    }
                    data[i].state = PeldavikComment.STATE_DELIVERED
                }
            }
        }
    }

    fun setData(comments: List<PeldavikComment>) {
        // Replaces the contents without the room check that addOrUpdate does.
        this.data.clear()
        this.data.addAll(comments)
        notifyDataSetChanged()
    }


    /**
     * NO_TEMPLATE reuses the text layout, and the FROM and TO variants of carousel and card each
     * share one layout and holder class. Every type that getItemViewType can return has a branch
     * here, so the NotImplementedError is reached only by other values.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TEXT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_text, parent, false)
                HolderText(view, listener)
            }

            MEDIA -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_media, parent, false)
                HolderMedia(view, listener)
            }

            AUDIO -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_audio, parent, false)
                HolderAudio(view, listener)
            }

            CONTACT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_contact, parent, false)
                HolderContact(view)
            }

            MAP -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_map, parent, false)
                HolderMap(view, listener)
            }

            BERKAS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_berkas, parent, false)
                HolderBerkas(view, listener)
            }

            SYSTEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_system, parent, false)
                HolderMessageSystem(view)
            }

            CALL_EVENT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_system_call, parent, false)
                HolderMessageSystemCall(view)
            }

            REPLY -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_reply, parent, false)
                HolderReply(view, listener)
            }

            STICKER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_sticker, parent, false)
                HolderSticker(view, chatRoomActivity, listener)
            }

            NO_TEMPLATE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_text, parent, false)
                HolderNoTemplate(view, listener)
            }

            BUTTON -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_button, parent, false)
                HolderButtons(view)
            }

            CAROUSEL_FROM, CAROUSEL_TO -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_carousel, parent, false)
                HolderCarouselFrom(view, chatRoomActivity)
            }

            CARD_FROM, CARD_TO -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_card_from, parent, false)
                HolderCardMessageFrom(view, chatRoomActivity)
            }

            REPLY_STORY -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_reply_story, parent, false)
                HolderReplyStory(view)
            }

            FORM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_form, parent, false)
                // Only the form holder receives the fragment manager given to the adapter.
                HolderForm(view, chatRoomActivity, listener, fragmentManager)
            }

            LINK -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_link, parent, false)
                HolderLink(view, listener)
            }

            else -> throw NotImplementedError()
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // Every branch below runs only when tracker is set; the holder class, fixed by
        // onCreateViewHolder, decides which bind signature is used.
        val comment = data.get(pos)
        if (holder is HolderText) {
            if (tracker != null) {
                holder.bind(comment, tracker!!, listener, chatRoomActivity)
                // Date label rule shared by the branches: the last item always shows its date, and
                // any other item shows it only when the next item in list order falls on a
                // different calendar day. Example: if items 3 and 4 share a day and item 5 is from
                // the day before, item 3 hides the label and item 4 shows it.
                if (pos == data.size() - 1) {
                    holder.setNeedToShowDate(true)
                } else {
                    holder.setNeedToShowDate(!PeldavikDateUtil.isDateEqualIgnoreTime(data[pos].time, data[pos + 1].time))
                }
            }
        } else if (holder is HolderForm) {
            if (tracker != null) {
                if (mViewPageStates.containsKey(pos)) {
                    // Restores the page saved for this position in onViewRecycled before binding.
                    holder.viewPager.currentItem = mViewPageStates[pos]!!
                }

                holder.bind(comment, tracker!!, listener, chatRoomActivity)
                if (pos == data.size() - 1) {
                    holder.setNeedToShowDate(true)
                } else {
                    holder.setNeedToShowDate(!PeldavikDateUtil.isDateEqualIgnoreTime(data[pos].time, data[pos + 1].time))
                }
            }
        } else if (holder is HolderNoTemplate) {
            if (tracker != null) {
                holder.bind(comment, tracker!!, chatRoomActivity)
                if (pos == data.size() - 1) {
                    holder.setNeedToShowDate(true)
                } else {
                    holder.setNeedToShowDate(!PeldavikDateUtil.isDateEqualIgnoreTime(data[pos].time, data[pos + 1].time))
                }
            }
        } else if (holder is HolderLink) {
            if (tracker != null) {
                holder.bind(comment, tracker!!, listener, chatRoomActivity)
                if (pos == data.size() - 1) {
                    holder.setNeedToShowDate(true)
                } else {
                    holder.setNeedToShowDate(!PeldavikDateUtil.isDateEqualIgnoreTime(data[pos].time, data[pos + 1].time))
                }
            }
        } else if (holder is HolderReply) {
            if (tracker != null) {
                holder.bind(comment, tracker!!, chatRoomActivity)

                if (pos == data.size() - 1) {
                    holder.setNeedToShowDate(true)
                } else {
                    holder.setNeedToShowDate(!PeldavikDateUtil.isDateEqualIgnoreTime(data[pos].time, data[pos + 1].time))
                }
            }
        } else if (holder is HolderMessageSystem) {
            if (tracker != null) {
                // System and call-event rows get no date label and, although tracker must be set
                // for them, they do not receive it.
                holder.bind(comment, chatRoomActivity)
            }
        } else if (holder is HolderMessageSystemCall) {
            if (tracker != null) {
                holder.bind(comment, chatRoomActivity)
            }
        } else if (holder is HolderMap) {
            if (tracker != null) {
                holder.bind(comment, tracker!!, listener, chatRoomActivity)
                if (pos == data.size() - 1) {
                    holder.setNeedToShowDate(true)
                } else {
                    holder.setNeedToShowDate(!PeldavikDateUtil.isDateEqualIgnoreTime(data[pos].time, data[pos + 1].time))
                }
            }
        } else if (holder is HolderMedia) {

            if (tracker != null) {
                holder.bind(comment, tracker!!, listener, chatRoomActivity)
                if (pos == data.size() - 1) {
                    holder.setNeedToShowDate(true)
                } else {
                    holder.setNeedToShowDate(!PeldavikDateUtil.isDateEqualIgnoreTime(data[pos].time, data[pos + 1].time))
                }
            }
        } else if (holder is HolderContact) {

            if (tracker != null) {
                holder.bind(comment, tracker!!, listener, chatRoomActivity)
                if (pos == data.size() - 1) {
                    holder.setNeedToShowDate(true)
                } else {
                    holder.setNeedToShowDate(!PeldavikDateUtil.isDateEqualIgnoreTime(data[pos].time, data[pos + 1].time))
                }
            }
        } else if (holder is HolderSticker) {

            if (tracker != null) {
                holder.bind(comment, tracker!!)
                if (pos == data.size() - 1) {
                    holder.setNeedToShowDate(true)
                } else {
                    holder.setNeedToShowDate(!PeldavikDateUtil.isDateEqualIgnoreTime(data[pos].time, data[pos + 1].time))
                }
            }
        } else if (holder is HolderBerkas) {

            if (tracker != null) {
                holder.bind(comment, tracker!!, listener, chatRoomActivity)
                if (pos == data.size() - 1) {
                    holder.setNeedToShowDate(true)
                } else {
                    holder.setNeedToShowDate(!PeldavikDateUtil.isDateEqualIgnoreTime(data[pos].time, data[pos + 1].time))
                }
            }
        } else if (holder is HolderAudio) {

            if (tracker != null) {
                holder.bind(comment, tracker!!, listener, chatRoomActivity)
                if (pos == data.size() - 1) {
                    holder.setNeedToShowDate(true)
                } else {
                    holder.setNeedToShowDate(!PeldavikDateUtil.isDateEqualIgnoreTime(data[pos].time, data[pos + 1].time))
                }
            }
        } else if (holder is HolderButtons) {

            if (tracker != null) {
                holder.bind(chatRoomActivity, comment, tracker!!, listener)
                if (pos == data.size() - 1) {
                    holder.setNeedToShowDate(true)
                } else {
                    holder.setNeedToShowDate(!PeldavikDateUtil.isDateEqualIgnoreTime(data[pos].time, data[pos + 1].time))
                }
            }
        } else if (holder is HolderCardMessageFrom) {

            if (tracker != null) {
                // Card and carousel holders take the room from ChatRoomActivity's companion, not
                // from the activity instance held by this adapter.
                holder.bind(ChatRoomActivity.room, comment, tracker!!, listener)
                if (pos == data.size() - 1) {
                    holder.setNeedToShowDate(true)
                } else {
                    holder.setNeedToShowDate(!PeldavikDateUtil.isDateEqualIgnoreTime(data[pos].time, data[pos + 1].time))
                }
            }
        } else if (holder is HolderCarouselFrom) {
            if (tracker != null) {
                holder.bind(ChatRoomActivity.room, comment, tracker!!, listener)

                if (pos == data.size() - 1) {
                    holder.setNeedToShowDate(true)
                } else {
                    holder.setNeedToShowDate(!PeldavikDateUtil.isDateEqualIgnoreTime(data[pos].time, data[pos + 1].time))
                }
            }
        } else if (holder is HolderReplyStory) {
            if (tracker != null) {
                holder.bind(chatRoomActivity, comment, tracker!!, listener)

                if (pos == data.size() - 1) {
                    holder.setNeedToShowDate(true)
                } else {
                    holder.setNeedToShowDate(!PeldavikDateUtil.isDateEqualIgnoreTime(data[pos].time, data[pos + 1].time))
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val comment: PeldavikComment = data[position]

        // A comment without a type is drawn with the fallback NO_TEMPLATE holder.
        if (comment.type == null) return NO_TEMPLATE

        return when (comment.type) {
            PeldavikComment.Type.TEXT -> {
                // Plain text in which extractUrl finds at least one URL is shown as a link row
                // instead of a text row.
                val urls = PeldavikTextUtil.extractUrl(comment.message)
                if (urls.isEmpty()) {
                    TEXT
                } else LINK
            }

            // Account linking comments have no view type of their own and fall back to NO_TEMPLATE.
            PeldavikComment.Type.ACCOUNT_LINKING -> NO_TEMPLATE

            // CallUtils.isCallEvent splits system events into call rows and ordinary system rows.
            PeldavikComment.Type.SYSTEM_EVENT -> if (CallUtils.isCallEvent(comment)) CALL_EVENT else SYSTEM

            PeldavikComment.Type.IMAGE, PeldavikComment.Type.VIDEO -> MEDIA
            PeldavikComment.Type.AUDIO -> AUDIO
            PeldavikComment.Type.CONTACT -> CONTACT
            PeldavikComment.Type.LOCATION -> MAP

            PeldavikComment.Type.FILE -> BERKAS
            PeldavikComment.Type.LINK -> LINK

            PeldavikComment.Type.BUTTONS -> BUTTON
            // Carousel and card use the TO type for the user's own comments and the FROM type for
            // others; both map to the same holder, but the separate types keep separate holder
            // pools.
            PeldavikComment.Type.CAROUSEL -> if (comment.isMyComment) CAROUSEL_TO else CAROUSEL_FROM
            PeldavikComment.Type.CARD -> if (comment.isMyComment) CARD_TO else CARD_FROM

            PeldavikComment.Type.REPLY -> REPLY
            PeldavikComment.Type.CUSTOM -> {
                // A payload that is missing or not valid JSON, or one with no "type" field or an
                // unknown one, falls back to NO_TEMPLATE.
                when (runCatching { JSONObject(comment.extraPayload).optString("type") }.getOrNull()) {
                    "reply_story" -> REPLY_STORY
                    "sticker" -> STICKER
                    "form" -> FORM
                    else -> NO_TEMPLATE
                }
            }
        }
    }

    fun getItem(position: Int): PeldavikComment {
        // Indexes straight into the sorted data, so positions follow compare order.
        return data[position]
    }

    fun getPosition(comment: PeldavikComment): Int {
        return data.indexOf(comment)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // super.onViewRecycled runs only inside this branch, so no other holder type reaches it.
        if (holder is HolderForm) {
            // Saves the page under the position the holder had when it was recycled;
            // onBindViewHolder reads it back under the position being bound.
            mViewPageStates.put(holder.adapterPosition, holder.viewPager.currentItem)
            super.onViewRecycled(holder)
        }
    }

    override fun getItemId(position: Int): Long {
        // The comment id doubles as the stable RecyclerView id enabled in init.
        return data[position].id
    }

    override fun getItemClass(): Class<PeldavikComment> {
        // Supplies the element class of the sorted data to the base adapter.
        return PeldavikComment::class.java
    }

    // Newest first; unsent comments (id -1) come after sent ones
    override fun compare(item1: PeldavikComment, item2: PeldavikComment): Int {
        // The arguments are compared in swapped order, which reverses the natural order: two
        // unsent comments sort later time first, and two sent ones sort in the reverse of the
        // order PeldavikAndroidUtil.compare gives their ids.
        return when {
            // Equal comments return 0 before any id or time is checked.
            item2 == item1 -> 0
            item2.id == -1L && item1.id == -1L -> {
                item2.time.compareTo(item1.time)
            }
            item2.id != -1L && item1.id != -1L -> {
                PeldavikAndroidUtil.compare(item2.id, item1.id)
            }
            // Mixed case: when only item2 is unsent, 1 puts item1 after it, and when only item1 is
            // unsent, -1 puts it first, so an unsent comment sorts ahead of every sent one.
            item2.id == -1L -> 1
            item1.id == -1L -> -1
            else -> {
                item2.time.compareTo(item1.time)
            }
        }
    }

    /**
     * Callbacks for taps and actions inside chat rows; the adapter only passes this listener to
     * holders and never calls it itself.
     */
    interface Listener {
        fun onMentionClick(username: String)
        fun onLinkClick(link: String)
        fun onSendSms(receiver: String)
        fun onMapClick(mapUrl: String)
        fun onCancelDownload(peldavikComment: PeldavikComment)
        fun onDownload(peldavikComment: PeldavikComment)
        fun onBubbleNameClick(peldavikComment: PeldavikComment)
        fun onAvatarClick(peldavikComment: PeldavikComment)
        fun onRepliedClick(peldavikComment: PeldavikComment)
        fun onCancelUpload(peldavikComment: PeldavikComment)
        fun onImageClick(peldavikComment: PeldavikComment)
        fun onVideoClick(peldavikComment: PeldavikComment)
        fun onFileClick(peldavikComment: PeldavikComment)
        fun onAudioPlayPause(peldavikComment: PeldavikComment)
        fun onUrlClick(comment: PeldavikComment)
        fun onChatButtonClick(button: Button)
        fun onCarouselItemClick(carouselItem: Carousel.CarouselItem)
    }

    interface RecyclerViewItemClickListener {
        fun onItemClick(view: View?, position: Int)
        fun onItemLongClick(view: View?, position: Int)
    }

    companion object {
        /**
         * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; they
         * only need to be distinct, and RecyclerView keeps a separate holder pool for each id.
         */
        const val TEXT = 1
        const val MEDIA = 2
        const val SYSTEM = 3
        const val MAP = 6
        const val AUDIO = 11
        const val CONTACT = 13

        const val BERKAS = 25
        const val LINK = 26

        const val REPLY = 23
        const val STICKER = 24

        /**
         * Fallback type for comments with no type, account-linking comments and unrecognised
         * custom payloads; it is drawn with the text layout.
         */
        const val NO_TEMPLATE = 666
        const val CALL_EVENT = 777
        const val FORM = 999

        const val BUTTON = 290

        const val CAROUSEL_FROM = 250
        const val CAROUSEL_TO = 260

        const val CARD_FROM = 270
        const val CARD_TO = 280
        const val REPLY_STORY = 300
    }
}
