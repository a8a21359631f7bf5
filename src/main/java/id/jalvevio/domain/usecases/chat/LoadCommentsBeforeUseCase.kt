/*
 * Contract for paging a room's comments from a given comment id as a Flow of JsonElement.
 */
package id.jalvevio.domain.usecases.chat

import com.google.gson.JsonElement
import kotlinx.coroutines.flow.Flow

interface LoadCommentsBeforeUseCase {
    suspend operator fun invoke(
            roomId: Long, lastCommentId: Long, after: Boolean, limit: Int
    ): Flow<JsonElement>
}
