/*
 * Runs the login screen: it shows a phone-number or email fragment chosen from the QAuth config,
 * keeps the auth button disabled until setAuthEnable turns it on, and makes a button press go
 * through a terms dialog before the presenter is called. The presenter is attached in onViewReady
 * and detached in onDestroy. In between it calls back into showProgress, dismissProgress,
 * showError and showVerification, which update the button, the loading dialog and the current
 * fragment. The fragment's input is stored through setParam and returned by getParam.
 */
package com.peldavik.qisme.auth.ui.auth

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.CompoundButton

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.analytics.achmadsyifa.mobiletrackingsystems.TrackingManager
import com.google.android.material.snackbar.Snackbar
import com.peldavik.qisme.auth.QAuth
import com.peldavik.qisme.auth.R
import com.peldavik.qisme.auth.base.BaseActivity
import com.peldavik.qisme.auth.base.BaseAuthFragment
import com.peldavik.qisme.auth.ui.verification.QismeAuthVerificationActivity
import com.peldavik.qisme.auth.util.setLoading
import com.peldavik.qisme.auth.util.snackbar
import com.peldavik.qisme.auth.util.toast
import com.peldavik.qisme.auth.util.verifyAvailableNetwork
import com.peldavik.sdk.ui.JalvevioWebviewActivity
import com.peldavik.tracker.Tracker

import io.fabric.sdk.android.services.common.CommonUtils

import kotlinx.android.synthetic.main.activity_jalvevio_auth.*
import kotlinx.android.synthetic.main.popup_terms_conditions.view.*

class QismeAuthActivity : BaseActivity<QismeAuthPresenter>(), QismeAuthView, QismeAuthUiInterface {
  override fun initPresenter(): QismeAuthPresenter = QismeAuthPresenter()

  override fun setLayout(): Int = R.layout.activity_jalvevio_auth

  // Attaching first means the presenter already holds this view when initView wires up the
  // callbacks that call it.
  override fun onViewReady(savedInstanceState: Bundle?) {
    presenter?.attach(this)
    initView()
  }
  // Set by addFragment inside initView; showProgress, showError and showVerification read it, so
  // any call before initView throws because the lateinit is still uninitialized.
  lateinit var fragmentBase: BaseAuthFragment

  private var loading: AlertDialog? = null

  var inputParam: String? = null


  // A PHONE_NUMBER auth type gives the phone fragment; any other configured type falls through to
  // the email fragment.
  private fun getFragment(): BaseAuthFragment {
    var langFragment: BaseAuthFragment
    if (isAuthPhone()) {
      langFragment = QismeAuthPhoneNumberFragment()
    } else {
      langFragment = QismeAuthEmailFragment()
    }

    return langFragment
  }

  // The same instance that is added to flContainer is kept in fragmentBase, so later progress and
  // error callbacks reach the fragment on screen.
  private fun addFragment() {
    fragmentBase = getFragment()
    supportFragmentManager.beginTransaction()
            .add(R.id.flContainer, fragmentBase)
            .commit()
  }

  fun initView() {
    loading = setLoading(this)

    Tracker.track("login-page")

    ivLogo.setImageResource(R.drawable.ic_jalvevio_100)
    ivLogo.setOnClickListener {
    }

    addFragment()
    if (QAuth.getInstance().config.logo != null) {
      ivLogo.setImageDrawable(ContextCompat.getDrawable(this, QAuth.getInstance().config.logo!!))
    }

    isForceLogout()

    // The button starts disabled and dimmed; setAuthEnable is what turns it on.
    btnAuth.isEnabled = false
    btnAuth.alpha = 0.6f

    btnAuth.setOnClickListener {
      CommonUtils.hideKeyboard(this@QismeAuthActivity, parent_layout)
      // Terms must be accepted before the auth request is sent
      showTnCDialog()
    }

    setSpannableFootNote()

    if (QAuth.getInstance().config.textLabel != null) {
      tvStaging.text = QAuth.getInstance().config.textLabel
      tvStaging.visibility = View.VISIBLE
    }
  }

