/*
 * Lets the RecyclerView selection library find which chat message a touch lands on. For each
 * MotionEvent the lookup finds the child view at the touch point, gets its ViewHolder, and returns
 * the ItemDetails that the holder builds for its own PeldavikComment. ViewHolder types missing
 * from the chain produce no details, so this lookup does not report their rows as items under the
 * touch.
 */
package id.jalvevio.android.ui.chat.adapter

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.android.ui.chat.adapter.form.HolderForm

class ChatItemDetailsLookup(private val recyclerView: RecyclerView) :
    ItemDetailsLookup<PeldavikComment>() {
    /**
     * Returns null in two cases: when no child view is under the touch, and when the holder's type
     * matches none of the listed classes. Otherwise it returns whatever details the matched holder
     * supplies.
     */
    override fun getItemDetails(e: MotionEvent): ItemDetails<PeldavikComment>? {
        // The view is null when the touch falls between rows or outside every child, which skips
        // all holder checks.
        val view = recyclerView.findChildViewUnder(e.x, e.y)
        var itemDetails: ItemDetails<PeldavikComment>? = null

        if (view != null) {
            // The type checks run in this order and the first match wins, so the order of a new
            // branch matters only if its class could also match an earlier check.
            if (recyclerView.getChildViewHolder(view) is HolderText) {
                val holderText = recyclerView.getChildViewHolder(view) as HolderText

                itemDetails = holderText.getItemDetails()
            } else if (recyclerView.getChildViewHolder(view) is HolderNoTemplate) {
                val holderNoTemplate = recyclerView.getChildViewHolder(view) as HolderNoTemplate

                itemDetails = holderNoTemplate.getItemDetails()
            } else if (recyclerView.getChildViewHolder(view) is HolderForm) {
                val holderForm = recyclerView.getChildViewHolder(view) as HolderForm

                // HolderForm exposes its details as a property rather than through a
                // getItemDetails() call like the other holders.
                itemDetails = holderForm.itemDetails
            } else if (recyclerView.getChildViewHolder(view) is HolderLink) {
                val holderForm = recyclerView.getChildViewHolder(view) as HolderLink

                itemDetails = holderForm.getItemDetails()
            } else if (recyclerView.getChildViewHolder(view) is HolderMedia) {
                val holderForm = recyclerView.getChildViewHolder(view) as HolderMedia

                itemDetails = holderForm.getItemDetails()
            } else if (recyclerView.getChildViewHolder(view) is HolderAudio) {
                val holderForm = recyclerView.getChildViewHolder(view) as HolderAudio

                itemDetails = holderForm.getItemDetails()
            } else if (recyclerView.getChildViewHolder(view) is HolderContact) {
                val holderForm = recyclerView.getChildViewHolder(view) as HolderContact

                itemDetails = holderForm.getItemDetails()
            } else if (recyclerView.getChildViewHolder(view) is HolderReply) {
                val holderForm = recyclerView.getChildViewHolder(view) as HolderReply

                itemDetails = holderForm.getItemDetails()
            } else if (recyclerView.getChildViewHolder(view) is HolderSticker) {
                val holderForm = recyclerView.getChildViewHolder(view) as HolderSticker

                itemDetails = holderForm.getItemDetails()
            } else if (recyclerView.getChildViewHolder(view) is HolderBerkas) {
                val holderForm = recyclerView.getChildViewHolder(view) as HolderBerkas

                itemDetails = holderForm.getItemDetails()
            } else if (recyclerView.getChildViewHolder(view) is HolderButtons) {
                val holderForm = recyclerView.getChildViewHolder(view) as HolderButtons

                itemDetails = holderForm.getItemDetails()
            } else if (recyclerView.getChildViewHolder(view) is HolderReplyStory) {
                val holderReplyStory = recyclerView.getChildViewHolder(view) as HolderReplyStory

                itemDetails = holderReplyStory.getItemDetails()
            } else if (recyclerView.getChildViewHolder(view) is HolderMap) {
                val holderMap = recyclerView.getChildViewHolder(view) as HolderMap

                itemDetails = holderMap.getItemDetails()
            }
        }

        // Remains null when nothing matched, because itemDetails is only assigned inside a
        // matching branch.
        return itemDetails
    }
}
