/*
 * Passes a send error, which may be null, straight to the onError callback.
 */
package id.jalvevio.data.repositories

import id.jalvevio.domain.utils.Action

import rx.functions.Action1

class SendTextMessageError<T>(
    val onError: Action<Throwable>
): Action1<Throwable?> {
    override fun call(e: Throwable?) {
        onError.call(e)
    }
}
