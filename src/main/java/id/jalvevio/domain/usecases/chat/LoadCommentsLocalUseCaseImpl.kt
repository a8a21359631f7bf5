/*
 * Delegates to ChatRepository.loadCommentsLocal with all six arguments in declaration order; when
 * and how often each callback fires is up to the repository.
 */
package id.jalvevio.domain.usecases.chat

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.utils.Action

class LoadCommentsLocalUseCaseImpl(
        private val repository: ChatRepository) : LoadCommentsLocalUseCase {
    override suspend fun invoke(
            room: PeldavikChatRoom, count: Int,
            onLoading: Action<Boolean>,
            roomData: Action<PeldavikChatRoom>,
            comments: Action<List<PeldavikComment>>,
            onError: Action<Throwable>) {
        // The four callbacks have distinct type arguments (Boolean, room, comment list,
        // Throwable), so a misordering here fails to compile.
        repository.loadCommentsLocal(room, count, onLoading, roomData, comments, onError)
    }
}
