/*
 * Forwards the file Uri to StoryRepository.postStory and returns its Result; the repository is a
 * public val, so callers can reach it directly.
 */
package id.jalvevio.domain.usecases.story

import android.net.Uri
import id.jalvevio.domain.models.story.StoryDetail
import id.jalvevio.domain.repositories.StoryRepository
import id.jalvevio.domain.utils.Result

class PostStoryUseCaseImpl(val repository: StoryRepository) : PostStoryUseCase {
    override suspend fun invoke(fileUri: Uri): Result<StoryDetail?> {
        return repository.postStory(fileUri)
    }
}
