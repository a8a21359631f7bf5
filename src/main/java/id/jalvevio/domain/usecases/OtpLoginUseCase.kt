/*
 * Contract for OTP login: one string in, Auth result out.
 */
package id.jalvevio.domain.usecases

import id.jalvevio.domain.models.Auth
import id.jalvevio.domain.utils.Result

interface OtpLoginUseCase {
    suspend operator fun invoke(param: String): Result<Auth>
}
