/*
 * Contract mapping an Int user id to a Long room id in Result.
 */
package id.jalvevio.domain.usecases.chat

import id.jalvevio.domain.utils.Result

interface GetOrCreateRoomUseCase {

    suspend operator fun invoke(userId: Int): Result<Long>

}
