/*
 * Calls AuthRepository.logout and returns its Result<Auth> unchanged; unlike
 * LogoutLocalUseCaseImpl it yields Auth rather than Boolean.
 */
package id.jalvevio.domain.usecases.auth

import id.jalvevio.domain.models.Auth
import id.jalvevio.domain.repositories.AuthRepository
import id.jalvevio.domain.utils.Result

class LogoutUseCaseImpl(private val repository: AuthRepository) : LogoutUseCase {

    override suspend fun invoke(): Result<Auth> = repository.logout()

}
