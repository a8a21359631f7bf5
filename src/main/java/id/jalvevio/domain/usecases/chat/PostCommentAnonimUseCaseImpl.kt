/*
 * Hands the room id and the payload string to ChatRepository.postCommentAnonim and returns its
 * Result; the payload is neither parsed nor checked here.
 */
package id.jalvevio.domain.usecases.chat

import id.jalvevio.domain.models.ErrorResponse
import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.utils.Result

class PostCommentAnonimUseCaseImpl(private val repository: ChatRepository) : PostCommentAnonimUseCase {
    override suspend fun invoke(
            peldavikRoomId: Long,
            payload: String): Result<ErrorResponse> = repository.postCommentAnonim(peldavikRoomId, payload)
}