  // Makes the tail of the footnote (from index 54) a link to the terms page
  private fun setSpannableFootNote() {
    val mSpannable = SpannableString(tv_footnote.text)
    val mClickSpan = object : ClickableSpan() {
      override fun onClick(view: View) {
        // When offline, API 21 and above get a snackbar with a shortcut to Wi-Fi settings; older
        // versions get only a toast.
        if (verifyAvailableNetwork(applicationContext)) {
          startActivity(JalvevioWebviewActivity.generateIntent(this@QismeAuthActivity, getString(R.string.txt_term_and_condition), getString(R.string.link_jalvevio_term)))
        } else {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val snackbar = Snackbar
                    .make(findViewById<View>(android.R.id.content), getString(R.string.msg_please_check_internet), Snackbar.LENGTH_SHORT)
            snackbar.setAction(getString(R.string.txt_set), View.OnClickListener {
              val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
              startActivityForResult(intent, 545)
            })
            snackbar.show()
          } else {
            this@QismeAuthActivity.toast(getString(R.string.msg_please_check_internet))
          }
        }
      }
    }
    // Both spans run from index 54 to the current text length, so the footnote text needs more
    // than 54 characters or setSpan throws.
    mSpannable.setSpan(mClickSpan, 54, tv_footnote.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    mSpannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorQismeAuthHighlight)), 54, tv_footnote.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    tv_footnote.text = mSpannable
    // LinkMovementMethod is what lets the ClickableSpan receive taps; the transparent highlight
    // hides the tap background.
    tv_footnote.movementMethod = LinkMovementMethod.getInstance()
    tv_footnote.highlightColor = Color.TRANSPARENT
  }

  fun isAuthPhone(): Boolean {
    return QAuth.getInstance().config.authType == QAuth.Config.PHONE_NUMBER
  }

  fun isForceLogout() {
    // A missing extra reads as false, so the dialog appears only when the launching intent sets
    // isForceLogout to true.
    var forceLogout = intent?.getBooleanExtra("isForceLogout", false)
    if (forceLogout!!) {
      showDialog()
    }
  }

  fun showDialog() {
    val builder = AlertDialog.Builder(this)
    builder.setCancelable(false)
    builder.setMessage(getString(R.string.dialog_forcelogout_message))
    builder.setPositiveButton(getString(R.string.dialog_ok),
            { dialog, which ->
            })

    val dialog = builder.create()
    dialog.show()
  }


  var mLastClicks: Long = 0
  // Records this call's time either way and reports true when under 1000 ms passed since the
  // previous call; for calls at 5000 and 5600 ms elapsed realtime, the second returns true because
  // 600 < 1000.
  fun isRapidClicks(): Boolean {
    val currentClicks = SystemClock.elapsedRealtime()
    val elapsedTime = currentClicks - mLastClicks
    mLastClicks = currentClicks
    if (elapsedTime < 1000) {
      return true
    }
    return false
  }

  override fun onResume() {
    super.onResume()
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter?.detach()
  }

  // Relabels and disables the button, shows the loading dialog and puts the fragment into its
  // processing state; dismissProgress restores the button but leaves the fragment alone.
  override fun showProgress() {
    btnAuth.setText(R.string.msg_please_wait)
    btnAuth.isEnabled = false
    btnAuth.alpha = 0.6f

    loading?.show()
    fragmentBase.uiAuthProcessing()
  }

  override fun dismissProgress() {
    btnAuth.setText(R.string.txt_btn_ok)
    btnAuth.isEnabled = true
    btnAuth.alpha = 1.0f
    loading?.dismiss()
  }

  // After the message, the fragment returns to its normal state so input works again.
  override fun showError(message: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      this.findViewById<View>(android.R.id.content).snackbar(message)
    } else {
      this@QismeAuthActivity.toast(message)
    }

    fragmentBase.uiAuthNormal()
  }

  override fun showVerification() {
    fragmentBase.uiAuthNormal()
    startActivity(Intent(this, QismeAuthVerificationActivity::class.java))
  }

  override fun setAuthEnable(setEnable: Boolean) {
    btnAuth.isEnabled = setEnable
    // Disabled alpha here is 0.5, while initView and showProgress dim to 0.6.
    btnAuth.alpha = if (setEnable) 1.0f else 0.5f
  }

  // Throws if setParam has not yet stored a non-null value.
  override fun getParam(): String {
    return inputParam!!
  }

  override fun setParam(param: String?) {
    inputParam = param
  }

  // Builds a fresh, non-cancelable dialog on each press; checking its box dismisses it and starts
  // the auth request.
  fun showTnCDialog() {
    var alertLayout = LayoutInflater.from(this).inflate(R.layout.popup_terms_conditions, null)

    var aDialog = AlertDialog.Builder(this)
    aDialog
            .setView(alertLayout)
            .setCancelable(false)

    val dialog = aDialog.create()

    // The checkbox becomes usable only after the terms have been scrolled
    alertLayout.sv_dialog_message.viewTreeObserver.addOnScrollChangedListener(object : ViewTreeObserver.OnScrollChangedListener {
      // Every scroll event posts a task that enables the checkbox 999 ms later, so repeated
      // scrolling queues several identical tasks.
      override fun onScrollChanged() {
        Handler().postDelayed({
          alertLayout.cb_dialog_check.isEnabled = true
        }, 999)
      }
    })

    // Only checking acts, not unchecking: it logs the click to both trackers, then 555 ms later
    // shows progress, closes the dialog and calls auth or authEmail according to the configured
    // type.
    alertLayout.cb_dialog_check.setOnCheckedChangeListener { view: CompoundButton, isCheck: Boolean ->
      if(isCheck ){
        Tracker.track("click-login-button")
        TrackingManager(applicationContext).addEventUserActivity(
            "Login",
            "Click Login Button",
            "N/A"
        )
        Handler().postDelayed({
          showProgress()
          dialog.dismiss()
          if (isAuthPhone()) {
            presenter!!.auth()
          } else {
            presenter!!.authEmail()
          }
        },555)
      }
    }

    dialog.show()

  }
}
