/*
 * Declares story posting from an Android content Uri, which yields a Result with a possibly null
 * StoryDetail.
 */
package id.jalvevio.domain.usecases.story

import android.net.Uri
import id.jalvevio.domain.models.story.StoryDetail
import id.jalvevio.domain.utils.Result

interface PostStoryUseCase {
    suspend operator fun invoke(fileUri: Uri): Result<StoryDetail?>
}
