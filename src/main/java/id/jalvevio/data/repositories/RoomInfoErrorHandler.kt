/*
 * Passes the error to onError, then reports loading finished with false, the same as
 * LoadCommentsFailure.
 */
package id.jalvevio.data.repositories

import id.jalvevio.domain.utils.Action
import rx.functions.Action1

class RoomInfoErrorHandler(
    private val onError: Action<Throwable>,
    private val onLoading: Action<Boolean>
) : Action1<Throwable?> {
    override fun call(t: Throwable?) {
        onError.call(t)
        onLoading.call(false)
    }
}
