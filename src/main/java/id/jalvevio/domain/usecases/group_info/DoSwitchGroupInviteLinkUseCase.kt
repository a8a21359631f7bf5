/*
 * Declares a suspending, invokable use case that takes a room id and a Boolean state and returns
 * GroupInviteDomain.
 */
package id.jalvevio.domain.usecases.group_info

import id.jalvevio.domain.models.group_info.GroupInviteDomain
import id.jalvevio.domain.utils.Result

interface DoSwitchGroupInviteLinkUseCase {
	suspend operator fun invoke(peldavikRoomId: Long, state: Boolean): Result<GroupInviteDomain>
}
