/*
 * Implements the chat contract by forwarding each call unchanged to the injected ChatRepository,
 * except that the comments callback is adapted.
 */
package id.jalvevio.domain.usecases

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.utils.Action

class ChatUseCaseImpl(private val repo : ChatRepository) : ChatUseCase{

    override suspend fun getRoomInfo(
        roomId: Long,
        onLoading: Action<Boolean>,
        roomData: Action<PeldavikChatRoom>,
        onError: Action<Throwable>
    ) {
        repo.getRoomInfo(roomId, onLoading, roomData, onError)
    }

    override suspend fun getRoomWithComments(
        room: PeldavikChatRoom,
        count: Int,
        getFromRemote: Boolean,
        chatRoom: Action<PeldavikChatRoom>,
        comments: Action<MutableList<PeldavikComment>>,
        onError: Action<Throwable>
    ) {
        // toMutableList copies the repository's list, so the caller's comments action receives its
        // own MutableList and edits to it leave the repository's list alone.
        repo.getRoomWithComments(room, count, getFromRemote, chatRoom, Action { comments.call(it.toMutableList()) }, onError)
    }

}
