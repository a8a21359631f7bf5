/*
 * Hosts the account-deletion flow. It sets up the toolbar with an up arrow and the delete-account
 * title. On first creation it places DeleteAccountConfirmationFragment into frame_layout. Its
 * companion holds the reason and opinion strings at class level, so every instance shares the same
 * values.
 */
package id.jalvevio.android.ui.pengaturan.deleteaccount

import android.os.Bundle
import android.view.MenuItem
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityDeleteaccountBinding
import id.jalvevio.android.ui.pengaturan.deleteaccount.fragment.DeleteAccountConfirmationFragment

class DeleteAccountActivity : JalveVioActivity<ActivityDeleteaccountBinding>() {
    override fun getLayoutResId(): Int = R.layout.activity_deleteaccount

    companion object {
        /**
         * Both start empty and live only in memory, not in the saved-state bundle, so they reset
         * to empty when the process is recreated.
         */
        var reasonFeedback: String = ""
        var opinion: String = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        // Runs only on first creation, so after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.frame_layout, DeleteAccountConfirmationFragment()).commit()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar);
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true);
            setDisplayShowHomeEnabled(true);
            setTitle(getString(R.string.title_hapusakun))
        };
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow is routed to the back action, and returning true marks the
            // event as handled.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
