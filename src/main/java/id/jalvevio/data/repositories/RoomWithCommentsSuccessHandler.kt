/*
 * Passes comments from the local reload in RoomWithCommentsHandler, unchanged, to that handler's
 * comments callback.
 */
package id.jalvevio.data.repositories

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import rx.functions.Action1

class RoomWithCommentsSuccessHandler(
    private val handler: RoomWithCommentsHandler
) : Action1<List<PeldavikComment>> {
    override fun call(t: List<PeldavikComment>) {
        handler.comments.call(t)
    }
}
