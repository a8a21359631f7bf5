/*
 * Implements the single-room delete by passing roomId to deletePinChat on the chat repository and
 * returning its Result unchanged.
 */
package id.jalvevio.domain.usecases.chat

import id.jalvevio.domain.models.ApiResponse
import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.utils.Result

class DeletePinChatUseCaseImpl (private val repository: ChatRepository) : DeletePinChatUseCase {

    override suspend operator fun invoke(roomId: Long): Result<ApiResponse> {
        return repository.deletePinChat(roomId)
    }

}
