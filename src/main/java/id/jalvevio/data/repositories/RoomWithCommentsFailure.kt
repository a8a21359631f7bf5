/*
 * Forwards the error to onError and, unlike LoadCommentsFailure, does not change any loading flag.
 */
package id.jalvevio.data.repositories

import id.jalvevio.domain.utils.Action
import rx.functions.Action1

class RoomWithCommentsFailure(
    val onError: Action<Throwable>
) : Action1<Throwable?> {
    override fun call(t: Throwable?) {
        onError.call(t)
    }
}
