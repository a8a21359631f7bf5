/*
 * Runs the settings screen: it sends each row to a sub-screen or dialog, and it keeps switch
 * states and the vibration choice in `prefs`. Device brightness is set through `Settings.System`
 * from a bottom sheet, which needs write-settings permission. Logout is two-step: `logoutDialog`
 * calls `AuthViewModel.logout`, and `observe` reacts to `loggedout` by ending the session,
 * stopping the services and replacing the whole task with the OTP login screen. An open event is
 * tracked in `onCreate` and a close event in `onBackPressed`, using one shared `UserActivity`. An
 * updated-profile flag from the edit screen is passed back to whoever opened this screen.
 */
package id.jalvevio.android.ui.pengaturan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest
import com.zenrovio.mojitokcore.Zenrovio

import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityPengaturanBinding
import id.jalvevio.android.databinding.ComponentBottomsheetBrightnessBinding
import id.jalvevio.android.databinding.ComponentSelectVibrationDialogBinding
import id.jalvevio.android.mobiletracking.CustomEventParameter
import id.jalvevio.android.mobiletracking.TimerImpl
import id.jalvevio.android.mobiletracking.TrackingManager
import id.jalvevio.android.mobiletracking.entity.UserActivity
import id.jalvevio.android.services.PortsipService
import id.jalvevio.android.ui.auth.AuthViewModel
import id.jalvevio.android.ui.auth.OtpLoginActivity
import id.jalvevio.android.ui.editprofile.EditProfileActivity
import id.jalvevio.android.ui.pengaturan.about.AboutActivity
import id.jalvevio.android.ui.pengaturan.deleteaccount.DeleteAccountActivity
import id.jalvevio.android.ui.pengaturan.font.FontSizeActivity
import id.jalvevio.android.ui.pengaturan.language.LanguageActivity
import id.jalvevio.android.ui.pengaturan.ringtone.RingtoneActivity
import id.jalvevio.android.ui.pengaturan.wallpaper.WallpaperActivity
import id.jalvevio.android.utils.AutoStartManager
import id.jalvevio.android.utils.NotificationUtil
import id.jalvevio.android.utils.changeActivityBrightness
import id.jalvevio.android.utils.permissionRationaleDialog
import id.jalvevio.android.utils.vibratePhone
import id.jalvevio.data.services.contact.ContactWatchService
import id.jalvevio.domain.models.permissions.RationaleInfo

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.stopService
import org.jetbrains.anko.sdk27.coroutines.onCheckedChange
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.koin.androidx.viewmodel.ext.android.viewModel

class PengaturanActivity : JalveVioActivity<ActivityPengaturanBinding>() {
    override fun getLayoutResId(): Int =
        R.layout.activity_pengaturan

    /**
     * Provides the loading, logout and error streams that `observe` watches, and runs the logout
     * that `logoutDialog` confirms.
     */
    private val vm: AuthViewModel by viewModel()

    /**
     * One bottom sheet is created in `onCreate` and reused each time it is opened, and each open
     * replaces its content view. It must exist before `onStop` dismisses it.
     */
    private lateinit var bottomSheetBrightness: BottomSheetDialog

    /**
     * Both fields are set in `onCreate` and reused by `onBackPressed`, so the close event goes out
     * on the same `UserActivity` object as the open event.
     */
    private lateinit var trackingManager: TrackingManager
    private lateinit var userActivity: UserActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        switchSetup()

        bottomSheetBrightness = BottomSheetDialog(this, R.style.BottomSheetDialog)
        bottomSheetBrightness.dismissWithAnimation = true

        binding.btnLogout.onClick {
            logoutDialog()
        }

        binding.btnAbout.onClick {
            startActivity<AboutActivity>()
        }

        binding.btnFont.onClick {
            startActivity<FontSizeActivity>()
        }

        binding.btnRingtone.onClick {
            startActivity<RingtoneActivity>()
        }

        binding.btnVibration.onClick {
            showDialogVibration()
        }

        // The brightness button toggles the sheet: a tap while it is showing closes it instead of
        // opening a second copy.
        binding.btnBrightness.onClick {
            if (bottomSheetBrightness.isShowing) bottomSheetBrightness.dismiss() else showSeekbarDeviceBrightness()
        }

