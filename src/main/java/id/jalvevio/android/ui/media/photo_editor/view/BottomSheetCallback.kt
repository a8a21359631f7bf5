/*
 * Keeps a bottom sheet from resting half expanded.
 */
package id.jalvevio.android.ui.media.photo_editor.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Keeps the editor's sheet either expanded or hidden: a drag that stops half way expands it. */
class BottomSheetCallback<V : View>(private val behavior: BottomSheetBehavior<V>) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            // Any half-expanded stop is turned into a full expand.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Slide positions need no handling.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
