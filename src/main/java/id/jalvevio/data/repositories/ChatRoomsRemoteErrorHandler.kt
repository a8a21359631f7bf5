/*
 * Forwards every Throwable it is invoked with, unchanged, to the wrapped action.
 */
package id.jalvevio.data.repositories

import id.jalvevio.domain.utils.Action

internal class ChatRoomsRemoteErrorHandler(val action: Action<Throwable>) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        action.call(throwable)
    }
}
