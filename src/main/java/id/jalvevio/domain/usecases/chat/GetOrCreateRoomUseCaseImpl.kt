/*
 * Passes the Int user id to getOrCreateRoom on the chat repository and returns its Long-id Result
 * untouched.
 */
package id.jalvevio.domain.usecases.chat

import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.utils.Result

class GetOrCreateRoomUseCaseImpl (private val repository: ChatRepository) : GetOrCreateRoomUseCase {

    override suspend operator fun invoke(userId: Int): Result<Long> {
        return repository.getOrCreateRoom(userId)
    }

}
