/*
 * Contract for a comment load whose results come through Action callbacks for loading state, room
 * data, the comment list and errors, not through a return value.
 */
package id.jalvevio.domain.usecases.chat

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.domain.utils.Action

interface LoadCommentsLocalUseCase {
    suspend operator fun invoke(
            room: PeldavikChatRoom, count: Int,
            onLoading: Action<Boolean>,
            roomData: Action<PeldavikChatRoom>,
            comments: Action<List<PeldavikComment>>,
            onError: Action<Throwable>,
    )
}
