/*
 * Contract for leaving a channel by numeric room id, returning Result<ErrorResponse>.
 */
package id.jalvevio.domain.usecases.chat

import id.jalvevio.domain.models.ErrorResponse
import id.jalvevio.domain.utils.Result

interface LeaveChannelUseCase {
    suspend operator fun invoke(peldavikRoomId: Long): Result<ErrorResponse>
}
