/*
 * Deletes a story by handing the id straight to StoryRepository.deleteStory; any wrapping of
 * success or failure comes from the repository.
 */
package id.jalvevio.domain.usecases.story

import id.jalvevio.domain.models.ErrorResponse
import id.jalvevio.domain.repositories.StoryRepository
import id.jalvevio.domain.utils.Result

class DeleteStoryUseCaseImpl(private val repository: StoryRepository): DeleteStoryUseCase {
    override suspend fun invoke(storyId: Int): Result<ErrorResponse?> {
        return repository.deleteStory(storyId)
    }
}
