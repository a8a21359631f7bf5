/*
 * Phone-number login screen that requires the user to tick a terms checkbox before the number is
 * sent to the view model's block check. Observers on the AuthViewModel LiveData copy the phone
 * values into fields, show snackbars for errors or no network, toggle a progress indicator, and
 * show a dialog for blocked numbers. When auth emits a non-null value, the screen starts
 * OtpVerifyActivity with those copies, logs a login tracking event and finishes. Both the button
 * and the keyboard "next" action go through showTos, which shows a retry snackbar instead when
 * offline.
 */
package id.jalvevio.android.ui.auth

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityOtpLoginBinding
import id.jalvevio.android.databinding.DialogTosBinding
import id.jalvevio.android.mobiletracking.CustomEventParameter
import id.jalvevio.android.mobiletracking.TrackingManager
import id.jalvevio.android.mobiletracking.entity.UserActivity
import id.jalvevio.android.utils.closeKeyboardIfOpen
import id.jalvevio.ccp.CountryCodePicker
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.sdk27.coroutines.onEditorAction
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class OtpLoginActivity : JalveVioActivity<ActivityOtpLoginBinding>() {

    private lateinit var trackingManager: TrackingManager
    private lateinit var userActivity: UserActivity

    internal val vm: AuthViewModel by viewModel()
    /**
     * Filled only by the vm.phoneNumber observer and forwarded as the "phoneNumber" extra, so it
     * stays empty until that LiveData emits.
     */
    private var phone = ""
    /**
     * typedPhone and typedCountryCode start from the intent extras and are then overwritten by the
     * vm.phone and vm.countryCode observers; both are forwarded to OtpVerifyActivity.
     */
    private var typedPhone = ""
    private var typedCountryCode  = ""

    override fun getLayoutResId(): Int = R.layout.activity_otp_login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.vm = vm
        binding.lifecycleOwner = this

        trackingManager = TrackingManager(applicationContext)
        userActivity = UserActivity()

        // Runs before setUpPhoneNumber, which writes into vm.authFields; if authFields is still
        // null there, the safe call skips the prefill.
        vm.authFieldsInit()
        setUpPhoneNumber()
        // The picker uses English only when getLocaleLanguage() returns exactly "en"; any other
        // language gets Indonesian.
        binding.ccp.changeDefaultLanguage(if (getLocaleLanguage() == "en") CountryCodePicker.Language.ENGLISH else CountryCodePicker.Language.INDONESIA)

        // set listener request otp
        binding.btnAuth.onClick {
            // Hides the previous attempt's error before a new one starts.
            binding.txtError.visibility = View.GONE
            showTos()
        }

        observe()
    }

    private fun observe() {
        /**
         * Observe noNetwork
         */
        vm.noNetwork.observe(this, Observer {
            // Comparing with true means a null or false value shows nothing.
            if (it == true) {
                Snackbar.make(binding.root, getString(R.string.no_internet), Snackbar.LENGTH_SHORT)
                    .also { snack -> snack.show() }
                    .show()
            }
        })

        /**
         * Observe error
         */
        vm.errorMessage.observe(this, Observer { err ->
            err?.let {
                Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT)
                    .also { snack -> snack.show() }
                    .show()
            }
        })

        /**
         * Observe auth
         */
        vm.auth.observe(this, Observer { it ->
            it?.let {
                // isRegistered comes from the auth result; the other three extras are the values
                // cached by the observers below.
                startActivity<OtpVerifyActivity>(
                    "isRegistered" to it.is_registered,
                    "phoneNumber" to phone,
                    "typedPhone" to typedPhone,
                    "typedCode" to typedCountryCode
                )

                // A single UserActivity instance is reused, so each event overwrites all three
                // fields before it is sent.
                userActivity.apply {
                    act1 = CustomEventParameter.LOGIN
                    act2 = CustomEventParameter.CLICK_LOGIN_BUTTON
                    act3 = CustomEventParameter.EMPTY
                }
                trackingManager.addEventUserActivity(userActivity)

                // finish activity
                finish()
            }
        })

        /**
         * Observe phoneNumber
         */
        vm.phoneNumber.observe(this, Observer { b ->
            b?.let { phone = it }
        })

        /**
         * Observe errorData
         */
        vm.errorData.observe(this, Observer { error ->
            error?.let {
                // Undoes the disabled "please wait" state that showTos sets, so the user can
                // retry.
                binding.errorText = it.message
                binding.btnAuth.text = getString(R.string.lanjutkan)
                binding.btnAuth.isEnabled = true
            }
        })

        /**
         * Observe isLoading
         */
        vm.isLoading.observe(this, Observer { b ->
            b?.let {
                // A null value leaves the progress indicator as it is.
                if (it) caProgress.show(this, null) else caProgress.dismiss()
            }
        })

        /**
         * Observe is user blocked
         */
        vm.isNumberBlocked.observe(this, Observer {

            if (it){
                // The message is read from blockedNumberData when the flag turns true, so that
                // data should be set first; a null message gives a dialog with no text.
                MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                    .setMessage(vm.blockedNumberData.value?.message)
                    .setPositiveButton(getString(R.string.keluar)) { dialog, _ ->
                        binding.etPhoneNumber.setText("")
                        // Clearing the field and restoring the button lets the user enter a
                        // different number.
                        binding.btnAuth.text = getString(R.string.lanjutkan)
                        binding.btnAuth.isEnabled = true
                        dialog.dismiss()
                    }
                    .show()
            }

        })

        /* SET PHONE & CODE COUNTRY VALUE*/
        vm.phone.observe(this, Observer { s ->
            s?.let { typedPhone = it }
        })
        vm.countryCode.observe(this, Observer { s ->
            s?.let { typedCountryCode = it }
        })
    }

    /**
     * No connection alert
     */
    private fun noConnectionAlert() {
        // The retry action calls showTos again, which checks the network once more.
        Snackbar
            .make(binding.root, getString(R.string.no_internet), Snackbar.LENGTH_LONG)
            .setAction(getString(R.string.coba_lagi)) {
                showTos()
            }
            .show()
    }

    /**
     * Show TOS dialog
     */
    internal fun showTos() {

        // Closes the keyboard so it does not cover the dialog.
        closeKeyboardIfOpen(binding.root)

        if (networkAvailable) {
            val mBinding: DialogTosBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.dialog_tos, null, false)
            // A new dialog and binding are created on each call.
            val customDialog = Dialog(this)

            customDialog.apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(mBinding.root)
                setCancelable(true)
            }

            // enable the checkbox shortly after the terms are scrolled
            val r = Runnable {
                mBinding.cbDialogCheck.isEnabled = true
            }
            // Every scroll event posts another run on a new Handler, so the checkbox becomes
            // enabled 666 ms after the most recent scroll; extra runs only set the same flag
            // again.
            mBinding.svDialogMessage.viewTreeObserver.addOnScrollChangedListener {
                val handler = Handler()
                handler.postDelayed(r, 666)
            }

            // Unchecking does nothing. Checking dismisses the dialog, locks the button and sends
            // the code with its plus sign, for example "+62", together with the raw field text.
            mBinding.cbDialogCheck.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    customDialog.dismiss()

                    /* DISABLE & CHANGE BUTTON TEXT */
                    binding.btnAuth.isEnabled = false
                    binding.btnAuth.text = getString(R.string.btn_harap_tunggu)

                    /* CALL VIEW MODEL FUNCTION TO CHECK BLOCK NUMBER */
                    vm.checkBlockNumber(
                        binding.ccp.selectedCountryCodeWithPlus,
                        binding.etPhoneNumber.text.toString()
                    )
                }

            }

            customDialog.show()
        } else
            noConnectionAlert()
    }

    private fun setUpPhoneNumber() {
        if (intent.extras != null) {
            // When any extras are present, both keys are required, because !! throws if either one
            // is missing.
            typedPhone = intent.getStringExtra("typedPhone")!!
            typedCountryCode = intent.getStringExtra("typedCode")!!
            // An empty typed phone leaves the field as it is.
            if (typedPhone != "") {
                vm.authFields?.phone = typedPhone
            }

            if (typedCountryCode != "") {
                // The code must parse as an integer (for example "62" becomes 62), otherwise toInt
                // throws.
                binding.ccp.setDefaultCountryUsingPhoneCode(typedCountryCode.toInt())
            } else {
                // With no saved code, the picker defaults to Indonesia by its name code.
                binding.ccp.setDefaultCountryUsingNameCode("ID")
            }
        }

        // show TOS on the IME "next" action once the phone number length is valid
        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let { txt ->
                    if (txt.length in 6..13) {
                        // Each qualifying change replaces the editor-action listener with an
                        // identical one.
                        binding.etPhoneNumber.onEditorAction { _, actionId, _ ->
                            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                                showTos()
                            }
                        }
                    }
                }
            }
        })
    }
}
