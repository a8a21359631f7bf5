/*
 * Declares a suspending call that takes an isAllSeen flag and returns a Result of a StoryItem
 * list.
 */
package id.jalvevio.domain.usecases.story

import id.jalvevio.domain.models.story.StoryItem
import id.jalvevio.domain.utils.Result

interface GetUserStoriesUseCase {
    suspend operator fun invoke(isAllSeen: Boolean): Result<List<StoryItem>>
}
