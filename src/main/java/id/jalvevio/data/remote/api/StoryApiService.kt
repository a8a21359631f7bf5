/*
 * Declares Retrofit suspend calls for stories: listing the user's own feed, fetching one user's
 * stories, uploading, marking as seen and deleting. Every call returns a Response, so callers
 * check the HTTP status and error body themselves.
 */
package id.jalvevio.data.remote.api

import id.jalvevio.data.remote.response.story.PostStoryResponse
import id.jalvevio.data.remote.response.story.StoryItemListResponse
import id.jalvevio.data.remote.response.story.StoryResponse
import id.jalvevio.domain.models.ErrorResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface StoryApiService {

    @GET("/api/v1/stories")
    suspend fun getUserStories(
        @Query("access_token") accessToken: String,
        @Query("is_all_seen") isAllSeen: Boolean
    ): Response<StoryItemListResponse>

    @GET("/api/v1/stories/{user_id}")
    suspend fun getOtherUserStories(
        @Path("user_id") userId: Int,
        @Query("access_token") accessToken: String
    ): Response<StoryResponse>

    /**
     * Here the token travels as a multipart text part beside the file part, whereas the other
     * calls pass it as an access_token query parameter.
     */
    @Multipart
    @POST("/api/v1/stories")
    suspend fun postStory(
        @Part("access_token") accessToken: RequestBody,
        @Part file: MultipartBody.Part
    ): Response<PostStoryResponse>

    /**
     * Marking as seen and deleting both parse their success body as ErrorResponse.
     */
    @PATCH("/api/v1/stories/{story_id}")
    suspend fun updateSeenStory(
        @Path("story_id") storyId: Int,
        @Query("access_token") accessToken: String
    ): Response<ErrorResponse>

    @DELETE("/api/v1/stories/{story_id}")
    suspend fun deleteStory(
        @Path("story_id") storyId: Int,
        @Query("access_token") accessToken: String
    ): Response<ErrorResponse>
}
