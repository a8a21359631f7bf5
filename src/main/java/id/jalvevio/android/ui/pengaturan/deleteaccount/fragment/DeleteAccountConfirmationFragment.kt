/*
 * Asks for confirmation before the account-deletion flow continues. Tapping the delete button
 * builds and shows a themed dialog. Confirming replaces the content of frame_layout with a new
 * FeedbackFragment and adds that step to the back stack. Cancelling only closes the dialog.
 */
package id.jalvevio.android.ui.pengaturan.deleteaccount.fragment

import android.os.Bundle
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import id.jalvevio.android.JalveVioFragment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.FragmentDeleteaccountConfirmationBinding
import org.jetbrains.anko.sdk27.coroutines.onClick

class DeleteAccountConfirmationFragment : JalveVioFragment<FragmentDeleteaccountConfirmationBinding>() {
    override fun getLayoutResId(): Int =
        R.layout.fragment_deleteaccount_confirmation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnHapusaccount.onClick {
            // A new dialog is built on every tap, and requireContext() throws if the fragment is
            // no longer attached.
            val dialog = MaterialAlertDialogBuilder(requireContext(),R.style.AlertDialogTheme)
                .setMessage(getString(R.string.dialog_delete_accouunt_msg))
                .setPositiveButton(R.string.title_hapusakun) { dialog, which ->
                    // Respond to positive button press
                    requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.frame_layout, FeedbackFragment())
                        .addToBackStack(null).commit()
                    // The transaction is committed first, and then the dialog closes itself.
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.batal) { dialog, which ->
                    // Respond to negative button press
                    dialog.dismiss()
                }
                .show()
        }


    }
}
