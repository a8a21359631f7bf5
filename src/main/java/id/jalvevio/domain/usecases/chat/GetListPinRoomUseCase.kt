/*
 * No-argument contract returning a Result wrapping a list of Long ids.
 */
package id.jalvevio.domain.usecases.chat

import id.jalvevio.domain.utils.Result

interface GetListPinRoomUseCase {


    suspend operator fun invoke():Result<List<Long>>
}
