/*
 * Forwards the story id to StoryRepository.updateSeenStory and returns that Result unchanged, with
 * no checks or caching of its own.
 */
package id.jalvevio.domain.usecases.story

import id.jalvevio.domain.models.ErrorResponse
import id.jalvevio.domain.repositories.StoryRepository
import id.jalvevio.domain.utils.Result

class UpdateSeenStoryUseCaseImpl(private val repository: StoryRepository) : UpdateSeenStoryUseCase {
    override suspend fun invoke(storyId: Int): Result<ErrorResponse?> {
        return repository.updateSeenStory(storyId)
    }
}
