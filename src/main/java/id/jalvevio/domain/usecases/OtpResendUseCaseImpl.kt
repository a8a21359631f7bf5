/*
 * Forwards the string to AuthRepository.otpResend and returns its Result untouched, with no
 * validation here.
 */
package id.jalvevio.domain.usecases

import id.jalvevio.domain.models.Auth
import id.jalvevio.domain.repositories.AuthRepository
import id.jalvevio.domain.utils.Result

class OtpResendUseCaseImpl(private val repository: AuthRepository) : OtpResendUseCase {

    override suspend fun invoke(param: String): Result<Auth> = repository.otpResend(param)

}
