/*
 * add calls ChatRepository.pinChatRoom and emits its JsonArray; remove calls deletePinChatRoom and
 * emits a Boolean. Both pass the id list through unchanged.
 */
package id.jalvevio.domain.usecases.chat

import com.google.gson.JsonArray
import id.jalvevio.domain.repositories.ChatRepository
import kotlinx.coroutines.flow.Flow

class PinChatRoomUseCaseImpl(private val repository: ChatRepository) : PinChatRoomUseCase {
    override suspend fun add(peldavikRoomId: List<Long>): Flow<JsonArray> =
            repository.pinChatRoom(peldavikRoomId)

    override suspend fun remove(peldavikRoomId: List<Long>): Flow<Boolean> =
            repository.deletePinChatRoom(peldavikRoomId)

}
