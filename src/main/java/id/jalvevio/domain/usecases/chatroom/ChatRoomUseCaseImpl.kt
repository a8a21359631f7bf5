/*
 * Fulfils the chat room contract by handing every argument to the injected repository in one call,
 * with no caching, retries or extra checks.
 */
package id.jalvevio.domain.usecases.chatroom

import id.jalvevio.domain.models.JalveVioChatRoom
import id.jalvevio.domain.repositories.ChatRoomRepository
import id.jalvevio.domain.utils.Result
import java.io.IOException

class ChatRoomUseCaseImpl (private val repository: ChatRoomRepository) : ChatRoomUseCase {
    @Throws(IOException::class)
    override suspend fun getChatRooms(
        page: Int?,
        limit: Int?,
        showParticipant: Boolean?,
        showRemoved: Boolean?,
        showEmpty: Boolean?,
        peldavikRoomType: String?
    ): Result<JalveVioChatRoom> {
        // Page, limit and the three flags pass through as they are, even when null; only the room
        // type is normalised, so a null type reaches the repository as an empty string.
        return repository.getChatRooms(
            page,
            limit,
            showParticipant,
            showRemoved,
            showEmpty,
            peldavikRoomType.orEmpty()
        )
    }
}
