/*
 * Declares a suspending, invokable use case that takes only a room id and returns GroupCreateData.
 */
package id.jalvevio.domain.usecases.group_info

import id.jalvevio.domain.models.group_info.GroupCreateData
import id.jalvevio.domain.utils.Result

interface DoLeaveGroupUseCase {
	suspend operator fun invoke(peldavikRoomId: Long): Result<GroupCreateData>
}
