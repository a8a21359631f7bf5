/*
 * Runs the contextual action bar shown while chat messages are selected. onCreateActionMode
 * inflates the menu and stores the mode and menu, so updateChatList must only run after it,
 * because it dereferences both with !!. updateChatList stores the tracker's selection and shows or
 * hides menu items based on selection size, who wrote each comment, the room type and the current
 * pinned message. onActionItemClicked then reads that stored selection and passes each action to
 * ChatActionModeCallback, and closing the mode notifies the same callback.
 */
package id.jalvevio.android.ui.chat

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.selection.Selection
import androidx.recyclerview.selection.SelectionTracker
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.android.R
import id.jalvevio.domain.models.OtherUser

class ChatSelectionActionMode(
        private val context: Context,
        private val callback: ChatActionModeCallback
) : ActionMode.Callback {

    private var mode: ActionMode? = null
    private var menu: Menu? = null
    /**
     * Set only in updateChatList; while it is still null, the item clicks do nothing.
     */
    private var selection: Selection<PeldavikComment>? = null

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.ca_chatroom_activity_reply_menu -> {
                // Pending or failed messages cannot be replied to or forwarded, so the callback is
                // told instead; with no stored selection, the click is consumed silently.
                val comment = selection?.first() ?: return true
                if (comment.state == PeldavikComment.STATE_PENDING || comment.state == PeldavikComment.STATE_FAILED) {
                    callback.onPendingOrFailedCommentSelected()
                } else {
                    callback.onReply(selection!!.first())
                }
            }
            R.id.ca_chatroom_activity_pin_menu -> {
                // Pin, copy and reply use only the first selected comment, and their menu items
                // are visible only for single selections.
                selection?.let { callback.onPin(it.first()) }
            }
            R.id.ca_chatroom_activity_forward_menu -> {
                val comment = selection?.first() ?: return true
                if (comment.state == PeldavikComment.STATE_PENDING || comment.state == PeldavikComment.STATE_FAILED) {
                    callback.onPendingOrFailedCommentSelected()
                } else {
                    // Forward passes the whole selection, whose size the forward item's visibility
                    // limits to one through five.
                    callback.onForward(selection!!)
                }

            }
            R.id.ca_chatroom_activity_copy_menu -> {
                selection?.let { callback.onCopy(it.first()) }
            }
            R.id.ca_chatroom_activity_delete_menu -> {
                selection?.let { callback.onDelete(it) }
            }
        }
        // Every click, including an unknown id, is reported as handled.
        return true
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        this.mode = mode
        this.menu = menu
        val inflater = mode.menuInflater
        inflater.inflate(R.menu.chat_selection_menu, menu)
        return true
    }

    fun updateChatList(
            tracker: SelectionTracker<PeldavikComment>,
            room: PeldavikChatRoom,
            otherUser: OtherUser?,
            pinnedChat: PeldavikComment?
    ) {
        // Kept so that later menu clicks act on the selection shown here.
        selection = tracker.selection

        // When otherUser is given, reply, delete and pin appear only if that user is not a bot, a
        // channel or official.
        if (otherUser != null) {
            menu!!.findItem(R.id.ca_chatroom_activity_reply_menu).isVisible =
                    tracker.hasSelection() && tracker.selection.size() == 1 &&
                            !otherUser.isBot && !otherUser.isChannel && !otherUser.isOfficial

            // hasSelection is checked first so last() never runs on an empty selection; for
            // example, three own messages show delete, but two own plus one from someone else hide
            // it.
            menu!!.findItem(R.id.ca_chatroom_activity_delete_menu).isVisible =
                    tracker.hasSelection() && (!otherUser.isBot && !otherUser.isChannel && !otherUser.isOfficial) &&
                            (selection!!.last().isMyComment && !isMixedMyComment(tracker))

            if (pinnedChat == null) {
                menu!!.findItem(R.id.ca_chatroom_activity_pin_menu).isVisible =
                        tracker.hasSelection() && tracker.selection.size() == 1 &&
                                !otherUser.isBot && !otherUser.isChannel && !otherUser.isOfficial
            } else {
                // With a message already pinned, the single selected comment must have a different
                // id, so the pinned one cannot be pinned again.
                menu!!.findItem(R.id.ca_chatroom_activity_pin_menu).isVisible = tracker.hasSelection() &&
                        tracker.selection.size() == 1 &&
                        (!otherUser.isBot && !otherUser.isChannel && !otherUser.isOfficial) &&
                        (selection!!.first().id != pinnedChat.id)
            }
        } else if (room.isGroup && !room.isChannel) {
            // Non-channel groups skip the user checks; in channel rooms with no otherUser, reply,
            // delete and pin keep whatever visibility they had.
            menu!!.findItem(R.id.ca_chatroom_activity_reply_menu).isVisible =
                    tracker.hasSelection() && tracker.selection.size() == 1

            menu!!.findItem(R.id.ca_chatroom_activity_delete_menu).isVisible =
                    tracker.hasSelection() && (selection!!.last().isMyComment && !isMixedMyComment(tracker))

            if (pinnedChat == null) {
                menu!!.findItem(R.id.ca_chatroom_activity_pin_menu).isVisible =
                        tracker.hasSelection() && tracker.selection.size() == 1
            } else {
                menu!!.findItem(R.id.ca_chatroom_activity_pin_menu).isVisible = tracker.hasSelection() &&
                        tracker.selection.size() == 1 &&
                        (selection!!.first().id != pinnedChat.id)
            }
        }

        // Copy and forward are updated only while something is selected; forward allows one to
        // five items, so a sixth hides it.
        if (tracker.hasSelection()) {
            menu!!.findItem(R.id.ca_chatroom_activity_copy_menu)
                    .isVisible = tracker.selection.size() == 1

            menu!!.findItem(R.id.ca_chatroom_activity_forward_menu)
                    .isVisible = tracker.selection.size() in 1..5
        }
        // The count is passed as a string into the formatted title resource.
        mode!!.title = context.getString(R.string.main_bla_selection, tracker.selection.size().toString())
    }

    // True when the selection holds both own comments and comments of others.
    private fun isMixedMyComment(tracker: SelectionTracker<PeldavikComment>): Boolean {
        // An empty selection matches no branch below, leaving both flags false, so the result is
        // false.
        var isMyComment = false
        var isOtherPersonComment = false
        val isMyCommentList = ArrayList<Boolean>()

        for (i in 0 until tracker.selection.count()) {
            val comment = tracker.selection.elementAt(i)

            if (comment.isMyComment) {
                isMyCommentList.add(true)
            } else {
                isMyCommentList.add(false)
            }
        }
        if (isMyCommentList.contains(true) && isMyCommentList.contains(false)) {
            isMyComment = true
            isOtherPersonComment = true
        } else if (isMyCommentList.contains(true)) {
            isMyComment = true
            isOtherPersonComment = false
        } else if (isMyCommentList.contains(false)) {
            isMyComment = false
            isOtherPersonComment = true
        }
        return isMyComment && isOtherPersonComment
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        callback.onSelectionModeDismissed()
    }

    /**
     * Returning false means nothing changes the menu here; visibility is set only in
     * updateChatList.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    /**
     * Reply, copy and pin receive one comment, while forward and delete receive the whole
     * selection.
     */
    interface ChatActionModeCallback {
        fun onReply(comment: PeldavikComment)

        fun onForward(comments: Selection<PeldavikComment>)

        fun onCopy(comment: PeldavikComment)

        fun onDelete(comment: Selection<PeldavikComment>)

        fun onSelectionModeDismissed()

        fun onPendingOrFailedCommentSelected()

        fun onPin(comment: PeldavikComment)
    }
}
