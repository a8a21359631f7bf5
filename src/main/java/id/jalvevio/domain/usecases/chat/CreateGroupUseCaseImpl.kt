/*
 * Creates a group chat by handing member ids, name and avatar URL to the chat repository,
 * returning the SDK room type in a Result.
 */
package id.jalvevio.domain.usecases.chat

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom

import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.utils.Result

class CreateGroupUseCaseImpl (private val repository: ChatRepository) : CreateGroupUseCase {

    override suspend operator fun invoke(userids: List<Long>, chatName: String, avatarUrl: String): Result<PeldavikChatRoom> {
        return repository.createGroup(userids, chatName, avatarUrl)
    }

}
