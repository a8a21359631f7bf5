/*
 * Shows a group's invite link and a code built from it, lets the user copy, share or reset it, and
 * returns the final link and code to the caller. onCreate reads the GroupData extra, binds it and
 * asks the view model for a code. observe then ties each view-model LiveData to a view update,
 * snackbar, dialog or system intent. Event flags act only when true, and each handled event is
 * reported back through its matching onXComplete call.
 */
package id.jalvevio.android.ui.group_info.invite_link

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityGroupInviteLinkBinding
import id.jalvevio.domain.models.group_info.GroupData
import kotlinx.android.synthetic.main.activity_group_invite_link.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class GroupInviteLinkActivity : JalveVioActivity<ActivityGroupInviteLinkBinding>() {

    private val vm: GroupInviteLinkViewModel by viewModel()
    lateinit var groupInfo: GroupData
    lateinit var loadingMessage: String
    private lateinit var groupCode: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()

        // The caller must put a GroupData under "groupInfo"; the !! throws if it is absent.
        groupInfo = intent.getParcelableExtra("groupInfo")!!
        vm.generateGroupCode(groupInfo)
        binding.viewModel = vm
        binding.inviteLink = groupInfo.invite_link

        observe()
    }

    fun observe() {
        vm.progressbar.observe(this, {
            binding.progressbar = it
        })


        vm.inviteLinkSnackbarActive.observe(this, {
            it?.apply {

                Snackbar.make(binding.root, getString(R.string.ca_group_info_link_success_active), Snackbar.LENGTH_SHORT).show()
            }
        })

        vm.inviteLinkSnackbarNonActive.observe(this, {
            it?.apply {
                Snackbar.make(binding.root, getString(R.string.ca_group_info_link_success_nonactive), Snackbar.LENGTH_SHORT).show()
            }
        })

        // A new link is written into groupInfo and the code regenerated from it, so the code and
        // the link returned in onBackPressed match what is on screen.
        vm.inviteLinkState.observe(this, {
            it?.apply {
                binding.inviteLink = it
                groupInfo.invite_link = it
                vm.generateGroupCode(groupInfo)
            }
        })

        // Keeps the raw code for the result intent, while the view shows it inside a formatted
        // string.
        vm.groupCode.observe(this, {
            it?.apply {
                binding.tvDeeplinkGroupCode.text = getString(R.string.ca_group_info_deeplink_group_code, it)
                groupCode = it
            }
        })

        vm.eventCopy.observe(this, { event ->
            event.takeIf { it }?.apply {
                vm.groupCode?.let {
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies the view's formatted text, not the raw groupCode, so the clipboard
                    // and the share intent carry the same text as the screen.
                    val clip = ClipData.newPlainText("text", tv_deeplink_group_code.text)
                    clipboard.setPrimaryClip(clip)

                    Snackbar.make(coordinator, getString(R.string.ca_group_info_invite_link_copy_suceed), Snackbar.LENGTH_LONG).show()
                }
                // Reached whenever the event is true, so the event is acknowledged even if the
                // copy block does not run.
                vm.onCopyLinkComplete()
            }
        })

        vm.eventShare.observe(this, { event ->
            event.takeIf { it }?.apply {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, tv_deeplink_group_code.text)
                }

                val shareIntent = Intent.createChooser(sendIntent, getString(R.string.ca_group_info_share_with))
                startActivity(shareIntent)

                vm.onShareLinkComplete()
            }
        })

        vm.eventReset.observe(this, { event ->


            event.takeIf { it }?.apply {
                // Only opens the confirmation; the reset starts from the dialog's positive button,
                // and its completion dialog appears when isReseted turns true.
                dialogEventResetLink()
                vm.onResetLinkComplete()
            }
        })

        vm.isReseted.observe(this, {
            if (it) dialogEventResetLinkComplete()
        })

        // Registered before isLoading because the progress dialog reads this lateinit field, so a
        // message has to arrive before loading is shown.
        vm.loadingMessage.observe(this, {
            loadingMessage = it
        })

        vm.isLoading.observe(this, {
            if (it) {
                caProgress.show(this@GroupInviteLinkActivity, loadingMessage)
            } else {
                caProgress.dismiss()
            }
        })
    }

    private fun dialogEventResetLink() {
        MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setMessage(getString(R.string.ca_group_info_invite_link_reset_dialog))
            .setNegativeButton(getString(R.string.batal)) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(getString(R.string.reset)) { _, _ ->
                vm.generateGroupCode(true)
            }
            .show()
    }

    private fun dialogEventResetLinkComplete() {
        MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setMessage(getString(R.string.ca_group_info_invite_link_reseted_dialog))
            .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            setSupportActionBar(this)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                title = getString(R.string.ca_group_info_invite_by_link)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up navigation goes through onBackPressed so the result intent is set on this
                // path too.
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns the current link and code with RESULT_OK instead of the default back behaviour;
     * groupCode is lateinit, so the groupCode observer must have fired first.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("invite_link", groupInfo.invite_link)
        intent.putExtra("group_code", groupCode)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun getLayoutResId(): Int = R.layout.activity_group_invite_link
}
