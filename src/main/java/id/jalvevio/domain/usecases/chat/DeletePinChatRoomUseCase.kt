/*
 * Contract taking a list of room ids and returning a Boolean Flow.
 */
package id.jalvevio.domain.usecases.chat

import kotlinx.coroutines.flow.Flow

interface DeletePinChatRoomUseCase {
    suspend operator fun invoke(peldavikRoomId: List<Long>): Flow<Boolean>
}
