/*
 * Returns AuthRepository.getNonce directly with no try block, so any IOException the repository
 * throws reaches the caller.
 */
package id.jalvevio.domain.usecases.auth

import id.jalvevio.domain.models.Auth
import id.jalvevio.domain.repositories.AuthRepository
import id.jalvevio.domain.utils.Result
import java.io.IOException

class GetNonceUseCaseImpl(private val repository: AuthRepository) : GetNonceUseCase {

    @Throws(IOException::class)
    override suspend fun invoke(): Result<Auth> {
        return repository.getNonce()
    }

}
