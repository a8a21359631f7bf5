/*
 * Pins a comment by returning the Flow from ChatRepository.pinChat unchanged; repository is a
 * public val here.
 */
package id.jalvevio.domain.usecases.chat

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.domain.repositories.ChatRepository
import kotlinx.coroutines.flow.Flow

class PinChatUseCaseImpl(val repository: ChatRepository) : PinChatUseCase {
    override suspend fun invoke(comment: PeldavikComment): Flow<PeldavikComment> =
            repository.pinChat(comment)
}
