/*
 * Contract that each auth screen implements so its presenter can show progress and errors.
 */
package com.peldavik.qisme.auth.base

/**
 * What every auth screen shows for its presenter: progress, and an error message.
 */
interface BaseView {
    fun showProgress()

    fun dismissProgress()

    fun showError(message: String)
}
