/*
 * Tells the selection library which chat room lies under a touch: it finds the child view at the
 * event's coordinates and returns that holder's item details.
 */
package id.jalvevio.android.ui.main.fragment.adapter

import android.view.MotionEvent

import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom

class RoomItemDetailsLookup(private val recyclerView: RecyclerView): ItemDetailsLookup<PeldavikChatRoom>() {
    override fun getItemDetails(e: MotionEvent): ItemDetails<PeldavikChatRoom>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y)
        if (view != null && recyclerView.getChildViewHolder(view) is RoomItemViewHolder){
            return (recyclerView.getChildViewHolder(view) as RoomItemViewHolder).getItemDetails()
        }
        // Touches on empty space, or on any row that is not a room row, give null, so they start
        // no selection.
        return null
    }
}
