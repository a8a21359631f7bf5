/*
 * Fetches story details for the given user id by delegating to
 * StoryRepository.getOtherUserStories; the Result is returned without inspection or change.
 */
package id.jalvevio.domain.usecases.story

import id.jalvevio.domain.models.story.StoryDetail
import id.jalvevio.domain.repositories.StoryRepository
import id.jalvevio.domain.utils.Result

class GetOtherUserStoriesUseCaseImpl(private val repository: StoryRepository) : GetOtherUserStoriesUseCase {
    override suspend fun invoke(userId: Int): Result<List<StoryDetail>> {
        return repository.getOtherUserStories(userId)
    }
}
