/*
 * Turns the scroll events of a reversed chat list into three Listener calls: one to load older
 * messages, and a show/hide pair for a scroll-down button. scrollDownShown holds the last state
 * reported, so show and hide are sent only when visibility changes.
 */
package id.jalvevio.android.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Watches the chat list, laid out in reverse (position 0, the newest message, at the bottom): tells
 * when the oldest loaded message comes into view, and when the newest one leaves or returns to view.
 */
class ChatScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val listener: Listener
) : RecyclerView.OnScrollListener() {
    private var scrollDownShown = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val itemCount = layoutManager.itemCount
        // An empty list reports nothing.
        if (itemCount == 0) return
        // In the reversed list the last position is the oldest message at the top. dy != 0 skips
        // the onScrolled call a layout pass makes without movement. The call repeats on every
        // scroll step while the top is in view.
        if (layoutManager.findLastVisibleItemPosition() >= itemCount - 1 && dy != 0) {
            listener.onTopOffListMessage()
        }
        // Position 0 counts as visible, and so does NO_POSITION (-1), so a list with nothing laid
        // out hides the button.
        val newestVisible = layoutManager.findFirstVisibleItemPosition() <= 0
        if (!newestVisible && !scrollDownShown) {
            scrollDownShown = true
            listener.onNeedToShowScrollDown()
        } else if (newestVisible && scrollDownShown) {
            scrollDownShown = false
            listener.onNeedToHideScrollDown()
        }
    }

    interface Listener {
        fun onTopOffListMessage()
        fun onNeedToShowScrollDown()
        fun onNeedToHideScrollDown()
    }
}
