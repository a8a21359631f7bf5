/*
 * Declares a suspending call that maps a user id to a Result holding a StoryDetail list.
 */
package id.jalvevio.domain.usecases.story

import id.jalvevio.domain.models.story.StoryDetail
import id.jalvevio.domain.utils.Result

interface GetOtherUserStoriesUseCase {
    suspend operator fun invoke(userId: Int): Result<List<StoryDetail>>
}
