/*
 * Passes phone, code, nonce and delete in order to AuthRepository.otpVerify and returns its Result
 * as is; swapped strings would still compile.
 */
package id.jalvevio.domain.usecases

import id.jalvevio.domain.models.Auth
import id.jalvevio.domain.repositories.AuthRepository
import id.jalvevio.domain.utils.Result

class OtpVerifyUseCaseImpl(private val repository: AuthRepository) : OtpVerifyUseCase {

    override suspend fun invoke(
        phone : String,
        code : String,
        nonce : String,
        delete: Boolean
    ): Result<Auth> = repository.otpVerify(phone, code, nonce, delete)

}
