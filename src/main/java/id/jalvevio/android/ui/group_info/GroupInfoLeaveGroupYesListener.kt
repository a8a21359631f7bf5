/*
 * Confirms leaving the group: it asks the activity's view model to leave the current room, closes
 * the dialog, then logs a tracking event.
 */
package id.jalvevio.android.ui.group_info

import android.content.DialogInterface
import id.jalvevio.android.mobiletracking.CustomEventParameter

internal class GroupInfoLeaveGroupYesListener(
    private val activity: GroupInfoActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.vmGroupInfo.leaveGroup(activity.room.id)
        dialog.dismiss()
        activity.apply {
            // act3 is set on the shared userAct before it is submitted, so the recorded event is
            // tagged as a group leave.
            userAct.act3 = CustomEventParameter.LEAVE_GROUP
            trackingManager.addEventUserActivity(userAct)
        }
    }

}
