/*
 * Declares a pair of calls that show and dismiss a loading dialog.
 */
package id.jalvevio.android.ui.media.photo_editor.interfaces

interface OnLoadingDialogListener {
    fun showLoadingDialog()

    fun dismissLoadingDialog()
}
