/*
 * Declares a paged, suspending search that takes a key and yields a Result holding a list of
 * OtherUser.
 */
package id.jalvevio.domain.usecases.discover

import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.utils.Result

interface SearchDiscoverUseCase {
    suspend operator fun invoke(
        key: String,
        page: Int,
        limit: Int
    ): Result<List<OtherUser>>
}
