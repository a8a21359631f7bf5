/*
 * Forwards the error to onError first, then reports that loading has finished by passing false to
 * onLoading.
 */
package id.jalvevio.data.repositories

import id.jalvevio.domain.utils.Action
import rx.functions.Action1

class LoadCommentsFailure(
    private val onError: Action<Throwable>,
    private val onLoading: Action<Boolean>
) : Action1<Throwable?> {
    override fun call(t: Throwable?) {
        onError.call(t)
        onLoading.call(false)
    }
}
