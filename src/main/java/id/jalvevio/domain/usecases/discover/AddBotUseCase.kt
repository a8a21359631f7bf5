/*
 * Declares a suspending, invokable contract that takes a contact id and a password and yields
 * Result<ErrorResponse>.
 */
package id.jalvevio.domain.usecases.discover

import id.jalvevio.domain.models.ErrorResponse
import id.jalvevio.domain.utils.Result

interface AddBotUseCase {
    suspend operator fun invoke(
        contactId: Long,
        password: String
    ): Result<ErrorResponse>
}
