/*
 * Forwards page and limit unchanged to DiscoverRepository.getDiscover and returns its Result; no
 * bounds are checked here, so zero or negative values reach the repository.
 */
package id.jalvevio.domain.usecases.discover

import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.repositories.DiscoverRepository
import id.jalvevio.domain.utils.Result

class GetDiscoverListUseCaseImpl(
    private val repository: DiscoverRepository
) : GetDiscoverListUseCase {
    override suspend operator fun invoke(
        page: Int,
        limit: Int
    ): Result<List<OtherUser>> =
        repository.getDiscover(
            page,
            limit
        )
}
