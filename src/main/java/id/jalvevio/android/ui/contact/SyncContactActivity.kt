/*
 * Asks for permission to read contacts, has the view model read the local contacts, and then opens
 * the main screen once the sync and the chat-room fetch have both reported. The steps are chained
 * through observers. A permission grant calls getLocalContact. A syncDone or skipSync emission
 * records the sync in prefs and calls getChatRooms. A chatroom emission then opens MainActivity.
 * The syncDone and gotoMain flags ensure that this last step happens only after the sync and only
 * once. Progress values animate the bar, and network or error emissions show snackbars.
 */
package id.jalvevio.android.ui.contact

import android.Manifest
import android.animation.ValueAnimator
import android.os.Bundle
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivitySyncContactBinding
import id.jalvevio.android.ui.main.MainActivity
import id.jalvevio.android.utils.permissionRationaleDialog
import id.jalvevio.domain.models.Auth
import id.jalvevio.domain.models.permissions.RationaleInfo
import java.util.Timer
import java.util.TimerTask
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SyncContactActivity : JalveVioActivity<ActivitySyncContactBinding>() {
    /**
     * Read from the launching intent in onCreate and restored from saved state, so it survives
     * recreation.
     */
    private var auth: Auth? = null
    private var syncDone: Boolean = false
    private var roomFetched = false
    private var gotoMain: Boolean = false
    private val quickPermissionsOption: QuickPermissionsOptions =
        QuickPermissionsOptions(
            true,
            rationaleMethod = { request -> permissionsDialog(request) },
            permanentDeniedMethod = { request -> permissionsDialog(request) })
    private val vm: SyncContactViewModel by viewModel()

    override fun getLayoutResId(): Int {
        return R.layout.activity_sync_contact
    }

    /**
     * Sync starts before the observers are attached, but LiveData hands its latest value to an
     * observer once the activity is started, so early results are not lost.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        auth = intent.getParcelableExtra<Auth>("auth")
        syncContact()
        observe()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("otpVerified", true)
        outState.putParcelable("auth", auth)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        auth = savedInstanceState.getParcelable("auth")
    }

    private fun syncContact() {
        // The block runs only after READ_CONTACTS is granted; a rationale or permanent denial goes
        // to permissionsDialog instead.
        runWithPermissions(Manifest.permission.READ_CONTACTS, options = quickPermissionsOption) {
            vm.getLocalContact()
        }
    }

    private fun observe() {
        // Null values are ignored. syncDone is set before getChatRooms so that the chatroom
        // observer already sees it as true.
        vm.syncDone.observe(this, Observer {
            it ?: return@Observer
            syncDone = true
            prefs.setValue("contactSynced", true)
            vm.getChatRooms()
        })

        // Skipping is handled exactly like a finished sync, so the main screen is still reached.
        vm.skipSync.observe(this, Observer {
            it ?: return@Observer
            syncDone = true
            prefs.setValue("contactSynced", true)
            vm.getChatRooms()
        })

        vm.progress.observe(this, Observer {
            // Animates from the bar's current value to the new one over 1000 ms. For example,
            // going from 40 to 70 steps the text through 41% up to 70%, keeping the text and the
            // bar equal.
            ValueAnimator.ofInt(binding.syncContactProgress.progress, it).apply {
                duration = 1000
                addUpdateListener {
                    binding.progressPercentage.text = "${it.animatedValue}%"
                    binding.syncContactProgress.progress = it.animatedValue as Int
                }
            }.start()
        })

        vm.noNetwork.observe(this, Observer {
            it ?: return@Observer
            // Only true shows the snackbar; false and null do nothing.
            if (it) {
                Snackbar.make(
                    binding.root,
                    getString(R.string.no_internet),
                    Snackbar.LENGTH_SHORT
                ).also { snack ->
                    snack.show()
                    snack.show()
                }

            }
        })

        vm.errorMessage.observe(this, Observer {
            it ?: return@Observer
            Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).also { snack ->
                snack.show()
                snack.show()
            }
        })

        // Navigation needs syncDone to be set already. gotoMain stops a later chatroom emission
        // from scheduling a second launch.
        vm.chatroom.observe(this, Observer {
            it ?: return@Observer
            roomFetched = true
            if (syncDone && !gotoMain) {
                gotoMainActivity()
            }
        })
    }

    private fun permissionsDialog(request: QuickPermissionsRequest) {
        permissionRationaleDialog(this, arrayOf(
            RationaleInfo(
                Manifest.permission.READ_CONTACTS,
                getString(R.string.read_contact),
                getString(R.string.read_contact_permission_title),
                getString(R.string.read_contact_permissions_desc)
            )
        ), request).apply {
            setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                // This dialog serves both the rationale and the permanently-denied cases, and the
                // request is retried only when no permission is permanently denied; otherwise the
                // app settings are opened.
                if (request.permanentlyDeniedPermissions.isEmpty()) {
                    syncContact()
                } else {
                    request.openAppSettings()
                }
            }
            // The dialog cannot be dismissed by back or an outside tap, so the user must choose a
            // button.
            setCancelable(false)
            // Refusing closes this screen, so the sync never runs without the permission.
            setNegativeButton(getString(R.string.tidak)) { _, _ -> finish() }

        }.show()
    }

    private fun gotoMainActivity() {
        // Set before the delay so that emissions during the 1000 ms wait do not schedule another
        // launch.
        gotoMain = true
        Timer(
            "cepe", false
        ).schedule(object : TimerTask() {
            override fun run() {
                startActivity<MainActivity>()
                finish()
            }
        }, 1000)
    }
}
