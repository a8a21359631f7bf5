/*
 * Passes both callbacks to getChatRoomsLocal on the chat repository; how often and on which thread
 * each fires is up to the repository.
 */
package id.jalvevio.domain.usecases.chat

import id.jalvevio.domain.models.JalveVioChatRoom
import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.utils.Action

class GetChatRoomsLocalUseCaseImpl (private val repository: ChatRepository) : GetChatRoomsLocalUseCase {

    override suspend fun invoke(onSuccess: Action<JalveVioChatRoom>, onError: Action<Throwable>) {
        repository.getChatRoomsLocal(onSuccess, onError)
    }

}
