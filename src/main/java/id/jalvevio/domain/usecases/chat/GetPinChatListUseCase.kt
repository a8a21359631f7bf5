package id.jalvevio.domain.usecases.chat

import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import id.jalvevio.domain.utils.Result

interface GetPinChatListUseCase {
    /**
     * Yields one PeldavikComment for the given roomId, not a collection.
     */
    suspend operator fun invoke(roomId: Long): Result<PeldavikComment>
}
