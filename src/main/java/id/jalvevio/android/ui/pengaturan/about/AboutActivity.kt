/*
 * Builds the about screen: a toolbar with up navigation, the app's version name, and four buttons.
 * The FAQ, terms, and follow-us buttons open a web view activity with a title and URL taken from
 * string resources. If no network is available when a button is clicked, a snackbar is shown
 * instead. The contact button only asks the discover view model to open a help desk. The resulting
 * room arrives through its openRoom LiveData, which observe() starts watching at the end of
 * onCreate and answers by opening the chat room.
 */
package id.jalvevio.android.ui.pengaturan.about

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityAboutBinding
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.ui.discover.DiscoverViewModel
import id.jalvevio.android.ui.webview.JalveVioWebviewActivity
import id.jalvevio.android.utils.isNetworkConnected
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutActivity : JalveVioActivity<ActivityAboutBinding>() {
    override fun getLayoutResId(): Int = R.layout.activity_about
    /**
     * Koin resolves this view model lazily, on first access in a click handler or in observe().
     */
    private val vmDiscover: DiscoverViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setTitle(R.string.about_activity_toolbar_title)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        try {
            // Flags of 0 request only basic package info for this app's own package. If the lookup
            // fails, the stack trace is printed and the version text keeps its layout value.
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            val version = pInfo.versionName
            with(binding) {
                tvVersion.text =  version
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        with(binding){
            btnFaq.onClick {
                // Connectivity is checked on each click, not once at creation, so the same button
                // can open the page or show the snackbar depending on the moment.
                if(isNetworkConnected(this@AboutActivity))
                    startActivity(JalveVioWebviewActivity.generateIntent(
                        this@AboutActivity,
                        getString(R.string.about_activity_faq),
                        getString(R.string.about_activity_faq_url)
                    ))
                else
                    Snackbar.make(root, R.string.main_activity_check_your_internet_connection, Snackbar.LENGTH_SHORT).show()
            }
            btnTns.onClick {
                if(isNetworkConnected(this@AboutActivity))
                    startActivity(JalveVioWebviewActivity.generateIntent(
                        this@AboutActivity,
                        getString(R.string.about_activity_term_condition),
                        getString(R.string.about_activity_term_condition_url)
                    ))
                else
                    Snackbar.make(root, R.string.main_activity_check_your_internet_connection, Snackbar.LENGTH_SHORT).show()
            }
            btnFollowus.onClick {
                if(isNetworkConnected(this@AboutActivity))
                    startActivity(JalveVioWebviewActivity.generateIntent(
                        this@AboutActivity,
                        getString(R.string.about_follow_us),
                        getString(R.string.about_follow_us_url)
                    ))
                else
                    Snackbar.make(root, R.string.main_activity_check_your_internet_connection, Snackbar.LENGTH_SHORT).show()
            }
            btnContactus.onClick {
                // No network check is made here; any result comes back asynchronously through
                // openRoom.
                vmDiscover.openHelpDesk()
            }
        }
        observe()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        // Returns true for every menu item, so all selections are reported as handled, not only
        // home.
        return true
    }

    private fun observe() {
        vmDiscover.openRoom.observe(this, Observer {
            // Null emissions are skipped; a non-null room is passed to ChatRoomActivity as an
            // extra under the key "room".
            it?.let { room -> startActivity<ChatRoomActivity>("room" to room) }
        })
    }
}
