/*
 * Applies a comment update through ChatRepository.updateComment alone; unlike
 * UpdateChatRoomCommentUseCaseImpl it takes no room id and returns a ChatRoom.
 */
package id.jalvevio.domain.usecases.chat

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.domain.models.ChatRoom
import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.utils.Result

class UpdateCommentUseCaseImpl(private val repository: ChatRepository) : UpdateCommentUseCase {
    override suspend operator fun invoke(comment: PeldavikComment): Result<ChatRoom> =
            repository.updateComment(comment)
}
