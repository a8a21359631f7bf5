/*
 * Declares a suspending, invokable use case that takes a room id and contact ids and returns
 * GroupCreateData.
 */
package id.jalvevio.domain.usecases.group_info

import id.jalvevio.domain.models.group_info.GroupCreateData
import id.jalvevio.domain.utils.Result

interface DoAddGroupParticipantUseCase {
	suspend operator fun invoke(peldavikRoomId: Long, contactIds: List<Long>): Result<GroupCreateData>
}
