/*
 * Drives the verification screen: submitting a passcode by phone or by email, asking for a new
 * code, and running a countdown after a phone resend. Each verify call first gets a nonce and
 * builds a request from the app id, the cached phone number or email and the view's passcode. It
 * then sends the request through the auth repository on an IO thread and handles the result on the
 * main thread. A view must be attached before any action is called, because each method starts by
 * dereferencing it with !!. Outcomes go to the view and, for most phone actions, to two event
 * trackers.
 */
package com.peldavik.qisme.auth.ui.verification

import android.os.CountDownTimer

import com.analytics.achmadsyifa.mobiletrackingsystems.TrackingManager
import com.peldavik.qisme.auth.QAuth
import com.peldavik.qisme.auth.R
import com.peldavik.qisme.auth.base.BasePresenter
import com.peldavik.qisme.auth.data.local.QAuthCache
import com.peldavik.qisme.auth.data.network.AuthClient
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil
import com.peldavik.tracker.Tracker

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class QismeAuthVerificationPresenter : BasePresenter<QismeAuthVerificationView>() {

    /**
     * Set by attach and cleared by detach. Callbacks check it for null before touching the view,
     * since a response can arrive after the screen is gone.
     */
    private var mView: QismeAuthVerificationView? = null
    val trackingManager = TrackingManager()


    override fun attach(view: QismeAuthVerificationView) {
        this.mView = view
    }

    override fun detach() {
        this.mView = null
    }


    /**
     * The flag is sent as the string "true" or "false" in the request. On an AuthException, code
     * 36 leads to switchDevices and any other code to a dialog showing that code.
     */
    fun verify(switch: Boolean) {
        mView!!.showProgress()
        val appId = QAuth.getInstance().config.appId
        val phoneNumber = QAuthCache.phoneNumber
        // The request is built inside map, so the passcode is read from the view when the nonce
        // arrives, not when verify is called.
        peldavikRepository.nonce
                .map { s ->
                    AuthClient.requestVerification(appId, phoneNumber, mView!!.passcode,
                            s, switch.toString())
                }
                .flatMap { authRepository.verify(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (mView != null) {
                        val eventName = "success-verify-phone"
                        Tracker.track(eventName)
                        mView!!.dismissProgress()
                        mView!!.showSuccessVerification(it)
                        trackingManager.addEventUserActivity("Login", "Success Verify Phone Number", "N/A")
                    }
                }, {
                    try {
                        // This cast throws for any error that is not a QAuth.AuthException, which
                        // jumps to the catch below. Those errors get a dialog with code -1 and the
                        // raw message.
                        val errCode = (it as QAuth.AuthException).errCode
                        if (mView != null) {
                            val eventName = "failed-verify-phone"
                            Tracker.track(eventName)
                            mView?.dismissProgress()
                            mView?.showErrorVerification(it)
                            // error code 36 sends the user to the switch-devices flow
                            if (errCode == 36) {
                                mView?.switchDevices()
                            } else {
                                mView?.showDialog(errCode, it.message)
                            }
                            trackingManager.addEventUserActivity("Login", "Failed Verify Phone Number", "N/A")
                        }
                    } catch (exception: Exception) {
                        // The failure event is tracked here even when the view is detached, unlike
                        // in the branch above.
                        val eventName = "failed-verify-phone"
                        Tracker.track(eventName)
                        if (mView != null) {
                            mView!!.dismissProgress()
                            mView!!.showErrorVerification(it)
                            mView!!.showDialog(-1, it.message)
                        }
                    }
                })
    }

    fun verifyUsingEmail() {
        mView!!.showProgress()
        val appId = QAuth.getInstance().config.appId
        val email = QAuthCache.email
        peldavikRepository.nonce
                .map { s -> AuthClient.requestVerificationEmail(appId, email, mView!!.passcode, s) }
                .flatMap { authRepository.verifyEmail(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Safe calls skip the view update if it detached while the request was
                    // running. No tracking event is recorded for email verification.
                    mView?.dismissProgress()
                    mView?.showSuccessVerification(it)
                }, {
                    if (mView != null) {
                        mView!!.dismissProgress()
                        mView!!.showErrorVerification(it)
                    }
                })
    }

    fun resendCode() {
        mView!!.showProgress()
        val appId = QAuth.getInstance().config.appId
        val phoneNumber = QAuthCache.phoneNumber

        val requestData = AuthClient.requestResendPasscode(appId, phoneNumber)

        if (phoneNumber.length <= 5) {
            val msg = PeldavikTextUtil.getString(R.string.msg_invalid_phone_number)
            mView!!.showError(msg)
        }

        authRepository.resendPasscode(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (mView != null) {
                        mView!!.dismissProgress()
                        mView!!.showSuccessResendCode()
                        // Only a successful phone resend starts the countdown. The email resend
                        // below shows success without starting it.
                        countDownTimer.start()
                        trackingManager.addEventUserActivity("Login", "Resend Verification Code", "N/A")
                    }
                }, {
                    if (mView != null) {
                        mView!!.dismissProgress()
                        mView!!.showError(it.message.toString())
                    }
                })
    }

    fun resendCodeEmail() {
        mView!!.showProgress()
        val appId = QAuth.getInstance().config.appId
        val email = QAuthCache.email

        val requestData = AuthClient.requestResendPasscodeEmail(appId, email)

        authRepository.resendPasscodeEmail(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (mView != null) {
                        mView!!.dismissProgress()
                        mView!!.showSuccessResendCode()
                    }
                }, {
                    if (mView != null) {
                        mView!!.dismissProgress()
                        mView!!.showError(it.message.toString())
                    }
                })
    }

    /**
     * Runs for 30000 ms with a tick every 1000 ms. Each tick shows the whole seconds left,
     * truncated: 29500 ms left shows 29. onFinish clears the counting flag and hides the counter.
     */
    var countDownTimer: CountDownTimer = object : CountDownTimer(30000, 1000) {
        override fun onFinish() {
            if (mView != null) {
                mView!!.isCountingDown = false
                mView!!.dismissCounter()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            // toSeconds drops the fraction, so 999 ms left shows as 0 before onFinish fires.
            val second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
            if (mView != null) {
                mView!!.isCountingDown = true
                mView!!.showCounter(second.toInt())
            }
        }

    }

}
