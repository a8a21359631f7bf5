package id.jalvevio.domain.repositories

import id.jalvevio.domain.models.JalveVioChatRoom
import id.jalvevio.domain.utils.Result
import java.io.IOException

interface ChatRoomRepository {
    /**
     * peldavikRoomType is the only filter that may not be null. IOException is checked for Java
     * callers.
     */
    @Throws(IOException::class)
    suspend fun getChatRooms(
        page: Int?,
        limit: Int?,
        showParticipant: Boolean?,
        showRemoved: Boolean?,
        showEmpty: Boolean?,
        peldavikRoomType: String
    ): Result<JalveVioChatRoom>
}
