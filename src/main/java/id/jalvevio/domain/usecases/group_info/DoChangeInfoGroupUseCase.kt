/*
 * Declares a suspending, invokable use case that takes a room id, a name and a description and
 * returns GroupCreateData.
 */
package id.jalvevio.domain.usecases.group_info

import id.jalvevio.domain.models.group_info.GroupCreateData
import id.jalvevio.domain.utils.Result

interface DoChangeInfoGroupUseCase {
	suspend operator fun invoke(peldavikRoomId: Long, name: String, desc: String): Result<GroupCreateData>
}
