/*
 * Declares the Retrofit endpoints for chat rooms: opening direct conversations, posting anonymous
 * comments, joining and leaving channels and groups, creating groups, listing rooms, and pinning
 * messages and rooms. Authentication is passed as an access_token form field or query parameter on
 * some calls and as an Authorization header on others. The pin calls take only a body. Most
 * methods return Response<T>, which leaves status checks to the caller. pinChat, deletePinChatRoom
 * and pinChatRoom return the bare body and throw HttpException on a non-2xx reply.
 */
package id.jalvevio.data.remote.api

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import id.jalvevio.data.remote.request.PinChatRoomRequest
import id.jalvevio.data.remote.response.ChatRoomListResponse
import id.jalvevio.data.remote.response.ConversationsResponse
import id.jalvevio.data.remote.response.CreateGroupResponse
import id.jalvevio.data.remote.response.GroupCodeToRoomResponse
import id.jalvevio.data.remote.response.chat.PinChatListResponse
import id.jalvevio.data.remote.response.discover.ChannelResponse
import id.jalvevio.domain.models.ErrorResponse
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatApiService {

    @FormUrlEncoded
    @POST("/api/v3/chat/conversations")
    suspend fun getOrCreateRoom(
        @Field("access_token") accessToken: String,
        @Field("target_user_id") userId: String
    ): Response<ConversationsResponse>

    @FormUrlEncoded
    @POST("api/v1/chat/conversations/post_comment_anonymous")
    suspend fun postCommentTextAnonim(
        @Field("access_token") accessToken: String,
        @Field("topic_id") peldavikRomId: Long,
        @Field("comment") commentText: String,
        @Field("type") type: String = "text"
    ): Response<ErrorResponse>

    @FormUrlEncoded
    @POST("/api/v2/chat/auto_responder/trigger")
    suspend fun triggerAutoResponder(
        @Field("access_token") accessToken: String,
        @Field("official_peldavik_email") peldavikEmail: String,
        @Field("peldavik_room_id") peldavik_room_id: Long
    ): Response<ErrorResponse>


    @FormUrlEncoded
    @POST("/api/v1/chat/conversations/join_room_with_unique_id")
    suspend fun joinChannel(
        @Field("access_token") accessToken: String,
        @Field("creator_user_id") creatorUserId: Long,
        @Field("unique_id") peldavikChatroomUniqueId: String
    ): Response<ErrorResponse>

    @FormUrlEncoded
    @POST("/api/v1/chat/conversations/join_group_with_code")
    suspend fun joinCodeToRoomId(
        @Field("access_token") accessToken: String,
        @Field("room_code") code: String
    ): Response<ErrorResponse>

    @GET("/api/v1/chat/conversations/group_code_to_room_id")
    suspend fun getRoomFromGroupCode(
        @Query("access_token") accessToken: String,
        @Query("code") code: String
    ): Response<GroupCodeToRoomResponse>

    /**
     * The room id appears twice, in the URL path and as a form field; these are separate arguments
     * and nothing here ties them together.
     */
    @FormUrlEncoded
    @POST("/api/v1/chat/conversations/{peldavik_room_id}/leave_group")
    suspend fun leaveChannel(
        @Field("access_token") accessToken: String,
        @Path("peldavik_room_id") peldavikRoomIdPath: Long,
        @Field("peldavik_room_id") peldavikRoomId: Long
    ): Response<ErrorResponse>

    /**
     * Retrofit repeats target_user_id[] once per list element, so [4, 9] sends
     * target_user_id[]=4&target_user_id[]=9, and an empty list sends no such field.
     */
    @FormUrlEncoded
    @POST("/api/v1/chat/conversations/group_chat")
    suspend fun createGroup(
        @Header("Authorization") accessToken: String,
        @Field("chat_name") chatRoomName: String,
        @Field("target_user_id[]") contactIds: List<Long>,
        @Field("group_avatar_url") avatarUrl: String
    ): Response<CreateGroupResponse>


    /**
     * Uses the same path as ChatRoomApiService.getChatRooms but without its filter parameters; a
     * null page or limit is left out of the query.
     */
    @GET("/api/v3/chat/conversations/rooms")
    suspend fun getChatRoomList(
        @Header("Authorization") accessToken: String,
        @Query("page") page: Int?,
        @Query("limit") limit: Int?
    ): Response<ChatRoomListResponse>

    @POST("/api/v1/chat/conversations/pin_message")
    suspend fun pinChat( @Body body: JsonObject): PinChatListResponse

    /**
     * A DELETE with a JSON body needs the HTTP annotation with hasBody, because Retrofit's DELETE
     * annotation rejects a body.
     */
    @HTTP(method = "DELETE", path = "/api/v1/chat/conversations/pin_message", hasBody = true)
    suspend fun deletePinChat(@Body body: JsonObject): Response<JSONObject>

    @GET("/api/v1/chat/conversations/pin_message")
    suspend fun getPinChat(@Query("access_token") token: String, @Query("peldavik_room_id") roomId: Long): Response<PinChatListResponse>

    @GET("/api/v3/channel/username_to_room_id")
    suspend fun getChannelChatRoom(@Query("access_token") accessToken: String, @Query("username") username: String): Response<ChannelResponse>

    /**
     * Removes a room pin by sending PinChatRoomRequest as the DELETE body; the reply is kept as an
     * untyped Gson tree.
     */
    @HTTP(method = "DELETE", path = "/api/v1/chat/conversations/pin_chats", hasBody = true)
    suspend fun deletePinChatRoom(@Body body: PinChatRoomRequest): JsonElement

    @POST("/api/v1/chat/conversations/pin_chats")
    suspend fun pinChatRoom(@Body body: PinChatRoomRequest): JsonElement

    /**
     * Returns the raw JSON tree, so the caller must parse the pinned-room list itself.
     */
    @GET("/api/v1/chat/conversations/pin_chats")
    suspend fun getPinRoom(@Query("access_token") token: String): Response<JsonElement>

}
