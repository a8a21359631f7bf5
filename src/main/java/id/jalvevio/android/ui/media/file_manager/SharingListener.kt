/*
 * Callback through which a page reports entering or leaving selection mode.
 */
package id.jalvevio.android.ui.media.file_manager

interface SharingListener {
    fun onSelectionMode(isSelecting: Boolean)
}
