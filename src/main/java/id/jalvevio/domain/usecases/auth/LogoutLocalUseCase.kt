/*
 * Contract for local logout, returning a Result of Boolean.
 */
package id.jalvevio.domain.usecases.auth

import id.jalvevio.domain.utils.Result

interface LogoutLocalUseCase {
    suspend operator fun invoke(): Result<Boolean>
}
