/*
 * Contract for applying a comment update and getting back a Result<ChatRoom>.
 */
package id.jalvevio.domain.usecases.chat

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.domain.models.ChatRoom
import id.jalvevio.domain.utils.Result

interface UpdateCommentUseCase {
    suspend operator fun invoke(comment: PeldavikComment): Result<ChatRoom>
}
