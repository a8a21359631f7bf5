/*
 * Handles a comment emitted while it is being sent. It stores the comment as the room's last
 * comment, adds or updates it in the adapter and posts CommentUploadRunnable after 50 ms. It then
 * resets the upload indicator on the comment's row through the RecyclerView's view holder, so only
 * rows that are currently bound get changed.
 */
package id.jalvevio.android.ui.chat

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.android.R
import id.jalvevio.android.ui.chat.adapter.HolderAudio
import id.jalvevio.android.ui.chat.adapter.HolderBerkas
import id.jalvevio.android.ui.chat.adapter.HolderMedia
import id.jalvevio.android.ui.chat.adapter.HolderReply

class CommentUploadObserver(private val activity: ChatRoomActivity) : Observer<PeldavikComment> {
    override fun onChanged(comment: PeldavikComment?) {
        comment ?: return
        ChatRoomActivity.room.lastComment = comment
        activity.mAdapter.addOrUpdate(comment)
        activity.handler.postDelayed(CommentUploadRunnable(this), 50)
        val findViewById = activity.findViewById<RecyclerView>(R.id.rv_chat_room)
        when (comment.type) {
            PeldavikComment.Type.FILE -> {
                // findViewHolderForAdapterPosition gives null when no holder is bound at that
                // position, hence the nullable cast and safe calls. The progress restarts at 0.
                val holder = findViewById.findViewHolderForAdapterPosition(activity.mAdapter.getPosition(comment)) as HolderBerkas?
                holder?.binding?.setIsUploading(true)
                holder?.binding?.setProgress(0)
            }
            PeldavikComment.Type.AUDIO -> {
                val holder = findViewById.findViewHolderForAdapterPosition(activity.mAdapter.getPosition(comment)) as HolderAudio?
                holder?.binding?.setIsUploading(true)
                holder?.binding?.setProgress(0)
            }
            PeldavikComment.Type.VIDEO, PeldavikComment.Type.IMAGE -> {
                val holder = findViewById.findViewHolderForAdapterPosition(activity.mAdapter.getPosition(comment)) as HolderMedia?
                holder?.binding?.setIsUploading(true)
                holder?.binding?.setProgress(0)
            }
            // Reply rows use setIsInProgress instead of setIsUploading; comment types not listed
            // here leave the row untouched.
            PeldavikComment.Type.REPLY -> {
                val holder = findViewById.findViewHolderForAdapterPosition(activity.mAdapter.getPosition(comment)) as HolderReply?
                holder?.binding?.setIsInProgress(true)
                holder?.binding?.setProgress(0)
            }
        }
    }
}
