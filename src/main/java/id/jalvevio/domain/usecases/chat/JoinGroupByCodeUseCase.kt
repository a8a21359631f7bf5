/*
 * Contract for joining a room by group code, returning Result<ErrorResponse>.
 */
package id.jalvevio.domain.usecases.chat

import id.jalvevio.domain.models.ErrorResponse
import id.jalvevio.domain.utils.Result

interface JoinGroupByCodeUseCase {
    suspend operator fun invoke(code: String): Result<ErrorResponse>
}
