/*
 * Declares a suspending call that takes a user id and yields Result<Visit>.
 */
package id.jalvevio.domain.usecases.discover

import id.jalvevio.domain.models.discover.Visit
import id.jalvevio.domain.utils.Result

interface TrackVisitRoomUseCase {
    suspend operator fun invoke(userId: Long): Result<Visit>
}
