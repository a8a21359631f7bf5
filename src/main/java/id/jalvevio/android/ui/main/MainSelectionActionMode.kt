/*
 * Runs the contextual action bar shown while chat rooms are selected and turns its menu taps into
 * MainActionModeCallback calls. onCreateActionMode stores the mode and menu. Until that has run,
 * updateRoomList changes nothing. After that, the host calls updateRoomList when the selection
 * changes, to refresh the title and which items show. Ending the mode is reported through
 * onSelectionModeDismissed.
 */
package id.jalvevio.android.ui.main

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.selection.SelectionTracker
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import id.jalvevio.android.R

class MainSelectionActionMode(
    private val context: Context,
    private val callback: MainActionModeCallback
) : ActionMode.Callback {
    /**
     * Both fields stay null until onCreateActionMode runs, which is why every use below is
     * null-safe.
     */
    private var mode: ActionMode? = null
    private var menu: Menu? = null

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        this.mode = mode
        this.menu = menu
        mode.menuInflater.inflate(R.menu.main_selection_menu, menu)
        return true
    }

    fun updateRoomList(tracker: SelectionTracker<PeldavikChatRoom>) {
        mode?.title = context.getString(R.string.main_bla_selection, tracker.selection.size().toString())
        // Pinning is offered only when exactly one room is selected.
        menu?.findItem(R.id.main_pin_conversation)?.isVisible = tracker.selection.size() == 1
        menu?.findItem(R.id.main_pin_conversation)?.setIcon(
            if (!tracker.selection.isEmpty()) {
                // The icon follows the first selected room's is_pinned option. A missing key
                // counts as not pinned.
                val isPinned = tracker.selection.elementAt(0).options.optBoolean("is_pinned", false)
                if (isPinned) {
                    R.drawable.main_chats_menu_unpin
                } else {
                    R.drawable.main_chats_menu_pin
                }
            } else {
                R.drawable.main_chats_menu_pin
            }
        )
        // Unmute is offered only when every selected room is still muted
        val allMuted = !tracker.selection.isEmpty() && tracker.selection.all {
            // optLong gives 0 when mute_time is missing, so that room counts as unmuted. For
            // example, if one selected room has a past mute_time, the item is hidden.
            System.currentTimeMillis() < it.options.optLong("mute_time")
        }
        menu?.findItem(R.id.main_unmute_conversation)?.isVisible = allMuted
    }

    /**
     * Returning false reports that the menu was not changed here, because visibility is set in
     * updateRoomList instead.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.main_pin_conversation -> callback.pinOrUnpinRoom()
            R.id.main_delete_conversation -> callback.onDeleteChatRoomSelected()
            R.id.main_unmute_conversation -> callback.onUnMuteChats()
        }
        // Every click is reported as handled, even for item ids not matched above.
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        callback.onSelectionModeDismissed()
    }

    interface MainActionModeCallback {
        fun onDeleteChatRoomSelected()
        fun onSelectionModeDismissed()
        fun onUnMuteChats()
        fun pinOrUnpinRoom()
    }
}
