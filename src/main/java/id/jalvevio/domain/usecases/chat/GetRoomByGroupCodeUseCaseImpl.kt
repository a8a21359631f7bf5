/*
 * Looks up the room by handing the code string, unchecked, to getRoomByGroupCode on the chat
 * repository and returning its Result.
 */
package id.jalvevio.domain.usecases.chat

import id.jalvevio.domain.models.GroupCodeToRoom
import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.utils.Result

class GetRoomByGroupCodeUseCaseImpl (val repository: ChatRepository) : GetRoomByGroupCodeUseCase {

    override suspend operator fun invoke(code: String): Result<GroupCodeToRoom> {
        return repository.getRoomByGroupCode(code)
    }

}
