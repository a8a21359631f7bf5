/*
 * Lets the user either log out or move on toward deleting the account. Logout goes through a
 * confirmation dialog that calls vm.logout(). The view model's LiveData then drives the screen:
 * isLoading shows or hides the progress dialog, a true loggedout ends the session and restarts at
 * OtpLoginActivity, and errorData becomes a snackbar. The hapusakun button pushes
 * LastWarningFragment into frame_layout on the back stack.
 */
package id.jalvevio.android.ui.pengaturan.deleteaccount.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.zenrovio.mojitokcore.Zenrovio
import id.jalvevio.android.JalveVioFragment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.FragmentDeleteLogoutBinding
import id.jalvevio.android.services.PortsipService
import id.jalvevio.android.ui.auth.OtpLoginActivity
import id.jalvevio.android.ui.pengaturan.deleteaccount.DeleteAccountViewModel
import id.jalvevio.data.services.contact.ContactWatchService
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.stopService
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteLogoutFragment : JalveVioFragment<FragmentDeleteLogoutBinding>() {

    override fun getLayoutResId(): Int =
        R.layout.fragment_delete_logout

    /**
     * Resolved lazily through Koin on first access.
     */
    private val vm: DeleteAccountViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.logoutFragmentdelete.onClick {
            logoutDialog()
        }

        binding.hapusakun.onClick {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.frame_layout, LastWarningFragment())
                .addToBackStack(null).commit()
        }

        // Runs after super.onViewCreated, so viewLifecycleOwner exists. The observers end when
        // this view is destroyed.
        observe()


    }

    private fun observe() {
        vm.isLoading.observe(viewLifecycleOwner, Observer {
            // A null value is ignored, true shows the progress dialog, and false dismisses it.
            if (it != null) {
                if (it) {
                    caProgress.show(requireContext(), getString(R.string.txt_loading))
                } else {
                    caProgress.dismiss()
                }
            }
        })

        vm.loggedout.observe(viewLifecycleOwner, Observer {
            // Teardown runs only on an explicit true, so false or null leaves the session alone.
            if (it != null && it) {

                Zenrovio.logout()

                // STOP SERVICESS
                ContactWatchService.setShouldStop(true)
                requireActivity().stopService<PortsipService>()
                requireActivity().stopService<ContactWatchService>()


                // Written before the login screen starts.
                prefs.setValue("skip_onboarding", true)

                requireActivity().startActivity<OtpLoginActivity>()
                // Finishes this activity and every activity below it in the task, so Back from
                // OtpLoginActivity cannot return to these screens.
                requireActivity().finishAffinity()
            }
        })

        vm.errorData.observe(viewLifecycleOwner, Observer {
            // An error with a null message shows nothing.
            it.message?.let { msg ->
                Snackbar.make(
                    binding.root,
                    msg,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        })
    }

    private fun logoutDialog() {
        MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme).apply {
            setMessage("Jika anda logout, anda bisa masuk kembali ke JalveVio?")

            setPositiveButton("Logout") { dialog, _ ->
                vm.logout()
                dialog.dismiss()
            }

            // A null listener means Cancel only closes the dialog.
            setNegativeButton("Cancel", null)
        }.show()
    }

}
