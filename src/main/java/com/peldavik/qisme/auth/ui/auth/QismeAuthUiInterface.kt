/*
 * Fragment-to-activity link: the latest entry and whether sending is allowed.
 */
package com.peldavik.qisme.auth.ui.auth

/**
 * What the input fragment tells the sign-in screen: the current input and whether it may be sent.
 */
interface QismeAuthUiInterface {
    fun setParam(param: String?)

    fun setAuthEnable(setEnable: Boolean)
}
