/*
 * Passes roomId to getPinChatList on the chat repository and returns its Result, holding a single
 * comment rather than a list.
 */
package id.jalvevio.domain.usecases.chat

import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.utils.Result

class GetPinChatListUseCaseImpl(val repository: ChatRepository) : GetPinChatListUseCase {
    override suspend operator fun invoke(roomId: Long): Result<PeldavikComment> {
        return repository.getPinChatList(roomId)
    }

}
