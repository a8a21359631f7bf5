/*
 * Declares a paged, suspending lookup that yields a Result holding a list of OtherUser.
 */
package id.jalvevio.domain.usecases.discover

import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.utils.Result

interface GetAddedBotUseCase {
    suspend operator fun invoke(
        page: Int,
        limit: Int
    ): Result<List<OtherUser>>
}
