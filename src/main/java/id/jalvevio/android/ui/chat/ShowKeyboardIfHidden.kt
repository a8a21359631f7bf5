/*
 * Opens the soft keyboard for the given edit text only when the activity reports that the keyboard
 * is not already shown.
 */
package id.jalvevio.android.ui.chat

import android.view.View
import id.jalvevio.android.utils.showKeyboard
import id.jalvevio.android.utils.view.SpXEditText
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.showKeyboardIfHidden(view: View, editText: SpXEditText, activity: ChatRoomActivity) {
    if (activity.isKeyboardShown.not()) {
        editText.showKeyboard()
    }
}