        binding.btnEdit.onClick {
            // 908 is the request code that `onActivityResult` checks for to forward the
            // profile-update flag.
            startActivityForResult<EditProfileActivity>(908)
        }

        binding.btnChangeWallpaper.onClick {
            startActivity<WallpaperActivity>()
        }

        binding.btnChangeLanguage.onClick {
            startActivity<LanguageActivity>()
        }

        binding.btnDeleteaccount.onClick {
            startActivity<DeleteAccountActivity>()
        }

        binding.swAutoDownload.apply {
            // The stored state is applied before the listener is attached, so restoring it does
            // not start a permission request.
            isChecked = prefs.getBooleanValue("auto_download", false)
            onCheckedChange { _, checked ->
                if (checked) {
                    // True is stored only inside the granted callback. If the request is denied,
                    // the preference is not set to true here.
                    runWithPermissions(
                        *arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        options = docPermissionOption
                    ) {
                        prefs.setValue("auto_download", true)
                    }
                } else {
                    prefs.setValue("auto_download", false)
                }
            }
        }

        // The autostart row is shown only when `AutoStartManager` reports that the device offers
        // an autostart setting.
        binding.btnAutostart.visibility =
            if (!AutoStartManager().isAutoStartPermissionAvailable(this)) View.GONE else View.VISIBLE

        observe()

        trackingManager = TrackingManager(applicationContext)

