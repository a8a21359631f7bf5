/*
 * Passes the username straight to DiscoverRepository.deleteBot and returns its Result untouched;
 * an empty or blank name is not rejected here and reaches the repository.
 */
package id.jalvevio.domain.usecases.discover

import id.jalvevio.domain.models.ErrorResponse
import id.jalvevio.domain.repositories.DiscoverRepository
import id.jalvevio.domain.utils.Result

class DeleteBotUseCaseImpl(
    private val repository: DiscoverRepository
) : DeleteBotUseCase {
    override suspend operator fun invoke(usernameBot: String): Result<ErrorResponse> =
        repository.deleteBot(usernameBot)
}
