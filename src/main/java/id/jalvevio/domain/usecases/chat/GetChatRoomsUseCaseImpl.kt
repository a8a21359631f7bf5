/*
 * Despite sharing the local variant's shape, this one calls getChatRoomsRemote, passing both
 * callbacks on for the repository to invoke.
 */
package id.jalvevio.domain.usecases.chat

import id.jalvevio.domain.models.JalveVioChatRoom
import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.utils.Action

class GetChatRoomsUseCaseImpl (private val repository: ChatRepository) : GetChatRoomsUseCase {

    override suspend fun invoke(onSuccess: Action<JalveVioChatRoom>, onError: Action<Throwable>) {
        repository.getChatRoomsRemote(onSuccess, onError)
    }

}
