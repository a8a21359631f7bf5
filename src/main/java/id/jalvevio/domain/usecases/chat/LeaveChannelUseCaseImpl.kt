/*
 * Leaves a channel by handing the room id directly to ChatRepository.leaveChannel; nothing is
 * checked or mapped, so its Result reaches callers unchanged.
 */
package id.jalvevio.domain.usecases.chat

import id.jalvevio.domain.models.ErrorResponse
import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.utils.Result

class LeaveChannelUseCaseImpl(private val repository: ChatRepository) : LeaveChannelUseCase {
    override suspend operator fun invoke(peldavikRoomId: Long): Result<ErrorResponse> =
            repository.leaveChannel(peldavikRoomId)

}
