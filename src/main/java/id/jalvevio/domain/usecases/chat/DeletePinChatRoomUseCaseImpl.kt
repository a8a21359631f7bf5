/*
 * Forwards the room-id list, even when empty, to deletePinChatRoom on the chat repository and
 * returns its Boolean Flow.
 */
package id.jalvevio.domain.usecases.chat

import id.jalvevio.domain.repositories.ChatRepository

import kotlinx.coroutines.flow.Flow

class DeletePinChatRoomUseCaseImpl (private val repository: ChatRepository): DeletePinChatRoomUseCase {

    override suspend operator fun invoke(peldavikRoomId: List<Long>): Flow<Boolean> {
       return repository.deletePinChatRoom(peldavikRoomId)

    }

}
