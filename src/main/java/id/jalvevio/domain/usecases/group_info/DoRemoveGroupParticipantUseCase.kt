/*
 * Declares a suspending, invokable use case that takes a room id and participant ids but returns
 * GroupCreateData.
 */
package id.jalvevio.domain.usecases.group_info

import id.jalvevio.domain.models.group_info.GroupCreateData
import id.jalvevio.domain.utils.Result

interface DoRemoveGroupParticipantUseCase {
	suspend operator fun invoke(peldavikRoomId: Long, listParticipant: List<Long>): Result<GroupCreateData>
}
