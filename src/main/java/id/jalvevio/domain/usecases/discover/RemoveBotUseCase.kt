/*
 * Declares a suspending, invokable contract that takes a contact id and yields
 * Result<ErrorResponse>.
 */
package id.jalvevio.domain.usecases.discover

import id.jalvevio.domain.models.ErrorResponse
import id.jalvevio.domain.utils.Result

interface RemoveBotUseCase {
    suspend operator fun invoke(contactId: Long): Result<ErrorResponse>
}
