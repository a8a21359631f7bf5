/*
 * Handles a tap on the leave-group control for GroupInfoActivity. A user flagged by onlyMe gets a
 * short snackbar saying they can't leave. Anyone else gets a confirmation dialog. "No" closes it
 * through GroupInfoLeaveGroupNoListener, and "yes" hands the activity to
 * GroupInfoLeaveGroupYesListener, which does the actual leave.
 */
package id.jalvevio.android.ui.group_info

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import id.jalvevio.android.R

private class GroupInfoLeaveGroupClickHandler(
    private val activity: GroupInfoActivity
) : (View) -> Unit {

    override fun invoke(v: View) {
        // No dialog is built on this branch, so the leave request can only start from the
        // confirmation path below.
        if (activity.onlyMe) {
            activity.apply {
                val msgCantLeaveGrp = Snackbar.make(
                    binding.root,
                    R.string.ca_group_info_cant_leave_group,
                    Snackbar.LENGTH_SHORT
                )
                msgCantLeaveGrp.show()
            }
        } else {
            MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme)
                .setMessage(R.string.ca_group_info_leave_group_questions)
                .setNegativeButton(R.string.ca_group_info_leave_group_no, GroupInfoLeaveGroupNoListener)
                .setPositiveButton(R.string.ca_group_info_leave_group_yes, GroupInfoLeaveGroupYesListener(activity))
                .show()
        }
    }

}
