package id.jalvevio.domain.usecases.chat

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import kotlinx.coroutines.flow.Flow

interface PinChatUseCase {
    /**
     * Emits a PeldavikComment for callers to use after pinning.
     */
    suspend operator fun invoke(comment: PeldavikComment): Flow<PeldavikComment>
}
