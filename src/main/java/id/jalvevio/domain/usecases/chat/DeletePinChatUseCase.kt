/*
 * Contract for one room id, returning an ApiResponse wrapped in Result.
 */
package id.jalvevio.domain.usecases.chat

import id.jalvevio.domain.models.ApiResponse
import id.jalvevio.domain.utils.Result

interface DeletePinChatUseCase {

    suspend operator fun invoke(roomId: Long): Result<ApiResponse>

}
