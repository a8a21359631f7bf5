/*
 * Declares chat operations that report through Action callbacks instead of return values: loading
 * one room by id, and loading a room with a count of its comments.
 */
package id.jalvevio.domain.usecases

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.domain.utils.Action

interface ChatUseCase {

    suspend fun getRoomInfo(
        roomId : Long,
        onLoading : Action<Boolean>,
        roomData : Action<PeldavikChatRoom>,
        onError : Action<Throwable>
    )

    suspend fun getRoomWithComments(
        room: PeldavikChatRoom,
        count: Int,
        getFromRemote: Boolean,
        chatRoom: Action<PeldavikChatRoom>,
        comments: Action<MutableList<PeldavikComment>>,
        onError: Action<Throwable>
    )

}
