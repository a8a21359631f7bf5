/*
 * Declares a suspending, invokable use case that takes a room id and a list of participant ids and
 * returns GroupParticipantData.
 */
package id.jalvevio.domain.usecases.group_info

import id.jalvevio.domain.models.group_info.GroupParticipantData
import id.jalvevio.domain.utils.Result

interface DoAddAdminGroupUseCase {
	suspend operator fun invoke(peldavikRoomId: Long, listParticipant: List<Long>): Result<GroupParticipantData>
}
