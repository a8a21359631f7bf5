/*
 * Passes the string to AuthRepository.otpLogin and returns its Result as is, adding no checks.
 */
package id.jalvevio.domain.usecases

import id.jalvevio.domain.models.Auth
import id.jalvevio.domain.repositories.AuthRepository
import id.jalvevio.domain.utils.Result

class OtpLoginUseCaseImpl(private val repository: AuthRepository) : OtpLoginUseCase {

    override suspend fun invoke(param: String): Result<Auth> = repository.otpLogin(param)

}
