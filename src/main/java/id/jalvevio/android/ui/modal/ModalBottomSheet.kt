/*
 * Shows a fixed layout in a bottom sheet dialog.
 */
package id.jalvevio.android.ui.modal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.jalvevio.android.R

/** The sheet a screen shows while the device is offline. */
class ModalBottomSheet : BottomSheetDialogFragment() {
    /**
     * attachToRoot is false because the dialog attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.modal_bottom_sheet_offline, container, false)
}
