/*
 * A one-method callback: visible is true on open and false on close.
 */
package id.jalvevio.android.utils.keyboard

/** Told when the soft keyboard opens or closes. */
interface OnKeyboardVisibilityListener {
    fun onVisibilityChanged(visible: Boolean)
}
