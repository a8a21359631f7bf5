/*
 * Detects the soft keyboard showing or hiding by comparing the root view's height with the visible
 * window frame on each layout pass. It reports only changes of state to the listener.
 */
package id.jalvevio.android.ui.chat

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import id.jalvevio.android.utils.keyboard.OnKeyboardVisibilityListener

class KeyboardLayoutListener(
    private val parentView: View,
    private val onKeyboardVisibilityListener: OnKeyboardVisibilityListener
) : ViewTreeObserver.OnGlobalLayoutListener {
    var EstimatedKeyboardDP = 100 + 48
    var rect = Rect()
    var defaultKeyboardHeightDP = 100

    var alreadyOpen = false

    override fun onGlobalLayout() {
        val estimatedKeyboardHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP.toFloat(), parentView.resources.displayMetrics)
        parentView.getWindowVisibleDisplayFrame(rect)
        // With a 2000 px root and a 1400 px visible frame, heightDiff is 600 px. At density 2 the
        // 148 dp threshold is 296 px, so the keyboard counts as shown.
        val heightDiff = parentView.rootView.height - (rect.bottom - rect.top)
        val isShown = heightDiff >= estimatedKeyboardHeight

        if (isShown == alreadyOpen) {
            return
        } else {
            alreadyOpen = isShown
            onKeyboardVisibilityListener.onVisibilityChanged(isShown)
        }
    }
}
