/*
 * Rx Action1 error callback for a download that ignores the Throwable.
 */
package id.jalvevio.android.ui.main

import rx.functions.Action1

object DownloadBerkasErrorAction : Action1<Throwable> {
    override fun call(t: Throwable?) {

    }
}
