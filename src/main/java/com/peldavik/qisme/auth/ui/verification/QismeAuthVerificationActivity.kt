/*
 * Runs the screen where the user types the six-digit code sent to a phone number or email address,
 * chosen by the auth type in the QAuth config and read from QAuthCache. onViewReady attaches the
 * presenter to this view and starts the presenter's countdown timer. The presenter reports back
 * through the view methods to tick or end the countdown, show progress, errors or dialogs, and
 * pass success or failure to the config's verification callback. Typing the sixth digit submits
 * the code on its own, and the confirm button submits it too. A switch-device dialog can re-run
 * verification with the switch flag set.
 */
package com.peldavik.qisme.auth.ui.verification

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.peldavik.qisme.auth.QAuth
import com.peldavik.qisme.auth.R
import com.peldavik.qisme.auth.base.BaseActivity
import com.peldavik.qisme.auth.data.local.QAuthCache
import com.peldavik.qisme.auth.data.model.QIdentity
import com.peldavik.qisme.auth.util.setLoading
import com.peldavik.qisme.auth.util.snackbar
import com.peldavik.qisme.auth.util.toast
import com.peldavik.qisme.auth.util.verifyAvailableNetwork
import com.peldavik.tracker.Tracker
import kotlinx.android.synthetic.main.activity_qisme_auth_verification.*

