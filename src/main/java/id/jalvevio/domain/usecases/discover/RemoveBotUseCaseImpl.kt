/*
 * Hands the contact id to DiscoverRepository.removeBot and returns its Result as is; unlike
 * DeleteBotUseCaseImpl, it selects the target by numeric id, not by username.
 */
package id.jalvevio.domain.usecases.discover

import id.jalvevio.domain.models.ErrorResponse
import id.jalvevio.domain.repositories.DiscoverRepository
import id.jalvevio.domain.utils.Result

class RemoveBotUseCaseImpl(
    private val repository: DiscoverRepository
) : RemoveBotUseCase {
    override suspend operator fun invoke(contactId: Long): Result<ErrorResponse> =
        repository.removeBot(contactId)
}
