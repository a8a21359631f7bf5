package id.jalvevio.android.ui.chat

/** Scrolls the chat list to the room's last comment, if there is one. */
internal class ChatRoomScrollToLastCommentRunnable(private val observer: ChatRoomLastCommentObserver) : Runnable {
    override fun run() {
        // The null check keeps a missing last comment from reaching getPosition; no scroll happens
        // then.
        if (ChatRoomActivity.room.getLastComment() != null) {
        // An offset of 0 aligns the last comment with the list's start edge.
        observer.activity.mLayoutManager.scrollToPositionWithOffset(observer.activity.mAdapter.getPosition(ChatRoomActivity.room.getLastComment()), 0)
    }
    }
}
