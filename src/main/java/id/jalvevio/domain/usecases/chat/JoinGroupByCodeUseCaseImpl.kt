/*
 * Joins a room by group code by passing the code unchanged to ChatRepository.joinRoomByGroupCode
 * and returning its Result as is, with no checks.
 */
package id.jalvevio.domain.usecases.chat

import id.jalvevio.domain.models.ErrorResponse
import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.utils.Result

class JoinGroupByCodeUseCaseImpl(val repository: ChatRepository) :
        JoinGroupByCodeUseCase {
    override suspend operator fun invoke(code: String): Result<ErrorResponse>
            = repository.joinRoomByGroupCode(code)
}
