/*
 * Final confirmation step of account deletion. Tapping the button asks the view model to delete
 * the account. Three LiveData observers, bound to the view lifecycle, react to loading, success
 * and error. On success the Zenrovio session is logged out, both services are stopped and a
 * preference is stored. The OTP login screen then opens and the old task's activities are
 * finished.
 */
package id.jalvevio.android.ui.pengaturan.deleteaccount.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.zenrovio.mojitokcore.Zenrovio
import id.jalvevio.android.JalveVioFragment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.FragmentDeleteaccountLastwarningBinding
import id.jalvevio.android.services.PortsipService
import id.jalvevio.android.ui.auth.OtpLoginActivity
import id.jalvevio.android.ui.pengaturan.deleteaccount.DeleteAccountActivity
import id.jalvevio.android.ui.pengaturan.deleteaccount.DeleteAccountViewModel
import id.jalvevio.data.services.contact.ContactWatchService
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.stopService
import org.koin.androidx.viewmodel.ext.android.viewModel

class LastWarningFragment : JalveVioFragment<FragmentDeleteaccountLastwarningBinding>() {

    override fun getLayoutResId(): Int =
        R.layout.fragment_deleteaccount_lastwarning

    private val vm: DeleteAccountViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnLastwarning.onClick {
            // The reason and opinion are read from DeleteAccountActivity's static fields when the
            // button is pressed, so they carry whatever is stored there at that moment.
            vm.deleteAccount(DeleteAccountActivity.reasonFeedback, DeleteAccountActivity.opinion)
        }
        // Observers are registered with viewLifecycleOwner, so they detach when this fragment's
        // view is destroyed and are registered again if it is recreated.
        observe()

    }

    private fun observe() {
        vm.isLoading.observe(viewLifecycleOwner, Observer {
            // Null values are ignored. True shows the progress dialog and false dismisses it.
            it?.let {
                if (it) {
                    caProgress.show(requireContext())
                } else {
                    caProgress.dismiss()
                }
            }
        })

        vm.accountDeleted.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Only true starts the sign-out path. False or null leaves the screen as it is.
                if (it) {
                    Zenrovio.logout()
                    ContactWatchService.shouldStop = true
                    requireActivity().stopService<PortsipService>()
                    requireActivity().stopService<ContactWatchService>()

                    prefs.setValue("skip_onboarding", true)
                    // The login screen is started before finishAffinity so that it survives.
                    // finishAffinity closes this activity and the ones below it in the task that
                    // share its affinity.
                    requireActivity().startActivity<OtpLoginActivity>()
                    requireActivity().finishAffinity()
                    Toast.makeText(requireActivity(), "Akun anda berhasil dihapus", Toast.LENGTH_SHORT).show()
                }
            }
        })

        vm.errorData.observe(viewLifecycleOwner, Observer {
            // A Snackbar appears only when the error carries a message. A null message shows
            // nothing.
            it.message?.let {
                Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
            }
        })

    }
}
