/*
 * Declares callbacks for added and removed views, with the count passed along, and for the start
 * and stop of a change.
 */
package id.jalvevio.android.ui.media.photo_editor.interfaces

interface OnPhotoEditorListener {
    fun onAddViewListener(numberOfAddedViews: Int)

    fun onRemoveViewListener(numberOfAddedViews: Int)

    fun onStartViewChangeListener()

    fun onStopViewChangeListener()
}
