/*
 * Implements DoRemoveAdminGroupUseCase by delegating to the injected GroupInfoRepository.
 */
package id.jalvevio.domain.usecases.group_info

import id.jalvevio.domain.models.group_info.GroupParticipantData
import id.jalvevio.domain.repositories.GroupInfoRepository
import id.jalvevio.domain.utils.Result

class DoRemoveAdminGroupUseCaseImpl(private val groupInfoRepo: GroupInfoRepository) : DoRemoveAdminGroupUseCase {
	override suspend fun invoke(peldavikRoomId: Long, listParticipant: List<Long>): Result<GroupParticipantData> {
		// Both arguments reach doRemoveAdminGroup unchanged, the list is not filtered or checked
		// here, and the Result is returned as is.
		return groupInfoRepo.doRemoveAdminGroup(peldavikRoomId, listParticipant)
	}
}
