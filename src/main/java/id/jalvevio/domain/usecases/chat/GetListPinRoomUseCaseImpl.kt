/*
 * Fetches the id list via getListPinRoom on the chat repository and returns its Result unchanged.
 */
package id.jalvevio.domain.usecases.chat

import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.utils.Result

class GetListPinRoomUseCaseImpl (private val repository: ChatRepository) : GetListPinRoomUseCase {
    override suspend operator fun invoke():Result<List<Long>> {
        return repository.getListPinRoom()
    }

}
