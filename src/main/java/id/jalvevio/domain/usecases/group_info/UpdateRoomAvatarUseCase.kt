/*
 * Declares a suspending, invokable use case that takes a room id and a java.io.File and returns
 * GroupCreateData.
 */
package id.jalvevio.domain.usecases.group_info

import id.jalvevio.domain.models.group_info.GroupCreateData
import id.jalvevio.domain.utils.Result

import java.io.File

interface UpdateRoomAvatarUseCase {
	suspend operator fun invoke(idRoom: Long, avatarFile: File): Result<GroupCreateData>
}
