/*
 * Contract that resolves a Channel from a username, wrapped in Result.
 */
package id.jalvevio.domain.usecases.chat

import id.jalvevio.domain.models.Channel
import id.jalvevio.domain.utils.Result

interface GetChannelChatroomUseCase {

    suspend operator fun invoke(username: String): Result<Channel>

}
