/*
 * Dialog button listener that dismisses the dialog, whichever button was clicked.
 */
package id.jalvevio.android.ui.main

import android.content.DialogInterface

internal object PermissionsDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
