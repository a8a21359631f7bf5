/*
 * Implements DoGenerateRoomCodeUseCase by delegating to the injected GroupInfoRepository.
 */
package id.jalvevio.domain.usecases.group_info

import id.jalvevio.domain.models.group_info.GroupCodeDomain
import id.jalvevio.domain.repositories.GroupInfoRepository
import id.jalvevio.domain.utils.Result

class DoGenerateRoomCodeUseCaseImpl(private val groupInfoRepo: GroupInfoRepository) : DoGenerateRoomCodeUseCase {
	override suspend fun invoke(peldavikRoomId: Long): Result<GroupCodeDomain> {
		// Only the room id is passed on, and the Result returns to the caller unchanged, whether
		// it is a success or a failure.
		return groupInfoRepo.doGenerateRoomCode(peldavikRoomId)
	}
}
