/*
 * Declares a suspending call that takes a story id and returns a Result of ErrorResponse.
 */
package id.jalvevio.domain.usecases.story

import id.jalvevio.domain.models.ErrorResponse
import id.jalvevio.domain.utils.Result

interface UpdateSeenStoryUseCase {
    suspend operator fun invoke(storyId: Int): Result<ErrorResponse?>
}
