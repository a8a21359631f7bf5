/*
 * Shows a yes/no dialog for unpinning the pinned chat of the room held in ChatRoomActivity.room,
 * with group or conversation wording chosen by room.isGroup.
 */
package id.jalvevio.android.ui.chat

import androidx.recyclerview.selection.SelectionTracker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import id.jalvevio.android.R

internal fun ChatRoomActivity.showUnpinChatDialog(tracker: SelectionTracker<*>) {
    MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setTitle(getString(R.string.chatroom_unpin_chat_title))
            .setMessage(
                    getString(
                            if (ChatRoomActivity.room.isGroup) R.string.chatroom_unpin_confirm_group
                            else R.string.chatroom_unpin_confirm_conversation
                    ))
            .setPositiveButton(getString(R.string.txt_yes)) { dialog, _ ->
                dialog.dismiss()
                // After dismissing, the pin is deleted by room id and the selected messages are
                // cleared; choosing No leaves the selection as it was.
                vm.deletePinChat(ChatRoomActivity.room.id)
                tracker.clearSelection()
            }
            .setNegativeButton(getString(R.string.txt_no)) { dialog, _ -> dialog.dismiss() }
            .show()
}
