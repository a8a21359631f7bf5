/*
 * Fetches older comments by passing the room, the reference comment and both callbacks to
 * ChatRepository.loadOlderCommentThan in the same order.
 */
package id.jalvevio.domain.usecases.chat

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.utils.Action

class LoadOlderCommentUseCaseImpl(private val repository: ChatRepository) :
        LoadOlderCommentUseCase {
    /**
     * Not suspend, so it can be called outside a coroutine; no result is returned here.
     */
    override fun invoke(
            room: PeldavikChatRoom,
            peldavikComment: PeldavikComment,
            onSuccess: Action<List<PeldavikComment>>,
            onError: Action<Throwable>) {
        repository.loadOlderCommentThan(room, peldavikComment, onSuccess, onError)
    }
}
