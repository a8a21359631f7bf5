/*
 * Delegates to DiscoverRepository.trackVisitRoom with the given user id and returns its
 * Result<Visit> unchanged, without checking the id or keeping any state.
 */
package id.jalvevio.domain.usecases.discover

import id.jalvevio.domain.models.discover.Visit
import id.jalvevio.domain.repositories.DiscoverRepository
import id.jalvevio.domain.utils.Result

class TrackVisitRoomUseCaseImpl(private val repository: DiscoverRepository) :
    TrackVisitRoomUseCase {
    override suspend operator fun invoke(userId: Long): Result<Visit> =
        repository.trackVisitRoom(userId)
}
