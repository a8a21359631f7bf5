package id.jalvevio.android.ui.pengaturan.deleteaccount.fragment

import android.os.Bundle
import android.view.View
import id.jalvevio.android.JalveVioFragment
import id.jalvevio.android.R
import id.jalvevio.android.databinding.FragmentFeedbackBinding
import id.jalvevio.android.ui.pengaturan.deleteaccount.DeleteAccountActivity
import org.jetbrains.anko.sdk27.coroutines.textChangedListener

/**
 * Collects the deletion reason and an optional opinion and stores both through
 * DeleteAccountActivity.
 */
class FeedbackFragment : JalveVioFragment<FragmentFeedbackBinding>() {
    override fun getLayoutResId(): Int =
        R.layout.fragment_feedback

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Disable btn if not selected
        binding.btnHapusaccount.isEnabled = binding.feedbackSpinner.isSelected

        //Listen to spinner item selection
        binding.feedbackSpinner.setOnSpinnerItemSelectedListener<Any>(
            block = { oldIndex, oldItem, newIndex, newItem ->
                run {
                    //Enable btn once an item is selected and store the reason
                    binding.btnHapusaccount.isEnabled = binding.feedbackSpinner.selectedIndex != -1
                    // newItem is cast to String, so a non-String spinner item throws
                    // ClassCastException.
                    DeleteAccountActivity.reasonFeedback = newItem as String
                }
            }
        )
        //Listen to edit text and set it to opinion
        binding.spinnerOptional.textChangedListener {
            afterTextChanged {
                // Runs after every edit, so the stored opinion always matches the whole current
                // text, even when it is empty.
                DeleteAccountActivity.opinion = binding.spinnerOptional.text.toString()
            }
        }

        //Go to the logout / delete account screen
        binding.btnHapusaccount.setOnClickListener {
            // The tag "findThisFragment" lets this fragment be looked up later with
            // findFragmentByTag.
            val nextFrag = DeleteLogoutFragment()
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.frame_layout, nextFrag, "findThisFragment")
                .addToBackStack(null)
                .commit()
        }

    }

}
