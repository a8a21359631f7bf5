/*
 * Implements AddBotUseCase by passing contactId and password, in that order and unchanged, to
 * DiscoverRepository.addBot and returning its Result as is; nothing is validated or stored here.
 */
package id.jalvevio.domain.usecases.discover

import id.jalvevio.domain.models.ErrorResponse
import id.jalvevio.domain.repositories.DiscoverRepository
import id.jalvevio.domain.utils.Result

class AddBotUseCaseImpl(
    private val repository: DiscoverRepository
) : AddBotUseCase {
    override suspend operator fun invoke(
        contactId: Long,
        password: String
    ): Result<ErrorResponse> =
        repository.addBot(
            contactId,
            password
        )
}
