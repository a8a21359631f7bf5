/*
 * Contract taking a creator id and a chatroom unique id, returning ErrorResponse in Result.
 */
package id.jalvevio.domain.usecases.chat

import id.jalvevio.domain.models.ErrorResponse
import id.jalvevio.domain.utils.Result

interface JoinChannelUseCase {

    suspend operator fun invoke(creatorUserId: Long, peldavikChatroomUniqueId: String): Result<ErrorResponse>

}
