/*
 * Declares one Retrofit call that lists chat rooms page by page with filter flags, authenticating
 * through an Authorization header.
 */
package id.jalvevio.data.remote.api

import id.jalvevio.data.remote.response.room.GetChatRoomListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ChatRoomApiService {
    /**
     * Any nullable argument left null is dropped from the query string, while roomType is non-null
     * and is always sent.
     */
    @GET("/api/v3/chat/conversations/rooms")
    suspend fun getChatRooms(
        @Header("Authorization") accessToken: String,
        @Query("page") page: Int?,
        @Query("limit") limit: Int?,
        @Query("show_participants") showParticipant: Boolean?,
        @Query("show_removed") showRemovedRoom: Boolean?,
        @Query("show_empty") showEmptyRoom: Boolean?,
        @Query("peldavik_room_type") roomType:String
    ):Response<GetChatRoomListResponse>
}
