/*
 * Returns the Result<Boolean> from AuthRepository.logoutLocal directly, adding no logic of its
 * own.
 */
package id.jalvevio.domain.usecases.auth

import id.jalvevio.domain.repositories.AuthRepository
import id.jalvevio.domain.utils.Result

class LogoutLocalUseCaseImpl(private val repository: AuthRepository) : LogoutLocalUseCase {

    override suspend fun invoke(): Result<Boolean> = repository.logoutLocal()

}
