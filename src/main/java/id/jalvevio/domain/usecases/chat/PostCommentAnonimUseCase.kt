/*
 * Contract for posting a comment to a room from a String payload, returning Result<ErrorResponse>.
 */
package id.jalvevio.domain.usecases.chat

import id.jalvevio.domain.models.ErrorResponse
import id.jalvevio.domain.utils.Result

interface PostCommentAnonimUseCase {
    suspend operator fun invoke(
            peldavikRoomId: Long,
            payload: String) : Result<ErrorResponse>
}
