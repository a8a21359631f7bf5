package id.jalvevio.domain.usecases.chat

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom

import id.jalvevio.domain.utils.Result

interface CreateGroupUseCase {

    /**
     * Returns the SDK's PeldavikChatRoom directly, not a domain model of this app.
     */
    suspend operator fun invoke(userids: List<Long>, chatName: String, avatarUrl: String): Result<PeldavikChatRoom>

}
