/*
 * Adapts a Kotlin (Throwable) -> Unit callback by passing each error to action.
 */
package id.jalvevio.data.repositories

import id.jalvevio.domain.utils.Action

internal class ChatRoomsLocalErrorHandler(val action: Action<Throwable>) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        action.call(throwable)
    }
}
