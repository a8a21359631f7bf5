/*
 * Passes the isAllSeen flag directly to StoryRepository.getUserStories, so whatever the flag does
 * is decided in the repository, not here.
 */
package id.jalvevio.domain.usecases.story

import id.jalvevio.domain.models.story.StoryItem
import id.jalvevio.domain.repositories.StoryRepository
import id.jalvevio.domain.utils.Result

class GetUserStoriesUseCaseImpl(private val repository: StoryRepository) : GetUserStoriesUseCase {
    override suspend fun invoke(isAllSeen: Boolean): Result<List<StoryItem>> {
        return repository.getUserStories(isAllSeen)
    }
}
