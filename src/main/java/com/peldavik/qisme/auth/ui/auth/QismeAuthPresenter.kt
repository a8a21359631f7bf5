/*
 * Drives the sign-in screen. It reads the entry from the attached view, requests a passcode on an
 * IO thread and reports back on the main thread. The view is held only between attach and detach,
 * and callbacks use safe calls so a detached screen is skipped.
 */
package com.peldavik.qisme.auth.ui.auth

import com.peldavik.qisme.auth.QAuth
import com.peldavik.qisme.auth.base.BasePresenter
import com.peldavik.qisme.auth.data.local.QAuthCache
import com.peldavik.qisme.auth.data.network.AuthClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Requests a passcode for the entered phone number or email; on success the number or email is
 * kept in QAuthCache and the passcode screen opens.
 */
class QismeAuthPresenter : BasePresenter<QismeAuthView>() {

    private var mView: QismeAuthView? = null

    override fun attach(view: QismeAuthView) {
        this.mView = view
    }

    override fun detach() {
        this.mView = null
    }

    fun auth() {
        // Needs an attached view: called after detach, the !! throws before any request is made.
        val phoneNumber = mView!!.getParam()
        val appId = QAuth.getInstance().config.appId
        authRepository.requestPasscode(AuthClient.requestPasscode(appId, phoneNumber))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Cached only on success, so QAuthCache holds only a number the server accepted a
                // passcode request for.
                QAuthCache.phoneNumber = phoneNumber
                mView?.dismissProgress()
                mView?.showVerification()
            }, {
                mView?.dismissProgress()
                // On failure nothing is cached, and the view shows the exception's message.
                mView?.showError(it.message.toString())
            })
    }

    fun authEmail() {
        val email = mView!!.getParam()
        val appId = QAuth.getInstance().config.appId
        authRepository.requestPasscodeEmail(AuthClient.requestPasscodeEmail(appId, email))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                QAuthCache.email = email
                mView?.dismissProgress()
                mView?.showVerification()
            }, {
                mView?.dismissProgress()
                mView?.showError(it.message.toString())
            })
    }
}
