/*
 * Passes key, page and limit, in that order and unchanged, to DiscoverRepository.searchDiscover
 * and returns its Result; the key is not trimmed and an empty key is not rejected.
 */
package id.jalvevio.domain.usecases.discover

import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.repositories.DiscoverRepository
import id.jalvevio.domain.utils.Result

class SearchDiscoverUseCaseImpl(private val repository: DiscoverRepository) :
    SearchDiscoverUseCase {
    override suspend operator fun invoke(
        key: String,
        page: Int,
        limit: Int
    ): Result<List<OtherUser>> =
        repository.searchDiscover(
            key,
            page,
            limit
        )
}
