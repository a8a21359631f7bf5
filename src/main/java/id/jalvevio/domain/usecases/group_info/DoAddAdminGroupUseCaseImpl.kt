/*
 * Implements DoAddAdminGroupUseCase by delegating to the injected GroupInfoRepository.
 */
package id.jalvevio.domain.usecases.group_info

import id.jalvevio.domain.models.group_info.GroupParticipantData
import id.jalvevio.domain.repositories.GroupInfoRepository
import id.jalvevio.domain.utils.Result

class DoAddAdminGroupUseCaseImpl(private val groupInfoRepo: GroupInfoRepository) : DoAddAdminGroupUseCase {
	override suspend fun invoke(peldavikRoomId: Long, listParticipant: List<Long>): Result<GroupParticipantData> {
		// Both arguments pass through unchanged, so an empty or duplicated list reaches the
		// repository as given, and its Result is returned as is.
		return groupInfoRepo.doAddAdminGroup(peldavikRoomId, listParticipant)
	}
}
