/*
 * Implements DoAddGroupParticipantUseCase by delegating to the injected GroupInfoRepository.
 */
package id.jalvevio.domain.usecases.group_info

import id.jalvevio.domain.models.group_info.GroupCreateData
import id.jalvevio.domain.repositories.GroupInfoRepository
import id.jalvevio.domain.utils.Result

class DoAddGroupParticipantUseCaseImpl(private val groupInfoRepo: GroupInfoRepository) : DoAddGroupParticipantUseCase {
	override suspend fun invoke(peldavikRoomId: Long, contactIds: List<Long>): Result<GroupCreateData> {
		// Arguments and the Result pass through untouched, and contact ids are neither
		// deduplicated nor checked for emptiness here.
		return groupInfoRepo.doAddGroupParticipant(peldavikRoomId, contactIds)
	}
}
