package id.jalvevio.android.ui.group_info

import android.content.DialogInterface

private object GroupInfoMuteDialogCancelListener : DialogInterface.OnClickListener {

    /**
     * Cancelling only closes the dialog; no mute is applied.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
