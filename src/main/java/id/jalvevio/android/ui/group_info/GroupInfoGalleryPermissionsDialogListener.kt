/*
 * Closes the dialog on any button press; the button identifier is ignored.
 */
package id.jalvevio.android.ui.group_info

import android.content.DialogInterface

private object GroupInfoGalleryPermissionsDialogListener
    : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
