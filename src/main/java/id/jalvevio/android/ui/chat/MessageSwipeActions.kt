/*
 * Swipe callback that opens the reply UI for the swiped message and clears the list selection half
 * a second later.
 */
package id.jalvevio.android.ui.chat

import android.os.Handler

class MessageSwipeActions(private val activity: ChatRoomActivity) : SwipeControllerActions {
    override fun showReplyUI(position: Int) {
        activity.showReply(activity.mAdapter.getItem(position))
        Handler().postDelayed({ activity.tracker.clearSelection() }, 500)
    }
}
