/*
 * Implements DoLeaveGroupUseCase through the injected GroupInfoRepository.
 */
package id.jalvevio.domain.usecases.group_info

import id.jalvevio.domain.models.group_info.GroupCreateData
import id.jalvevio.domain.repositories.GroupInfoRepository
import id.jalvevio.domain.utils.Result

class DoLeaveGroupUseCaseImpl(private val groupInfoRepo: GroupInfoRepository) : DoLeaveGroupUseCase {
	override suspend fun invoke(peldavikRoomId: Long): Result<GroupCreateData> {
		// Forwards the room id alone and returns the repository's Result without mapping it or
		// catching anything.
		return groupInfoRepo.doLeaveGroup(peldavikRoomId)
	}
}
