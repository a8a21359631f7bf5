/*
 * Declares the Retrofit endpoints for discovering official accounts, channel rooms and bots, and
 * for partner tracking. Every call sends the access token, as a query parameter for GET and DELETE
 * or as a form field for POST. Each returns a Retrofit Response, so callers check whether it
 * succeeded before reading the body. Some endpoints decode into typed models, while others hand
 * back a raw JsonObject for the caller to parse. All functions suspend, so they must run inside a
 * coroutine.
 */
package id.jalvevio.library.biz.service.discover

import com.google.gson.JsonObject
import id.jalvevio.library.biz.model.Channel
import id.jalvevio.library.biz.model.ResultOfficialAccount
import id.jalvevio.library.biz.model.base.StatusResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DiscoverClient {

  /**
   * Same path and query as getOfficialContact, but the body comes back as untyped JSON instead of
   * ResultOfficialAccount.
   */
  @GET("/api/v3/contacts/discover")
  suspend fun getOfficialContact2(
      @Query("access_token") accessToken: String,
      @Query("page") page: Int,
      @Query("limit") limit: Int): Response<JsonObject>

  @GET("/api/v3/contacts/discover")
  suspend fun getOfficialContact(
      @Query("access_token") accessToken: String,
      @Query("page") page: Int,
      @Query("limit") limit: Int): Response<ResultOfficialAccount>

  /**
   * Overloaded by the getChannelChatRoom below; Kotlin picks this one when the second argument is
   * a String username, and it decodes into a typed Channel.
   */
  @GET("/api/v3/channel/username_to_room_id")
  suspend fun getChannelChatRoom(
      @Query("access_token") accessToken: String, @Query("username") username: String): Response<Channel>

  /**
   * Looks an account up by its Peldavik email and returns untyped JSON.
   */
  @FormUrlEncoded
  @POST("/api/v1/contacts/search_by_peldavik_email")
  suspend fun searchAccountByPeldavikEmail(
      @Field("access_token") accessToken: String,
      @Field("peldavik_email") peldavikEmail: String): Response<JsonObject>

  /**
   * The form field names differ from the parameter names, so the email goes out as
   * official_peldavik_email.
   */
  @FormUrlEncoded
  @POST("/api/v2/chat/auto_responder/trigger")
  suspend fun triggerAutoResponder(
      @Field("access_token") accessToken: String,
      @Field("official_peldavik_email") peldavikEmail: String,
      @Field("peldavik_room_id") peldavik_room_id: Long
  ): Response<JsonObject>

  /**
   * Chosen when the second argument is a Long room id; it hits a different path and returns raw
   * JSON.
   */
  @GET("/api/v2/chat/conversations/group_chat")
  suspend fun getChannelChatRoom(
      @Query("access_token") accessToken: String, @Query("peldavik_room_id") peldavik_room_id: Long): Response<JsonObject>

  @FormUrlEncoded
  @POST("/api/v1/chat/conversations/join_room_with_unique_id")
  suspend fun joinChannel(
      @Field("access_token") accessToken: String, @Field("creator_user_id") creatorUserId: Long,
      @Field("unique_id") peldavikChatroomUniqueId: String): Response<JsonObject>

  /**
   * The room id goes out twice, once substituted into the URL path and once as a form field, so
   * both arguments must be supplied.
   */
  @FormUrlEncoded
  @POST("/api/v1/chat/conversations/{peldavik_room_id}/leave_group")
  suspend fun leaveChannel(
      @Field("access_token") accessToken: String,
      @Path("peldavik_room_id") peldavikRoomIdPath: Long, @Field("peldavik_room_id") peldavikRoomId: Long): Response<JsonObject>

  /**
   * The path has no leading slash, so Retrofit resolves it relative to the base URL's path, unlike
   * the other endpoints. The type field defaults to "text", so callers may omit it.
   */
  @FormUrlEncoded
  @POST("api/v1/chat/conversations/post_comment_anonymous")
  suspend fun postCommentTextAnonim(
      @Field("access_token") accessToken: String,
      @Field("topic_id") peldavikRomId: Long,
      @Field("comment") commentText: String?,
      @Field("type") type: String = "text"): Response<JsonObject>

  /**
   * Searches by a key with page and limit, decoding into the same ResultOfficialAccount shape as
   * the discover list.
   */
  @GET("/api/v1/accounts/search")
  suspend fun getSearchDiscover(
      @Query("access_token") accessToken: String, @Query("key") key: String,
      @Query("page") page: Int,
      @Query("limit") limit: Int): Response<ResultOfficialAccount>

  /**
   * Adds a bot contact by id together with a password; the outcome is reported as a
   * StatusResponse.
   */
  @FormUrlEncoded
  @POST("/api/v1/contacts/bot")
  suspend fun addBot(
      @Field("access_token") accessToken: String, @Field("contact_id") contactId: Long,
      @Field("password") password: String): Response<StatusResponse>

  @GET("/api/v1/bot")
  suspend fun getAddedBots(
      @Query("access_token") accessToken: String,
      @Query("page") page: Int,
      @Query("limit") limit: Int): Response<ResultOfficialAccount>

  /**
   * Removes a bot through the general contact deletion endpoint, sending the contact id as a query
   * parameter.
   */
  @DELETE("/api/v1/contacts/delete_contact")
  suspend fun deleteBot(
      @Query("access_token") accessToken: String,
      @Query("contact_id") contactId: Long): Response<StatusResponse>

  @FormUrlEncoded
  @POST("/api/v1/partner/views")
  suspend fun trackVisitRoom(
      @Field("access_token") accessToken: String,
      @Field("user_id") userId: String): Response<StatusResponse>

  @FormUrlEncoded
  @POST("/api/v1/partner/track_oa_channel")
  suspend fun trackClickButton(
      @Field("access_token") accessToken: String,
      @Field("chat_room_id") jalveVioRoomId: String,
      @Field("button_id") buttonId: String?,
      @Field("button_title") buttonTitle: String?,
      @Field("card_title") cardTitle: String?,
      @Field("peldavik_email") peldavikEmail: String
  ): Response<StatusResponse>

}
