/*
 * Declares a suspending, invokable use case that takes a room id and yields GroupCodeDomain.
 */
package id.jalvevio.domain.usecases.group_info

import id.jalvevio.domain.models.group_info.GroupCodeDomain
import id.jalvevio.domain.utils.Result

interface DoGenerateRoomCodeUseCase {
	suspend operator fun invoke(peldavikRoomId: Long): Result<GroupCodeDomain>
}
