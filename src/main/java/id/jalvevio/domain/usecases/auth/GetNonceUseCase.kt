/*
 * Nonce contract returning Result<Auth>; @Throws declares IOException for Java callers.
 */
package id.jalvevio.domain.usecases.auth

import id.jalvevio.domain.models.Auth
import id.jalvevio.domain.utils.Result
import java.io.IOException

interface GetNonceUseCase {
    @Throws(IOException::class)
    suspend operator fun invoke(): Result<Auth>
}
