/*
 * Logout contract taking no arguments and returning a Result of Auth.
 */
package id.jalvevio.domain.usecases.auth

import id.jalvevio.domain.models.Auth
import id.jalvevio.domain.utils.Result

interface LogoutUseCase {
    suspend operator fun invoke(): Result<Auth>
}
