/*
 * Declares how callers fetch a paged, filtered chat room listing; every argument is nullable and
 * the call is marked as possibly throwing IOException.
 */
package id.jalvevio.domain.usecases.chatroom

import id.jalvevio.domain.models.JalveVioChatRoom
import id.jalvevio.domain.utils.Result
import java.io.IOException

interface ChatRoomUseCase {
    @Throws(IOException::class)
    suspend fun getChatRooms(
        page: Int?,
        limit: Int?,
        showParticipant: Boolean?,
        showRemoved: Boolean?,
        showEmpty: Boolean?,
        peldavikRoomType: String?
    ): Result<JalveVioChatRoom>
}
