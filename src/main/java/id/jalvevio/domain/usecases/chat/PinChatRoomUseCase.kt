/*
 * Contract for pinning and unpinning chat rooms in batches by list of room ids.
 */
package id.jalvevio.domain.usecases.chat

import com.google.gson.JsonArray
import kotlinx.coroutines.flow.Flow

interface PinChatRoomUseCase {
    suspend fun add(peldavikRoomId: List<Long>): Flow<JsonArray>

    suspend fun remove(peldavikRoomId: List<Long>): Flow<Boolean>
}
