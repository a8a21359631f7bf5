/*
 * Implements GetGroupInfoUseCase by delegating to the injected GroupInfoRepository.
 */
package id.jalvevio.domain.usecases.group_info

import id.jalvevio.domain.models.group_info.GroupData
import id.jalvevio.domain.repositories.GroupInfoRepository
import id.jalvevio.domain.utils.Result

class GetGroupInfoUseCaseImpl(private val groupInfoRepo: GroupInfoRepository) : GetGroupInfoUseCase {
	override suspend fun invoke(idRoom: Long): Result<GroupData> {
		// idRoom goes straight to getGroupInfo, and the Result holding GroupData is returned
		// unchanged.
		return groupInfoRepo.getGroupInfo(idRoom)
	}
}
