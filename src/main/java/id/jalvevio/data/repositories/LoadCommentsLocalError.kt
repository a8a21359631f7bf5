/*
 * On a local comment load failure, passes the error on first and then clears the loading flag with
 * false.
 */
package id.jalvevio.data.repositories

import id.jalvevio.domain.utils.Action

import rx.functions.Action1

class LoadCommentsLocalError<T>(
    val onError: Action<Throwable>,
    val onLoading: Action<Boolean>
): Action1<Throwable> {

    override fun call(t: Throwable) {
        onError.call(t)
        onLoading.call(false)
    }
}
