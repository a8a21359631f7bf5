/*
 * Contract for triggering an auto responder for an email and room id, returning
 * Result<ErrorResponse>.
 */
package id.jalvevio.domain.usecases.chat

import id.jalvevio.domain.models.ErrorResponse
import id.jalvevio.domain.utils.Result

interface TriggerAutoResponderUseCase {
    suspend operator fun invoke(
            peldavikEmail: String,
            peldavikRoomId: Long,
    ): Result<ErrorResponse>

}
