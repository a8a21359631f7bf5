/*
 * Declares a suspending, invokable contract that takes a bot username and yields
 * Result<ErrorResponse>.
 */
package id.jalvevio.domain.usecases.discover

import id.jalvevio.domain.models.ErrorResponse
import id.jalvevio.domain.utils.Result

interface DeleteBotUseCase {
    suspend operator fun invoke(usernameBot: String): Result<ErrorResponse>
}
