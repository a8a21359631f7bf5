/*
 * Declares Retrofit suspend calls to get or create a chat room and to page its comments by topic
 * id, last comment id, direction and limit.
 */
package id.jalvevio.data.remote.api

import com.google.gson.JsonElement
import id.jalvevio.data.remote.response.peldavik.CreateRoomResponse
import id.jalvevio.data.remote.response.peldavik.LoadCommentsResponse
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PeldavikApiService {

    @POST("/api/v2/mobile/get_or_create_room_with_target")
    suspend fun createRoom(
        @Body body: JSONObject,
    ): Response<CreateRoomResponse>

    @GET("/api/v2/mobile/load_comments")
    suspend fun loadComments(
        @Query("topic_id") roomId: Long,
        @Query("last_comment_id") lastCommentId: Long,
        @Query("after") after: Boolean,
        @Query("limit") limit: Int
    ): Response<LoadCommentsResponse>

    /**
     * Unlike loadComments, this path lacks a leading slash, so Retrofit resolves it under the base
     * URL path. A null lastCommentId omits that parameter, and HTTP errors throw instead of
     * returning a Response.
     */
    @GET("api/v2/mobile/load_comments")
    suspend fun getComments(
        @Query("topic_id") roomId: Long,
        @Query("last_comment_id") lastCommentId: Long?,
        @Query("after") after: Boolean,
        @Query("limit") limit: Int
    ): JsonElement
}
