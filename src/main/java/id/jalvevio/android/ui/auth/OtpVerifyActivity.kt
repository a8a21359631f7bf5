/*
 * Runs the phone OTP check: it reads the phone details from the launching intent, takes a
 * six-digit code and asks AuthViewModel for a nonce with it. Results come back through the
 * LiveData observers set up in observe(). A successful auth either logs the user in and loads chat
 * rooms, or opens registration. Chat rooms arriving then offer a contact sync, and error codes
 * choose between resend, automatic retry and exit dialogs. Contact sync runs only once
 * READ_CONTACTS is granted, after which it queues a worker and opens MainActivity. A 30-second
 * countdown starts on open and again after each successful resend.
 */
package id.jalvevio.android.ui.auth

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityOtpVerifyBinding
import id.jalvevio.android.mobiletracking.CustomEventParameter
import id.jalvevio.android.mobiletracking.TrackingManager
import id.jalvevio.android.mobiletracking.entity.UserActivity
import id.jalvevio.android.services.SyncContactWorker
import id.jalvevio.android.ui.main.MainActivity
import id.jalvevio.android.utils.DialogUtil
import id.jalvevio.android.utils.closeKeyboardIfOpen
import id.jalvevio.android.utils.newsticker.ZenrovioSetting
import id.jalvevio.android.utils.permissionRationaleDialog
import id.jalvevio.android.utils.sendToEmail
import id.jalvevio.android.utils.showKeyboard
import id.jalvevio.domain.models.permissions.RationaleInfo
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.sdk27.coroutines.onEditorAction
import org.jetbrains.anko.startActivity
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class OtpVerifyActivity : JalveVioActivity<ActivityOtpVerifyBinding>() {
    override fun getLayoutResId() = R.layout.activity_otp_verify
    internal val vm: AuthViewModel by viewModel()

    private var isRegistered = false
    /**
     * Counts only errors whose message matches the auth_wrong_passcode text, and is copied into
     * the binding after every error.
     */
    internal var otpWrongCount = 0
    private lateinit var trackingManager: TrackingManager
    /**
     * One instance serves every tracking event; act1 to act3 are overwritten just before each
     * addEventUserActivity call.
     */
    private lateinit var userActivity: UserActivity

    internal var phoneNumber = ""
    private var typedPhoneNumber = ""
    private var typedCountryCode = ""
    /**
     * Both the rationale case and the permanently denied case open the same dialog.
     */
    private val syncContactPermOption = QuickPermissionsOptions(rationaleMethod = ::syncContactPermDialog, permanentDeniedMethod = ::syncContactPermDialog)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRegistered = intent.getBooleanExtra("isRegistered", false)
        // The launching intent must carry phoneNumber, typedPhone and typedCode, or the non-null
        // assertions throw here.
        phoneNumber = intent.getStringExtra("phoneNumber")!!
        typedPhoneNumber = intent.getStringExtra("typedPhone")!!
        typedCountryCode = intent.getStringExtra("typedCode")!!
        binding.phoneNumber = phoneNumber
        binding.vm = vm
        binding.lifecycleOwner = this
        trackingManager = TrackingManager(applicationContext)
        userActivity = UserActivity()
        countDownTimer()
        otpView()
        binding.pin.requestFocus()
        binding.root.showKeyboard()
        binding.changeNumber.onClick { toLogin() }
        binding.btnReport.onClick { sendToEmail(this@OtpVerifyActivity) }
        binding.btnAuth.onClick {
            closeKeyboardIfOpen(binding.root)
            // This is the same request the keyboard's Next action sends from otpView; error code
            // 36 repeats it with true as the last argument.
            if (networkAvailable) vm.getNonce(phoneNumber, binding.pin.text.toString(), false)
            else noConnectionAlert()
        }
        observe()
    }

    private fun observe() {
        vm.auth.observe(this) {
            it?.let {
                // sukses
                if (it.is_registered != null) isRegistered = it.is_registered!!
                if (isRegistered) {
                    prefs.setValue("is_logged_in", true)
                    userActivity.act1 = CustomEventParameter.LOGIN
                    userActivity.act2 = CustomEventParameter.VERIFY_PHONE_SUCCESS
                    userActivity.act3 = CustomEventParameter.EMPTY
                    trackingManager.addEventUserActivity(userActivity)
                    initZenrovio()
                    // login
                    vm.getChatRooms()
                } else {
                    // An unregistered user gets the whole auth result handed to RegisterActivity,
                    // and this screen closes.
                    startActivity<RegisterActivity>("auth" to it) // register
                    finish()
                }
            }
        }
        vm.chatroom.observe(this) {
            it?.let {
                // The first callback syncs contacts behind the permission check, and the second
                // skips the sync and goes straight to MainActivity.
                DialogUtil.dialogSyncContact(this, {
                    syncContact() },
                    {
                        startActivity<MainActivity>()
                        finish()
                    }).show()
            }
        }
        vm.errorData.observe(this) {
            it?.let {
                // The match is on the localized message text, not on the error code, so only an
                // exact text match counts as a wrong passcode.
                if(it.message.toString() == getString(R.string.auth_wrong_passcode)) {
                    otpWrongCount++
                    userActivity.act1 = CustomEventParameter.LOGIN
                    userActivity.act2 = CustomEventParameter.VERIFY_PHONE_FAILED
                    userActivity.act3 = CustomEventParameter.EMPTY
                    trackingManager.addEventUserActivity(userActivity)
                }
                // Codes other than 35 to 38 show no dialog, but they still reach the button reset
                // below.
                when (it.code) {
                    35 -> MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                        .setMessage(it.message.toString())
                        .setPositiveButton(getString(R.string.auth_resend)) { dialog, _ ->
                            dialog.dismiss()
                            // The PIN field is cleared so the user types the new code; the
                            // countdown restarts only when otpResend reports true.
                            vm.otpResend(phoneNumber); binding.pin.setText("")
                        }
                        .setNegativeButton(getString(R.string.batal)) { dialog, _ -> dialog.dismiss() }
                        .show()
                    // Code 36 resends the current PIN automatically with true as the last
                    // argument, without asking the user.
                    36 -> vm.getNonce(phoneNumber, binding.pin.text.toString(), true)
                    37 -> MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                        .setMessage(it.message.toString())
                        .setPositiveButton(getString(R.string.keluar)) { dialog, _ ->
                            dialog.dismiss()
                            toLogin()
                        }
                        .show()
                    38 -> MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                        .setMessage(it.message.toString())
                        .setPositiveButton(getString(R.string.keluar)) { dialog, _ -> dialog.dismiss() }
                        .show()
                }
                // Every error, dialog or not, restores the button's label and re-enables it so the
                // user can try again.
                binding.otpWrongCount = otpWrongCount
                binding.btnAuth.text = getString(R.string.lanjutkan)
                binding.btnAuth.isEnabled = true
            }
        }
        vm.otpResend.observe(this) {
            // Only an explicit true counts; false or null leaves the timer and tracking untouched.
            if (it == true) {
                countDownTimer()
                Snackbar.make(binding.root, getString(R.string.auth_otp_resend_desc), Snackbar.LENGTH_SHORT).apply { show() }
                userActivity.act1 = CustomEventParameter.LOGIN
                userActivity.act2 = CustomEventParameter.RESEND_VERIFICATION
                userActivity.act3 = CustomEventParameter.EMPTY
                trackingManager.addEventUserActivity(userActivity)
            }
        }
        vm.isLoading.observe(this) {
            it?.let {
                if (it) caProgress.show(this, null) else caProgress.dismiss()
            }
        }
    }

    private fun initZenrovio() {
        val user = caUser()
        // caUser() is read a second time for the login, which is skipped when it returns null.
        Log.e("UserAccount", "OtpVerify caUser: ${user}")
        caUser()?.let {
            ZenrovioSetting.login(it.id.toString())
        }
    }

    internal fun toLogin() {
        // The typed phone and country code received in onCreate are passed back to the login
        // screen.
        startActivity<OtpLoginActivity>("typedPhone" to typedPhoneNumber, "typedCode" to typedCountryCode)
        finish()
    }

    private fun otpView() = with(binding) {
        pin.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The button is enabled and the keyboard hidden only when the length reaches
                // exactly six characters.
                if (s.length == 6) {
                    binding.btnAuth.isEnabled = true
                    pin.imeOptions = EditorInfo.IME_ACTION_NEXT
                    // The editor-action listener is set again each time the text reaches six
                    // characters, and it submits only on IME_ACTION_NEXT.
                    pin.onEditorAction { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_NEXT) {
                            if (networkAvailable) this@OtpVerifyActivity.vm.getNonce(this@OtpVerifyActivity.phoneNumber, binding.pin.text.toString(), false)
                            else noConnectionAlert()
                        }
                    }
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(binding.root.windowToken, 0)
                }
            }
        })
    }

    private fun countDownTimer() {
        object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Minutes and seconds are taken modulo the next unit, so 30000 ms gives 00:30 and
                // 29000 ms gives 00:29.
                val time = java.lang.String.format(
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                )
                binding.countdownTimer.text = time
                // timerStart stays true on every tick and becomes false only when the 30 seconds
                // run out.
                binding.timerStart = true
            }

            override fun onFinish() {
                binding.timerStart = false
            }
        }.start()
    }

    internal fun noConnectionAlert() {
        Snackbar.make(binding.root, getString(R.string.no_internet), Snackbar.LENGTH_LONG)
            .setAction(getString(R.string.coba_lagi)) { binding.btnAuth.performClick() }
            .show()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Once super.onBackPressed() closes this screen, the login screen is opened in its place.
        toLogin()
    }

    /**
     * The block runs only after READ_CONTACTS is granted; denial goes to syncContactPermDialog.
     */
    internal fun syncContact() = runWithPermissions(*arrayOf(Manifest.permission.READ_CONTACTS), options = syncContactPermOption) {
        val request = OneTimeWorkRequestBuilder<SyncContactWorker>().build()
        // The sync is queued as a one-time background job, so opening MainActivity does not wait
        // for it.
        WorkManager.getInstance(this).enqueue(request)
        startActivity<MainActivity>()
        finish()
    }

    private fun syncContactPermDialog(request: QuickPermissionsRequest) {
        val permissionInfo = arrayOf(RationaleInfo(android.Manifest.permission.READ_CONTACTS,
            getString(R.string.read_contact),getString(R.string.read_contact_permission_title),getString(R.string.read_contact_permissions_desc)))
        permissionRationaleDialog(this, permissionInfo, request).apply {
            setPositiveButton(getString(R.string.ok)) { di, _ ->
                di.dismiss()
                // OK asks for the permission again only when none is permanently denied; otherwise
                // the dialog just closes.
                if (request.permanentlyDeniedPermissions.isEmpty()) syncContact()
            }
            // The dialog cannot be dismissed, so the user must pick OK or the negative button.
            setCancelable(false)
            // Declining closes this activity without opening MainActivity.
            setNegativeButton(getString(R.string.tidak)) { _, _ -> finish() }
        }.show()
    }
}
