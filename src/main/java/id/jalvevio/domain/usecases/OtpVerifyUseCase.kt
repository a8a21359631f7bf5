/*
 * Contract for OTP verification from phone, code, nonce and a delete flag.
 */
package id.jalvevio.domain.usecases

import id.jalvevio.domain.models.Auth
import id.jalvevio.domain.utils.Result

interface OtpVerifyUseCase {
    suspend operator fun invoke(
        phone : String,
        code : String,
        nonce : String,
        delete: Boolean
    ): Result<Auth>
}
