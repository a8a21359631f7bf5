/*
 * Contract for loading a room's comments up to a count, with loading state, room data, the comment
 * list and errors sent to Action callbacks; invoke returns Unit.
 */
package id.jalvevio.domain.usecases.chat

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.domain.utils.Action

interface LoadCommentsUseCase {
    suspend operator fun invoke(
            room: PeldavikChatRoom, count: Int,
            onLoading: Action<Boolean>,
            roomData: Action<PeldavikChatRoom>,
            comments: Action<List<PeldavikComment>>,
            onError: Action<Throwable>,
    )
}
