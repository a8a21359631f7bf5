/*
 * Scrolls the chat list to each emitted comment, then after 500 ms highlights it for one second,
 * scrolls again and dismisses the progress dialog. It uses the activity's layout manager, adapter,
 * handler and caProgress directly, so these must exist before the observer fires.
 */
package id.jalvevio.android.ui.chat

import androidx.lifecycle.Observer
import com.peldavik.sdk.chat.core.data.model.PeldavikComment

class CommentScrollObserver(private val activity: ChatRoomActivity) : Observer<PeldavikComment> {
    override fun onChanged(comment: PeldavikComment?) {
        comment ?: return
        activity.mLayoutManager.scrollToPositionWithOffset(activity.mAdapter.getPosition(comment), 1)
        // The position is looked up again inside each delayed block rather than reused, so any
        // change to the list in between is picked up.
        activity.handler.postDelayed({
            (activity.mAdapter.data[activity.mAdapter.getPosition(comment)] as PeldavikComment).setHighlighted(true)
            activity.mAdapter.notifyItemChanged(activity.mAdapter.getPosition(comment))
            activity.handler.postDelayed({
                (activity.mAdapter.data[activity.mAdapter.getPosition(comment)] as PeldavikComment).setHighlighted(false)
                activity.mAdapter.notifyItemChanged(activity.mAdapter.getPosition(comment))
            }, 1000)
            activity.mLayoutManager.scrollToPositionWithOffset(activity.mAdapter.getPosition(comment), 1)
            activity.caProgress.dismiss()
        }, 500)
    }
}
