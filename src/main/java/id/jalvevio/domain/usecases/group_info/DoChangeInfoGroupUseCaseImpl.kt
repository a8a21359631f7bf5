/*
 * Implements DoChangeInfoGroupUseCase through the injected GroupInfoRepository.
 */
package id.jalvevio.domain.usecases.group_info

import id.jalvevio.domain.models.group_info.GroupCreateData
import id.jalvevio.domain.repositories.GroupInfoRepository
import id.jalvevio.domain.utils.Result

class DoChangeInfoGroupUseCaseImpl(private val groupInfoRepo: GroupInfoRepository) : DoChangeInfoGroupUseCase {
	override suspend fun invoke(peldavikRoomId: Long, name: String, desc: String): Result<GroupCreateData> {
		// The name and description are forwarded verbatim, so blank or untrimmed strings reach the
		// repository unaltered, and its Result is returned as is.
		return groupInfoRepo.doChangeInfoGroup(peldavikRoomId, name, desc)
	}
}
