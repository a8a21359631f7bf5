/*
 * Error callback that prints the Throwable's stack trace and does nothing else.
 */
package id.jalvevio.android.ui.main

import id.jalvevio.domain.utils.Action

object LoadCommentsErrorAction : Action<Throwable> {
    override fun call(value: Throwable) {
        value.printStackTrace()
    }
}