class QismeAuthVerificationActivity : BaseActivity<QismeAuthVerificationPresenter>(),
        QismeAuthVerificationView,  TextWatcher{


    companion object {
        /**
         * A dialog code equal to this asks whether to continue on this device, and a yes answer
         * calls switchDevices.
         */
        const val CODE_ERR_SWITCH_DEVICE = 36

    }

    override var isCountingDown: Boolean = false
    // Once true, showCounter stops making the countdown description visible.
    var isValid: Boolean = false
    var kirimUlang: SpannableString? = null

    // Created once in initView by setLoading and shown or hidden by showProgress and
    // dismissProgress.
    private var loading: AlertDialog? = null

    override fun initPresenter(): QismeAuthVerificationPresenter {
        return QismeAuthVerificationPresenter()
    }

    override fun setLayout(): Int {
        return R.layout.activity_qisme_auth_verification
    }

    // The presenter must be attached before initView and initCounter run, because both work with
    // it.
    override fun onViewReady(savedInstanceState: Bundle?) {
        presenter?.attach(this)
        initView()
       initCounter()

    }

    // Builds a view URI from the report number and message strings and lets the system open it;
    // any exception, such as no app handling the intent, is only printed.
    private fun startSupportChat() {
        try {
            val text = getString(R.string.link_report_message)
            val number = getString(R.string.link_report_number)

            val uri = Uri.parse("https://wa.me/$number/?text=$text")
            val sendIntent = Intent(Intent.ACTION_VIEW)
            sendIntent.data = uri
            startActivity(sendIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // The double bang throws if the presenter is null.
    private fun initCounter() {
        presenter!!.countDownTimer.start()
    }

    @SuppressLint("StringFormatInvalid")
    private fun initView() {
        if (QAuth.getInstance().config.logo != null) {
            if (QAuth.getInstance().config.isSetLogoInVerify) {

            }
        }
        var destination = ""

        // For phone auth the change link keeps the layout's text; only the email path swaps it.
        if (isAuthPhone()) {
            destination = QAuthCache.phoneNumber
        } else {
            destination = QAuthCache.email
            tv_change_number.text = getString(R.string.msg_change_email)
        }

        tv_description.text = getString(R.string.msg_sent_to, destination)

        pinView.addTextChangedListener(this)
        pinView.alpha = 0.5f

        // One clickable span covers the whole text, so a tap anywhere on it finishes this screen
        // and returns to the previous one.
        val fontText = SpannableString(tv_change_number.text)
        fontText.setSpan(
                object : ClickableSpan() {
                override fun onClick(widget: View) {
                    finish()
                }
            },
                0,
                tv_change_number.text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv_change_number.text = fontText
        tv_change_number.movementMethod = LinkMovementMethod.getInstance()
        tv_change_number.highlightColor = Color.TRANSPARENT

        // The resend link is disabled while counting down, so taps only reach resendCode after
        // dismissCounter enables it.
        tv_timer_desc_resend.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                resendCode()
            }
        })

        setSpannableReportText()

        setActionButtonCOnfirm()

        loading = setLoading(this)

    }

    // Phone auth calls verify with false, meaning no device switch; email auth calls
    // verifyUsingEmail.
    fun cofirmCode() {
        Tracker.track("click-verify-phone-button")
        presenter?.apply{
            if(isAuthPhone()){
                verify(false)
            } else {
                verifyUsingEmail()
            }

        }
    }

    // Greys and disables the resend link at once so it cannot be tapped twice; dismissCounter
    // re-enables it in red.
    fun resendCode(){
        tv_timer_desc_resend.isEnabled = false
        tv_timer_desc_resend.setTextColor(resources.getColor(R.color.peldavik_secondary_text))
        if(isAuthPhone()) {
            presenter!!.resendCode()
        } else {
            presenter!!.resendCodeEmail()
        }
    }

    fun isAuthPhone(): Boolean {
        return QAuth.getInstance().config.authType == QAuth.Config.PHONE_NUMBER
    }

    // Each edit resets the invalid-pin warning and dims the pin to half alpha until exactly six
    // characters are present, at which point the code is submitted without a button press.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        pinView.alpha = if (isPinValid()) 1.0f else 0.5f
        invalid_pin.visibility = View.GONE
        if (isPinValid()) {
            cofirmCode()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detach()
    }

    override fun showProgress() {
        loading?.show()
    }

    override fun dismissProgress() {
        loading?.dismiss()
    }

    // While in progress the button reads as please wait, drops to 0.6 alpha and is disabled;
    // otherwise it shows msg at full alpha.
    private fun toggleButton(isProgress: Boolean, btn: Button, msg: Int) {
        btn.setText(if (isProgress) R.string.msg_please_wait else msg)
        btn.alpha = if (isProgress) 0.6f else 1f
        btn.isEnabled = !isProgress
    }

    // From Lollipop on, the message appears as a snackbar on the content view; older devices get a
    // toast.
    override fun showError(message: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val view = findViewById<View>(android.R.id.content)
            view.snackbar(message)
            return
        }
        toast(message)
    }

    override fun showErrorVerification(it: Throwable?) {
        // The double bang throws if the presenter passes a null throwable.
        QAuth.getInstance().config.verificationCallback.onError(it!!)
    }

    // A code of zero shows no dialog and only reveals the invalid-pin label; any other code shows
    // the dialog with centred text.
    override fun showDialog(code: Int, message: String?) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setCancelable(false)

        if (code == CODE_ERR_SWITCH_DEVICE) {
            // For this code the fixed message replaces the one passed in.
            builder.setMessage("Anda sudah login sebelumnya, Apakah Anda ingin lanjutkan menggunakan jalvevio?")
            builder.setPositiveButton(getString(R.string.dialog_yes), object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    switchDevices()
                    dialog.dismiss()
                }
            })
            builder.setNegativeButton(getString(R.string.dialog_no)) { dialog, _ -> dialog.dismiss() }
        } else {
            builder.setPositiveButton(getString(R.string.dialog_exit)) { dialog, _ -> dialog.dismiss() }
        }

        val dialog = builder.create()
        if (code != 0) {
            dialog.show()
            val tv = dialog.findViewById<TextView>(android.R.id.message)
            tv?.let {
                tv.gravity = Gravity.CENTER
            }
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(Color.DKGRAY)
        } else {
            invalid_pin.visibility = View.VISIBLE
        }
    }

    // Exposes the current pin text through the view interface.
    override val passcode: String
        get() = pinView.text.toString()

    // The same choice as cofirmCode, except phone auth passes true so verification runs as a
    // device switch.
    override fun switchDevices() {
        presenter?.apply{
            if(isAuthPhone()){
                verify(true)
            } else {
                verifyUsingEmail()
            }
        }
    }

    override fun showSuccessVerification(it: QIdentity) {
        QAuth.getInstance().config.verificationCallback.onSuccess(it, this)
    }

    // Reuses showError only to display the success message as a snackbar or toast.
    override fun showSuccessResendCode() {
        val info = getString(R.string.msg_send_again__success)
        showError(info)
    }


    // Each tick keeps the resend link disabled and dimmed, and fills the HTML description with the
    // seconds left.
    override fun showCounter(second: Int) {
        tv_timer_desc_resend.isEnabled = false
        tv_timer_desc_resend.alpha = 0.6f
        val info = getString(R.string.txt_countdown_desc)

        val infoDesc = String.format(info, second)
        // The flags overload of fromHtml exists only from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_timer_desc.text = Html.fromHtml(infoDesc, 0)
        } else {
            @Suppress("DEPRECATION")
            tv_timer_desc.text = Html.fromHtml(infoDesc)
        }

        // Seconds are zero-padded and never split into minutes, so 5 shows as 00:05 and 75 as
        // 00:75.
        val timer = String.format("%02d", second)
        tv_timer_tick.text = "00:$timer"
        if (!isValid) {
            tv_timer_desc.visibility = View.VISIBLE
        }
    }

    // Cancelling the presenter's timer stops further ticks, then the resend link turns red and
    // becomes tappable again.
    override fun dismissCounter() {
        presenter!!.countDownTimer.cancel()
        tv_timer_desc_resend.setTextColor(resources.getColor(R.color.redAlert))
        tv_timer_desc_resend.isEnabled = true
        tv_timer_desc_resend.alpha = 1f
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    // The timer is cancelled after the activity starts finishing so no tick arrives for a closed
    // screen.
    override fun onBackPressed() {
        super.onBackPressed()
        dismissCounter()
    }


    // The whole footer becomes a link coloured with the hyperlink colour; with no network a short
    // toast is shown instead of opening the chat.
    fun setSpannableReportText(){

        val supportText = SpannableString(tv_foot_report.text)
        supportText.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (verifyAvailableNetwork(applicationContext))
                            startSupportChat()
                        else Toast.makeText(this@QismeAuthVerificationActivity, getString(R.string.txt_invalid_connection), Toast.LENGTH_SHORT).show()
                    }
                },
                0,
                tv_foot_report.text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val color = ContextCompat.getColor(this, R.color.camat_hyperlink)
        supportText.setSpan(
                ForegroundColorSpan(color),
                0,
                tv_foot_report.text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv_foot_report.text = supportText
        tv_foot_report.movementMethod = LinkMovementMethod.getInstance()
        tv_foot_report.highlightColor = Color.TRANSPARENT

    }

    // The button submits only a six-character pin; anything else shows the six-digit message.
    fun setActionButtonCOnfirm(){
        btn_confirm.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                if (isPinValid()) cofirmCode()
                else {
                    showError(getString(R.string.txt_must_six_digit))
                }
            }
        })
    }

    // True only for exactly six characters; the double bangs throw if the pin view's text is null.
    fun isPinValid(): Boolean {
        return pinView.text!!.length > 0 && pinView.text!!.length == 6
    }

    override fun afterTextChanged(s: Editable?) {

    }

}
