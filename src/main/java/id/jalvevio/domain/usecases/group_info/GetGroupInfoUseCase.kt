package id.jalvevio.domain.usecases.group_info

import id.jalvevio.domain.models.group_info.GroupData
import id.jalvevio.domain.utils.Result

/**
 * Takes the room id as idRoom, while the other room use cases name it peldavikRoomId.
 */
interface GetGroupInfoUseCase {
	suspend operator fun invoke(idRoom: Long): Result<GroupData>
}