        userActivity = UserActivity()
        // The timer is started and the open event (open tab menu, settings, empty) is recorded
        // once per creation of the screen.
        TimerImpl().startTimer()
        userActivity.act1 = CustomEventParameter.OPEN_TAB_MENU
        userActivity.act2 = CustomEventParameter.PENGATURAN
        userActivity.act3 = CustomEventParameter.EMPTY
        trackingManager.addEventUserActivity(userActivity)
    }

    override fun onStop() {
        super.onStop()
        // Closes the brightness sheet whenever the screen is no longer visible, for example while
        // the system write-settings screen is in front.
        bottomSheetBrightness.dismiss()
    }

    private fun observe() {
        // Null values are ignored; true shows the progress dialog with the loading text and false
        // dismisses it.
        vm.isLoading.observe(this) { b ->
            b?.let {
                if (it) caProgress.show(this, getString(R.string.txt_loading))
                else caProgress.dismiss()
            }
        }

        vm.loggedout.observe(this) { b ->
            b?.let {
                if (it) {
                    // Logout order: Zenrovio session, then the ContactWatchService stop flag, then
                    // both services. The flag is set before stopService so it is already in place
                    // when the service stops.
                    with(Zenrovio) {
                        logout()
                    }
                    ContactWatchService.shouldStop = true
                    stopService<PortsipService>()
                    stopService<ContactWatchService>()
                    // The login screen is started before `finishAffinity` clears this task, so
                    // Back cannot return to the settings of the logged-out account.
                    startActivity<OtpLoginActivity>()
                    finishAffinity()
                }
            }
        }

        // Only errors that carry a message are shown, as a short Snackbar.
        vm.errorData.observe(this) {
            it.message?.let { message ->
                Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * One option set serves both the rationale case and the permanently-denied case, so both show
     * the same explanation dialog.
     */
    private val docPermissionOption = QuickPermissionsOptions(
        rationaleMethod = {
            docPermissionsDialog(it)
        },
        permanentDeniedMethod = {
            docPermissionsDialog(it)
        }
    )

    /**
     * Builds the storage-permission explanation from two `RationaleInfo` entries, one for read and
     * one for write, and adds buttons that decide how the request continues.
     */
    private fun docPermissionsDialog(map: QuickPermissionsRequest) {
        val rationaleList: Array<RationaleInfo> = arrayOf(
            RationaleInfo(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                getString(R.string.read_storage_permission_title),
                getString(R.string.read_storage_permission_title),
                getString(R.string.read_storage_permissions_desc)
            ),
            RationaleInfo(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                getString(R.string.write_storage_permission_title),
                getString(R.string.write_storage_permission_title),
                getString(R.string.write_storage_permissions_desc)
            )
        )
        val builder: MaterialAlertDialogBuilder = permissionRationaleDialog(
            this,
            rationaleList,
            map
        )
        // With no permanently denied permissions, OK resumes the request through `proceed`.
        // Otherwise a new request cannot show a prompt, so OK opens the app's system settings.
        builder.setPositiveButton("OK") { dialog, _ ->
            if (map.permanentlyDeniedPermissions.isEmpty()) {
                dialog.dismiss()
                map.proceed()
            } else {
                map.openAppSettings()
            }
        }
        // The dialog cannot be dismissed by tapping outside, so the user must take one of the two
        // paths.
        builder.setCancelable(false)
        // Declining turns the switch off, which fires its listener with false and stores
        // `auto_download` as false.
        builder.setNegativeButton(getString(R.string.tidak)) { _, _ ->
            binding.swAutoDownload.isChecked = false
        }
        builder.show()
    }

    private fun showSeekbarActivityBrightness() {
        val binding: ComponentBottomsheetBrightnessBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.component_bottomsheet_brightness,
            null,
            false
        )

        val brightness = prefs.getFloatValue("brightness", 0f)

        binding.seekBar.apply {
            max = 100
            progress = brightness.toInt()
        }

        changeActivityBrightness(this, brightness)

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekbar: SeekBar?, progress: Int, p2: Boolean) {
                changeActivityBrightness(
                    this@PengaturanActivity,
                    (progress.toFloat() / 100)
                )
                prefs.setValue("brightness", (progress.toFloat() / 100))
            }

            override fun onStartTrackingTouch(seekbar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekbar: SeekBar?) {
            }
        })
        bottomSheetBrightness.setContentView(binding.root)
        bottomSheetBrightness.show()
    }

    /**
     * Reads and writes the system screen brightness rather than this window's brightness.
     */
    private fun showSeekbarDeviceBrightness() {
        val binding: ComponentBottomsheetBrightnessBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.component_bottomsheet_brightness,
            null,
            false
        )

        var canWriteSystem = true

        // On API 23 and above, changing system settings needs a special grant. Without it the user
        // is sent to the system grant screen and no sheet is shown, so they must tap the button
        // again after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            canWriteSystem = Settings.System.canWrite(this)
            if (!canWriteSystem) {
                startActivity(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS))
                return
            }
        }

        binding.seekBar.apply {
            // 255 matches the range of `SCREEN_BRIGHTNESS` values (0–255), so seekbar progress is
            // written as is. For example, progress 128 stores 128. If the setting cannot be read,
            // the bar starts at 0.
            max = 255
            progress =
                Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 0)
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Each progress step writes the system value at once; there is no separate save step.
            override fun onProgressChanged(seekbar: SeekBar?, progress: Int, p2: Boolean) {
                if (canWriteSystem)
                    Settings.System.putInt(
                        contentResolver,
                        Settings.System.SCREEN_BRIGHTNESS,
                        progress
                    )
            }

            override fun onStartTrackingTouch(seekbar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekbar: SeekBar?) {
            }
        })
        bottomSheetBrightness.setContentView(binding.root)
        bottomSheetBrightness.show()
    }

    private fun showDialogVibration() {
        val binding: ComponentSelectVibrationDialogBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.component_select_vibration_dialog,
            null,
            false
        )

        // Pre-selects the stored choice, which defaults to "disable". A stored value outside the
        // four cases leaves no radio button checked.
        when (prefs.getStringValue("notify_vibration", "disable")) {
            "short" -> binding.radVibShort.isChecked = true
            "standard" -> binding.radVibStandar.isChecked = true
            "long" -> binding.radVibLong.isChecked = true
            "disable" -> binding.radVibDisable.isChecked = true
        }
        // Listeners are attached after the initial check, so opening the dialog does not vibrate.
        // After that, every new selection is saved at once. Each choice except "disable" also
        // plays its pattern as a preview.
        binding.radVibDisable.setOnCheckedChangeListener { _, b ->
            if (b)
                NotificationUtil.setNotificationVibration(baseContext, "disable")
        }
        binding.radVibShort.setOnCheckedChangeListener { _, b ->
            if (b) {
                NotificationUtil.setNotificationVibration(baseContext, "short")
                vibratePhone(baseContext, NotificationUtil.vibrationShort)
            }
        }
        binding.radVibStandar.setOnCheckedChangeListener { _, b ->
            if (b) {
                NotificationUtil.setNotificationVibration(baseContext, "standard")
                vibratePhone(baseContext, NotificationUtil.vibrationStandard)
            }
        }
        binding.radVibLong.setOnCheckedChangeListener { _, b ->
            if (b) {
                NotificationUtil.setNotificationVibration(baseContext, "long")
                vibratePhone(baseContext, NotificationUtil.vibrationLong)
            }
        }

        val builder = AlertDialog.Builder(this)
        builder.setView(binding.root)
        // There is no confirm button; the dialog only closes when dismissed, because selections
        // are already saved.
        builder.setCancelable(true)

        val dialog = builder.create()
        dialog.show()
    }

    private fun switchSetup() {
        // Notifications default to on and dark mode to off. Writing the values back stores these
        // defaults on the first visit.
        binding.swNotifikasi.isChecked = prefs.getBooleanValue("notifikasi", true)
        binding.swDarkmode.isChecked = prefs.getBooleanValue("darkmode", false)

        if (binding.swNotifikasi.isChecked) {
            prefs.setValue("notifikasi", true)
        } else {
            prefs.setValue("notifikasi", false)
        }

        if (binding.swDarkmode.isChecked) {
            prefs.setValue("darkmode", true)
        } else {
            prefs.setValue("darkmode", false)
        }

        // Listeners are attached after the initial `isChecked` values are set, so restoring
        // notification and dark-mode state does not fire them.
        binding.swNotifikasi.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                prefs.setValue("notifikasi", true)
            } else {
                prefs.setValue("notifikasi", false)
            }
        }
        // Dark mode takes effect by finishing and restarting this activity with its own intent,
        // using a fade transition.
        binding.swDarkmode.setOnCheckedChangeListener { _, checked ->
            prefs.setValue("darkmode", checked)
            finish()
            startActivity(intent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        // `count` holds the previously stored value. The autostart settings screen opens only on a
        // change from off to on. For example, stored false and switched on opens it, while stored
        // true and checked true just stores true again.
        binding.swAutostart.setOnCheckedChangeListener { _, checked ->
            val count = prefs.getBooleanValue("autostart", false)
            if (checked) {
                if (count != checked) AutoStartManager().getAutoStartPermission(this)
                prefs.setValue("autostart", true)
            } else {
                prefs.setValue("autostart", false)
            }
        }

        // This is set after the listener is attached, so a stored true fires the listener once.
        // Because stored and new values are equal, the settings screen does not open.
        binding.swAutostart.isChecked = prefs.getBooleanValue("autostart", false)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.pengaturan_title)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow goes through `onBackPressed`, so the close event is tracked for
        // both up and Back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stops the timer and records the close event (close tab menu, settings, empty) after the
     * default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        TimerImpl().stopTimer()
        userActivity.act1 = CustomEventParameter.CLOSE_TAB_MENU
        userActivity.act2 = CustomEventParameter.PENGATURAN
        userActivity.act3 = CustomEventParameter.EMPTY
        trackingManager.addEventUserActivity(userActivity)
    }

    private fun logoutDialog() {
        MaterialAlertDialogBuilder(this@PengaturanActivity, R.style.AlertDialogTheme).apply {
            setMessage(getString(R.string.confirm_logout))
            // Only "yes" starts the logout. The rest of the logout runs in the `loggedout`
            // observer once the view model reports success.
            setPositiveButton(getString(R.string.txt_yes)) { _, _ ->
                vm.logout()
            }
            setNegativeButton(getString(R.string.batal), null)
        }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The flag is forwarded only for a successful result from request 908 that has data. For
        // example, an OK result carrying true gives this activity an OK result with
        // `extra_update_profile` set to true, and a missing extra is read as false.
        if (resultCode == Activity.RESULT_OK && requestCode == 908 && data != null) {
            val extraUpdateProfile = data.getBooleanExtra("extra_update_profile", false)
            setResult(Activity.RESULT_OK, Intent().putExtra("extra_update_profile", extraUpdateProfile))
        }
    }
}
