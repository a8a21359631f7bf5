/*
 * RxJava Action1 that hands each received Throwable on to onError without change.
 */
package id.jalvevio.data.repositories

import id.jalvevio.domain.utils.Action

import rx.functions.Action1

internal class GetChatRoomInfoErrorAction(private val onError: Action<Throwable>) : Action1<Throwable> {

    override fun call(throwable: Throwable) {
        onError.call(throwable)
    }
}
