/*
 * Implements DoRemoveGroupParticipantUseCase through the injected GroupInfoRepository.
 */
package id.jalvevio.domain.usecases.group_info

import id.jalvevio.domain.models.group_info.GroupCreateData
import id.jalvevio.domain.repositories.GroupInfoRepository
import id.jalvevio.domain.utils.Result

class DoRemoveGroupParticipantUseCaseImpl(private val groupInfoRepo: GroupInfoRepository) : DoRemoveGroupParticipantUseCase {
	override suspend fun invoke(peldavikRoomId: Long, listParticipant: List<Long>): Result<GroupCreateData> {
		// Forwards the room id and participant list untouched, and unlike the admin use cases its
		// Result carries GroupCreateData rather than GroupParticipantData.
		return groupInfoRepo.doRemoveGroupParticipant(peldavikRoomId, listParticipant)
	}
}
