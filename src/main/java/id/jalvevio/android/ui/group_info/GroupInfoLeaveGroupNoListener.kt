/*
 * Negative-button listener for the leave-group confirmation, which only closes the dialog.
 */
package id.jalvevio.android.ui.group_info

import android.content.DialogInterface

internal object GroupInfoLeaveGroupNoListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
