/*
 * Holds a single callback, which AddTextFragment implements by clearing its text input.
 */
package id.jalvevio.android.ui.media.photo_editor.interfaces

/** Told by EditImageActivity when the main bitmap was replaced while in text mode. */
interface OnMainBitmapChangeListener {
    fun onMainBitmapChange()
}
