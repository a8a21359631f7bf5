/*
 * Handles each comment pushed through LiveData. It marks the comment delivered, writes it over the
 * tail of the activity's comment list, and then scrolls smoothly to that tail.
 */
package id.jalvevio.android.ui.chat

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.android.R

/** Replaces the last comment in the list with the received one and scrolls to it. */
internal class ChatRoomCommentObserver(private val activity: ChatRoomActivity) : Observer<PeldavikComment> {
    override fun onChanged(comment: PeldavikComment?) {
        // A null emission is ignored.
        if (comment != null) {
        comment.setState(PeldavikComment.STATE_DELIVERED)
        // With an empty list, size - 1 would be -1, so the method returns before writing.
        if (activity.commentsList.isEmpty()) {
          return
        }
        activity.commentsList.set(activity.commentsList.size - 1, comment)
        // Posted with a 100 ms delay on the RecyclerView's message queue. The target index is read
        // again when the block runs, so a list that grew in the meantime still scrolls to its real
        // end.
        activity.findViewById<RecyclerView>(R.id.rv_chat_room).postDelayed({
          activity.smoothScroller.setTargetPosition(activity.commentsList.size - 1)
          activity.mLayoutManager.startSmoothScroll(activity.smoothScroller)
        }, 100)
    }
    }
}
