/*
 * Routes an error from the local comment reload to the owning handler's onError.
 */
package id.jalvevio.data.repositories

import rx.functions.Action1

class RoomWithCommentsErrorHandler(
    private val handler: RoomWithCommentsHandler
) : Action1<Throwable?> {
    override fun call(t: Throwable?) {
        handler.onError.call(t)
    }
}
