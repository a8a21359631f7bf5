/*
 * Contract for updating a room with a comment, yielding a Result carrying a LastComment.
 */
package id.jalvevio.domain.usecases.chat

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.domain.models.LastComment
import id.jalvevio.domain.utils.Result

interface UpdateChatRoomCommentUseCase {
    suspend operator fun invoke(roomId: Long, comment: PeldavikComment): Result<LastComment>
}
