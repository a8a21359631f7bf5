/*
 * Forwards roomId, lastCommentId, after and limit in the same order to
 * ChatRepository.loadCommentsBefore and returns its Flow unchanged.
 */
package id.jalvevio.domain.usecases.chat

import com.google.gson.JsonElement
import id.jalvevio.domain.repositories.ChatRepository
import kotlinx.coroutines.flow.Flow

class LoadCommentsBeforeUseCaseImpl(
        private val repository: ChatRepository) : LoadCommentsBeforeUseCase {
    /**
     * operator is inherited from the interface, so call syntax still works.
     */
    override suspend fun invoke(
            roomId: Long, lastCommentId: Long, after: Boolean, limit: Int
    ): Flow<JsonElement> = repository.loadCommentsBefore(roomId, lastCommentId, after, limit)
}
