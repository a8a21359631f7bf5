/*
 * Passes peldavikEmail and peldavikRoomId, in that order, to ChatRepository.triggerAutoResponder;
 * their String and Long types keep the two from being swapped.
 */
package id.jalvevio.domain.usecases.chat

import id.jalvevio.domain.models.ErrorResponse
import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.utils.Result

class TriggerAutoResponderUseCaseImpl(
        private val repository: ChatRepository) : TriggerAutoResponderUseCase {

    override suspend fun invoke(peldavikEmail: String, peldavikRoomId: Long): Result<ErrorResponse> =
            repository.triggerAutoResponder(peldavikEmail, peldavikRoomId)
}
