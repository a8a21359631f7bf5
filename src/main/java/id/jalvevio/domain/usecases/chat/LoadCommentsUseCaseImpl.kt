/*
 * Delegates to ChatRepository.loadComments with all six arguments in declaration order; every
 * result reaches the caller only through the callbacks it supplied.
 */
package id.jalvevio.domain.usecases.chat

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.domain.repositories.ChatRepository
import id.jalvevio.domain.utils.Action

class LoadCommentsUseCaseImpl(
        private val repository: ChatRepository) : LoadCommentsUseCase {
    override suspend fun invoke(
            room: PeldavikChatRoom, count: Int,
            onLoading: Action<Boolean>,
            roomData: Action<PeldavikChatRoom>,
            comments: Action<List<PeldavikComment>>,
            onError: Action<Throwable>) {
        // Each callback has its own type argument, so swapping any two would fail to compile.
        repository.loadComments(room, count, onLoading, roomData, comments, onError)
    }
}
