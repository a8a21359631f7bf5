package id.jalvevio.android.ui.chat

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** What a swipe on a chat row asks for: a reply to the message at that position. */
interface SwipeControllerActions {
    fun showReplyUI(position: Int)
}

/**
 * Swipe-to-reply on the chat list: a row swiped to the right springs back and asks for a reply
 * to its message.
 */
class ChatSwipeController(
    private val context: Context,
    private val actions: SwipeControllerActions
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        (viewHolder.itemView.parent as? RecyclerView)?.adapter?.notifyItemChanged(position)
        if (position != RecyclerView.NO_POSITION) actions.showReplyUI(position)
    }
}
