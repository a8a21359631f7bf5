/*
 * Forwards an error from loading older comments, unchanged, to the onError callback.
 */
package id.jalvevio.data.repositories

import id.jalvevio.domain.utils.Action

import rx.functions.Action1

class LoadOlderCommentThanError<T>(
    val onError: Action<Throwable>
): Action1<Throwable> {

    override fun call(t: Throwable) {
        onError.call(t)
    }
}
