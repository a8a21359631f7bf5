/*
 * Passes a room id and a comment to ChatRepository.updateChatRoomComment and returns its
 * Result<LastComment>; the block body does nothing beyond that single call.
 */
package id.jalvevio.domain.usecases.chat

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.domain.models.LastComment
import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.utils.Result

class UpdateChatRoomCommentUseCaseImpl(
        private val repository: ChatRepository) : UpdateChatRoomCommentUseCase {
    override suspend fun invoke(roomId: Long,
                                comment: PeldavikComment): Result<LastComment> {
        return repository.updateChatRoomComment(roomId, comment)
    }
}
