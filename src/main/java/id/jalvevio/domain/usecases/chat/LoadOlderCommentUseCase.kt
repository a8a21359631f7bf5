/*
 * Contract for fetching comments older than a given comment; invoke is not suspend, so results
 * come only through onSuccess or onError.
 */
package id.jalvevio.domain.usecases.chat

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.domain.utils.Action

interface LoadOlderCommentUseCase {
    operator fun invoke(
            room: PeldavikChatRoom,
            peldavikComment: PeldavikComment,
            onSuccess: Action<List<PeldavikComment>>,
            onError: Action<Throwable>)
}
