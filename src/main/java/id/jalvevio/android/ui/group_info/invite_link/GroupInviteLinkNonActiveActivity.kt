/*
 * Displays a fixed layout whose only wired action is the close view, which finishes the activity.
 */
package id.jalvevio.android.ui.group_info.invite_link

import android.os.Bundle
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityGroupInviteLinkNonActiveBinding
import org.jetbrains.anko.sdk27.coroutines.onClick

class GroupInviteLinkNonActiveActivity : JalveVioActivity<ActivityGroupInviteLinkNonActiveBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Finishes without setting a result, so the caller gets the default canceled result.
        binding.tvClose.onClick {
            finish()
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_group_invite_link_non_active
}
