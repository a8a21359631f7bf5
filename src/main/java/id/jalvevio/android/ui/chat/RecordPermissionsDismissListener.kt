/*
 * Dialog button handler that closes the dialog, whatever button was pressed.
 */
package id.jalvevio.android.ui.chat

import android.content.DialogInterface

object RecordPermissionsDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
