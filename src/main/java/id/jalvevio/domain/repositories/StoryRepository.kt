/*
 * Declares story contracts as suspend functions returning Result; postStory takes an Android Uri
 * rather than a File, and story ids are Ints.
 */
package id.jalvevio.domain.repositories

import android.net.Uri
import id.jalvevio.domain.models.ErrorResponse
import id.jalvevio.domain.models.story.StoryDetail
import id.jalvevio.domain.models.story.StoryItem
import id.jalvevio.domain.utils.Result

interface StoryRepository {
    suspend fun getUserStories(): Result<List<StoryItem>>
    /**
     * Overloads the no-argument getUserStories with an isAllSeen Boolean.
     */
    suspend fun getUserStories(isAllSeen:Boolean): Result<List<StoryItem>>
    suspend fun getOtherUserStories(userId:Int): Result<List<StoryDetail>>
    suspend fun postStory(fileUri:Uri): Result<StoryDetail>
    suspend fun updateSeenStory(storyId:Int): Result<ErrorResponse>
    suspend fun deleteStory(storyId:Int): Result<ErrorResponse>
}
