/*
 * Contract resolving a group code string into a GroupCodeToRoom result.
 */
package id.jalvevio.domain.usecases.chat

import id.jalvevio.domain.models.GroupCodeToRoom
import id.jalvevio.domain.utils.Result

interface GetRoomByGroupCodeUseCase {

    suspend operator fun invoke(code: String): Result<GroupCodeToRoom>

}
