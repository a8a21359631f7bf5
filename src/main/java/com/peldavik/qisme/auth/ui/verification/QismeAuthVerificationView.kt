/*
 * The contract the verification presenter uses to read the entered passcode, show verification and
 * resend results, drive the countdown display and hand off to device switching.
 */
package com.peldavik.qisme.auth.ui.verification

import com.peldavik.qisme.auth.base.BaseView
import com.peldavik.qisme.auth.data.model.QIdentity

interface QismeAuthVerificationView : BaseView {
    val passcode: String

    fun showErrorVerification(throwable: Throwable?)

    fun showSuccessVerification(identity: QIdentity)

    fun showCounter(second: Int)

    fun dismissCounter()

    var isCountingDown: Boolean

    fun showDialog(code: Int, message: String?)

    fun switchDevices()

    fun showSuccessResendCode()
}
