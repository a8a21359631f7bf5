/*
 * Resolves the channel by passing the username directly to getChannelChatroom on the chat
 * repository, with no checks or mapping here.
 */
package id.jalvevio.domain.usecases.chat

import id.jalvevio.domain.models.Channel
import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.utils.Result

class GetChannelChatroomUseCaseImpl (private val repository: ChatRepository): GetChannelChatroomUseCase {

    override suspend operator fun invoke(username: String): Result<Channel> {
        return repository.getChannelChatroom(username)
    }

}
