/*
 * Presenter's view of the sign-in screen: the entry and the passcode step.
 */
package com.peldavik.qisme.auth.ui.auth

import com.peldavik.qisme.auth.base.BaseView

/**
 * The sign-in screen as its presenter sees it: the entered phone number or email, and the step to
 * the passcode screen.
 */
interface QismeAuthView : BaseView {
    fun getParam(): String

    fun showVerification()
}
