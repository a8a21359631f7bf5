/*
 * Declares the Retrofit endpoints for group chats: reading info, creating groups, managing admins
 * and participants, leaving, renaming, changing the avatar, generating join codes and toggling the
 * invite link. Most calls send the token as an access_token query or form field. createGroupChat,
 * changeNameDesc and changeGroupAvatar send it in an Authorization header instead, and
 * switchGroupInviteLink carries only a JSON body.
 */
package id.jalvevio.data.remote.api

import id.jalvevio.android.view.group.data.remote.api.group.model.GroupCodeResponse
import id.jalvevio.android.view.group.data.remote.api.group.model.GroupCreateResponse
import id.jalvevio.android.view.group.data.remote.api.group.model.GroupInviteResponse
import id.jalvevio.android.view.group.data.remote.api.group.model.GroupParticipantResponse
import id.jalvevio.domain.models.group_info.GroupInviteBody
import id.jalvevio.domain.models.group_info.GroupResponseDomain
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface GroupService {
    @GET("/api/v1/chat/conversations/group_chat")
    suspend fun getGroupInfo(
        @Query("access_token") accessToken: String,
        @Query("peldavik_room_id") peldavikRoomId: Long
    ): Response<GroupResponseDomain>

    /**
     * The participants list is expanded into one target_user_id[] field per id.
     */
    @FormUrlEncoded
    @POST("/api/v1/chat/conversations/group_chat")
    suspend fun createGroupChat(
        @Header("Authorization") token: String,
        @Field("target_user_id[]") participants: List<Long>,
        @Field("chat_name") chatName: String,
        @Field("group_description") groupDesc: String,
        @Field("group_avatar_url") groupAvatarUrl: String,
    ): Single<GroupCreateResponse>

    /**
     * The room id comes from the path, and user_id[] repeats once per id, so several admins can be
     * promoted in one request.
     */
    @FormUrlEncoded
    @POST("/api/v1/chat/conversations/{peldavik_room_id}/admins")
    suspend fun addGroupAdmin(
        @Path("peldavik_room_id") peldavikRoomPathId: Long,
        @Field("access_token") accessToken: String,
        @Field("user_id[]") userId: List<Long>
    ): Response<GroupParticipantResponse>

    /**
     * A DELETE cannot carry a form body here, so the token and user ids go in the query string;
     * for example, ids [3, 5] give user_id[]=3&user_id[]=5.
     */
    @DELETE("/api/v1/chat/conversations/{peldavik_room_id}/admins")
    suspend fun removeGroupAdmin(
        @Path("peldavik_room_id") peldavikRoomPathId: Long,
        @Query("access_token") accessToken: String,
        @Query("user_id[]") userId: List<Long>
    ): Response<GroupParticipantResponse>

    /**
     * A POST with no body: every argument goes in the path or the query string.
     */
    @POST("/api/v1/chat/conversations/{room_id}/participants")
    suspend fun addGroupParticipant(
        @Path("room_id") groupId: Long,
        @Query("access_token") accessToken: String,
        @Query("user_id[]") contactPeldavikId: List<Long>
    ): Response<GroupCreateResponse>

    @DELETE("/api/v1/chat/conversations/{room_id}/participants")
    suspend fun removeGroupParticipant(
        @Path("room_id") groupId: Long,
        @Query("access_token") accessToken: String,
        @Query("user_id[]") contactPeldavikId: List<Long>
    ): Response<GroupCreateResponse>

    /**
     * As in ChatApiService.leaveChannel, the room id is passed twice, here in the path and as a
     * query parameter.
     */
    @POST("/api/v1/chat/conversations/{room_id}/leave_group")
    suspend fun leaveGroup(
        @Path("room_id") peldavikRoomPathId: Long,
        @Query("access_token") accessToken: String,
        @Query("peldavik_room_id") peldavikRoomId: Long
    ): Response<GroupCreateResponse>

    /**
     * A PATCH that sends the name and description as query parameters; both are non-null, so each
     * call sends both values.
     */
    @PATCH("/api/v1/chat/conversations/group_chat/{room_id}")
    suspend fun changeNameDesc(
        @Header("Authorization") token: String,
        @Path("room_id") roomId: Long,
        @Query("group_chat_name") newRoomName: String,
        @Query("group_description") description: String
    ): Response<GroupCreateResponse>

    /**
     * roomId is a named RequestBody part called chat_room_id, while file must be a
     * MultipartBody.Part that already carries its own form name and filename.
     */
    @Multipart
    @POST("/api/v1/chat/conversations/change_group_avatar")
    suspend fun changeGroupAvatar(
        @Header("Authorization") token: String,
        @Part("chat_room_id") roomId: RequestBody,
        @Part file: MultipartBody.Part
    ): Response<GroupCreateResponse>

    @POST("/api/v1/chat/conversations/code")
    suspend fun generateRoomCode(
        @Query("access_token") accessToken: String,
        @Query("peldavik_room_id") roomId: Long,
    ): Response<GroupCodeResponse>

    @PATCH("/api/v1/chat/conversations/invite_link")
    suspend fun switchGroupInviteLink(
        @Body body: GroupInviteBody
    ): Response<GroupInviteResponse>

}
