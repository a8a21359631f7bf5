/*
 * Implements DoSwitchGroupInviteLinkUseCase by delegating to the injected GroupInfoRepository.
 */
package id.jalvevio.domain.usecases.group_info

import id.jalvevio.domain.models.group_info.GroupInviteDomain
import id.jalvevio.domain.repositories.GroupInfoRepository
import id.jalvevio.domain.utils.Result

class DoSwitchGroupInviteLinkUseCaseImpl(private val groupInfoRepo: GroupInfoRepository) : DoSwitchGroupInviteLinkUseCase {
	override suspend fun invoke(peldavikRoomId: Long, state: Boolean): Result<GroupInviteDomain> {
		// The Boolean is passed on as given rather than toggled from a current value, so the
		// caller chooses the target state explicitly.
		return groupInfoRepo.doSwitchGroupInviteLink(peldavikRoomId, state)
	}
}
