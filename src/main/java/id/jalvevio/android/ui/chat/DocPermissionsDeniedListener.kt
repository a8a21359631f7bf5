package id.jalvevio.android.ui.chat

import android.content.DialogInterface
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest

/** Dismisses the document permissions dialog when no permission is permanently denied. */
internal class DocPermissionsDeniedListener(private val request: QuickPermissionsRequest) : DialogInterface.OnClickListener {
    /**
     * While any permission is permanently denied, the click leaves the dialog open; the button
     * index is ignored.
     */
    override fun onClick(dialog: DialogInterface, which: Int) { if (request.permanentlyDeniedPermissions.isEmpty()) dialog.dismiss() }
}
