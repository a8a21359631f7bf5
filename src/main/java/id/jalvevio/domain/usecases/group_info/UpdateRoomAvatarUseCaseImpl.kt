/*
 * Implements UpdateRoomAvatarUseCase through the injected GroupInfoRepository.
 */
package id.jalvevio.domain.usecases.group_info

import id.jalvevio.domain.models.group_info.GroupCreateData
import id.jalvevio.domain.repositories.GroupInfoRepository
import id.jalvevio.domain.utils.Result

import java.io.File

class UpdateRoomAvatarUseCaseImpl(private val groupInfoRepo: GroupInfoRepository) : UpdateRoomAvatarUseCase {
	override suspend fun invoke(idRoom: Long, avatarFile: File): Result<GroupCreateData> {
		// The File is passed on without any existence, size or type check here, and the
		// repository's Result is returned as is.
		return groupInfoRepo.updateRoomAvatar(idRoom, avatarFile)
	}
}
