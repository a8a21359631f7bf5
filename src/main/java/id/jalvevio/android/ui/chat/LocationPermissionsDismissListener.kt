/*
 * Stateless listener that closes the dialog it is attached to.
 */
package id.jalvevio.android.ui.chat

import android.content.DialogInterface

/** Dismisses the location permissions dialog. */
internal object LocationPermissionsDismissListener : DialogInterface.OnClickListener {
    /**
     * The button index is ignored, so every button closes the dialog.
     */
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
