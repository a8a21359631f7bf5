/*
 * Declares the app's REST API for Retrofit: each method maps to one server path and returns an
 * RxJava Observable of the raw JSON reply, leaving field extraction to callers. Every call except
 * the app-version check takes the access token explicitly. Depending on the encoding, the token
 * goes in as a query parameter, form field or multipart part. The nested Creator lazily builds one
 * implementation through RetrofitFactory and hands that same object to all callers.
 */
package com.peldavik.kiwari.appmaster.model.remote;

import com.google.gson.JsonObject;
import com.peldavik.kiwari.appmaster.model.pojo.Contact;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface RetrofitService {

  /**
   * Multipart endpoints take the access token as a RequestBody part rather than a String, so
   * callers must wrap it. The file goes in the unnamed MultipartBody.Part, which carries its own
   * form-data name.
   */
  @Multipart
  @POST("/api/v1/me/update_avatar")
  Observable<JsonObject> updateAvatar(
      @Part("access_token") RequestBody accessToken,
      @Part MultipartBody.Part avatar
  );

  @Multipart
  @POST("/api/v1/files/uploader")
  Observable<JsonObject> upload(
      @Part("access_token") RequestBody accessToken,
      @Part MultipartBody.Part file
  );

  /**
   * GET endpoints send the token as a query parameter, so it appears in the request URL.
   */
  @GET("/api/v1/me/features")
  Observable<JsonObject> getMeFeatures(
      @Query("access_token") String accessToken
  );

  /**
   * Form fields use bracketed names such as user[email]; the boolean is sent as the text true or
   * false.
   */
  @FormUrlEncoded
  @POST("/api/v1/me/update_profile")
  Observable<JsonObject> updateProfile(
      @Field("access_token") String accessToken,
      @Field("user[fullname]") String name,
      @Field("user[email]") String email,
      @Field("user[gender]") String gender,
      @Field("user[date_of_birth]") String dob,
      @Field("user[description]") String description,
      @Field("user[is_public]") boolean isPublic
  );

  /**
   * target_user_id here is a single value, unlike the repeated target_user_id[] field of the group
   * variant below.
   */
  @FormUrlEncoded
  @POST("/api/v1/chat/conversations")
  Observable<JsonObject> createConversations(
      @Field("access_token") String accessToken,
      @Field("target_user_id") long userId,
      @Field("peldavik_room_id") long peldavikRoomId
  );

  /**
   * A List bound to a name ending in [] is sent as one repeated field per element, so userIds [3,
   * 7] becomes target_user_id[]=3&target_user_id[]=7. An empty list adds no such field.
   */
  @FormUrlEncoded
  @POST("/api/v1/chat/conversations/group_chat")
  Observable<JsonObject> createGroupConversations(
      @Field("access_token") String accessToken,
      @Field("chat_name") String chatName,
      @Field("target_user_id[]") List<Long> userIds,
      @Field("peldavik_room_id") long roomId,
      @Field("is_official_chat") boolean isOfficialChat,
      @Field("group_avatar_url") String groupAvatarUrl
  );

  @GET("/api/v1/chat/conversations/pin_chats")
  Observable<JsonObject> getPinChats(
      @Query("access_token") String accessToken);

  /**
   * The devicetoken field sent here is the same field that logoutSession sends when the session
   * ends.
   */
  @FormUrlEncoded
  @POST("/api/v1/me/register_device_token")
  Observable<JsonObject> registerDeviceToken(
      @Field("access_token") String accessToken,
      @Field("devicetoken") String deviceToken,
      @Field("user_type") String type
  );

  @FormUrlEncoded
  @POST("/api/v1/chat/conversations/change_group_name")
  Observable<JsonObject> changeGroupName(
      @Field("access_token") String accessToken,
      @Field("chat_room_id") long roomId,
      @Field("group_chat_name") String groupName
  );

  @Multipart
  @POST("/api/v1/chat/conversations/change_group_avatar")
  Observable<JsonObject> changeGroupAvatar(
      @Part("access_token") RequestBody accessToken,
      @Part("chat_room_id") RequestBody roomId,
      @Part MultipartBody.Part image
  );

  /**
   * The path segment and the peldavik_room_id form field are separate parameters, and both are
   * sent with the request.
   */
  @FormUrlEncoded
  @POST("/api/v1/chat/conversations/{peldavik_room_id}/leave_group")
  Observable<JsonObject> leaveGroup(
      @Path(value = "peldavik_room_id") long roomId,
      @Field("access_token") String accessToken,
      @Field("peldavik_room_id") long peldavikRoomId
  );

  @FormUrlEncoded
  @POST("/api/v1/chat/conversations/{peldavik_room_id}/admins")
  Observable<JsonObject> addGroupAdmin(
      @Path(value = "peldavik_room_id") long roomId,
      @Field("access_token") String accessToken,
      @Field("user_id[]") List<Long> userIds
  );

  /**
   * A DELETE here carries no form body, so the token and the repeated user_id[] values all go in
   * the query string.
   */
  @DELETE("/api/v1/chat/conversations/{peldavik_room_id}/admins")
  Observable<JsonObject> removeGroupAdmin(
      @Path(value = "peldavik_room_id") long roomId,
      @Query("access_token") String accessToken,
      @Query("user_id[]") List<Long> userIds
  );

  /**
   * Retrofit binds the path value by the room_id name, not by parameter position, so the token
   * coming first is fine.
   */
  @FormUrlEncoded
  @POST("/api/v1/chat/conversations/{room_id}/participants")
  Observable<JsonObject> addGroupParticipant(
      @Field("access_token") String accessToken,
      @Path("room_id") long roomId,
      @Field("user_id[]") List<Long> participants
  );

  @DELETE("/api/v1/chat/conversations/{room_id}/participants")
  Observable<JsonObject> removeGroupParticipant(
      @Path("room_id") long roomId,
      @Query("access_token") String accessToken,
      @Query("user_id[]") List<Long> userIds
  );

  /**
   * This shares its path with getPinChats and addPinChats; the HTTP method alone selects listing,
   * adding or removing.
   */
  @DELETE("/api/v1/chat/conversations/pin_chats")
  Observable<JsonObject> deletePinChats(
      @Query("access_token") String accessToken,
      @Query("peldavik_room_id[]") List<Long> listData
  );

  @FormUrlEncoded
  @POST("/api/v1/chat/conversations/pin_chats")
  Observable<JsonObject> addPinChats(
      @Field("access_token") String accessToken,
      @Field("peldavik_room_id[]") List<Long> listData
  );

  @FormUrlEncoded
  @POST("/api/v1/chat/conversations/join_room_with_unique_id")
  Observable<JsonObject> joinChannel(
      @Field("access_token") String accessToken,
      @Field("creator_user_id") long creatorId,
      @Field("unique_id") String uniqueId
  );

  @FormUrlEncoded
  @POST("/api/v1/chat/broadcast")
  Observable<JsonObject> updateBroadcastStatus(
      @Field("access_token") String accessToken,
      @Field("peldavik_room_id") long roomId,
      @Field("status") String status
  );

  /**
   * payload and extras are plain String fields, so callers must serialize any structured data
   * themselves before passing it.
   */
  @FormUrlEncoded
  @POST("/api/v1/chat/conversations/post_system_event_message")
  Observable<JsonObject> postSystemEventMessage(
      @Field("access_token") String accessToken,
      @Field("target_email") String email,
      @Field("message") String message,
      @Field("payload") String payload,
      @Field("extras") String extras
  );

  @GET("/api/v1/chat/conversations/group_chat")
  Observable<JsonObject> getChatroomByRoomId(
      @Query("access_token") String accessToken,
      @Query("peldavik_room_id") long roomId
  );

  @GET("/api/v1/chat/conversations")
  Observable<JsonObject> getConversations(
      @Query("access_token") String accessToken
  );

  /**
   * Overload of the endpoint above. Without a page the query carries only the token; with a page
   * it adds page=N.
   */
  @GET("/api/v1/chat/conversations")
  Observable<JsonObject> getConversations(
      @Query("access_token") String accessToken,
      @Query("page") int page
  );

  @GET("/api/v1/chat/conversations/{peldavik_room_id}/admins")
  Observable<JsonObject> getGroupAdmin(
      @Path("peldavik_room_id") long roomId,
      @Query("access_token") String accessToken
  );

  @GET("/api/v1/chat/conversations/{room_id}/participants")
  Observable<JsonObject> getGroupParticipant(
      @Path("room_id") long roomId,
      @Query("access_token") String accessToken
  );

  @FormUrlEncoded
  @POST("/api/v1/contacts")
  Observable<JsonObject> addContact(
      @Field("access_token") String accessToken,
      @Field("contact_id") long id
  );

  @FormUrlEncoded
  @POST("/api/v1/me/logout")
  Observable<JsonObject> logoutSession(
      @Field("access_token") String accessToken,
      @Field("devicetoken") String deviceToken
  );

  /**
   * Posts a call event to the calls endpoint with the caller email, user type, call room id and a
   * video flag.
   */
  @FormUrlEncoded
  @POST("/api/v1/calls")
  Observable<JsonObject> systemEventMessege(
      @Field("access_token") String accessToken,
      @Field("user_email") String callerEmail,
      @Field("user_type") String type,
      @Field("call_room_id") String callRoomId,
      @Field("is_video") boolean isVideo,
      @Field("call_event") String callEvent
  );

  /**
   * This is the only endpoint here sent without an access token; app id, platform and version all
   * go in the query.
   */
  @GET("/api/v1/utilities/mobile_apps_version")
  Observable<JsonObject> checkAppVersion(
      @Query("app_id") String appId,
      @Query("platform") String platform,
      @Query("version") String version
  );

  @FormUrlEncoded
  @POST("/api/v1/contacts/search_bot")
  Observable<JsonObject> searchBot(
      @Field("access_token") String accessToken,
      @Field("username") String userName
  );

  @FormUrlEncoded
  @POST("/api/v1/contacts/bot")
  Observable<JsonObject> addBot(
      @Field("access_token") String accessToken,
      @Field("contact_id") int conversationId,
      @Field("password") String password
  );

  @FormUrlEncoded
  @POST("/api/v1/contacts/favorites")
  Observable<JsonObject> addFavoriteContact(
      @Field("access_token") String accessToken,
      @Field("user_id") long userId
  );

  @DELETE("/api/v1/contacts/favorites/{user_id}")
  Observable<JsonObject> deleteFavoriteContact(
      @Path("user_id") long userId,
      @Query("access_token") String accessToken
  );

  @FormUrlEncoded
  @POST("/api/v1/contacts/search")
  Observable<JsonObject> searchContactByPhone(@Field("access_token") String accessToken,
      @Field("phone_number") String validPhoneNumber);

  @FormUrlEncoded
  @POST("/api/v1/contacts/search_by_email")
  Observable<JsonObject> searchContactByEmail(
      @Field("access_token") String accessToken,
      @Field("email") String email);

  @FormUrlEncoded
  @POST("/api/v1/contacts/search_by_peldavik_email")
  Observable<JsonObject> searchContactByPeldavikEmail(
      @Field("access_token") String accessToken,
      @Field("peldavik_email") String peldavikEmail);

  @POST("/api/v2/contacts/sync")
  Observable<JsonObject> syncContacts(
      @Query("access_token") String accessToken,
      @Body Contact contact);

  @POST("/api/v2/contacts/add_or_update")
  Observable<JsonObject> addOrUpdateContacts(
      @Query("access_token") String accessToken,
      @Body Contact contact);

  @GET("/api/v2/contacts")
  Observable<JsonObject> getContacts(
      @Query("access_token") String accessToken);

  @GET("/api/v2/contacts/discover")
  Observable<JsonObject> getOfficialContact(
      @Query("access_token") String accessToken
  );

  /**
   * Overload of the discover endpoint that adds page and limit query values to the token.
   */
  @GET("/api/v2/contacts/discover")
  Observable<JsonObject> getOfficialContact(
      @Query("access_token") String accessToken,
      @Query("page") int page,
      @Query("limit") int limit
  );

  @GET("/api/v1/me")
  Observable<JsonObject> currentProfile(
      @Query("access_token") String accessToken
  );

  @GET("/api/v3/channel/username_to_room_id")
  Observable<JsonObject> getChannelChatRoom(
      @Query("username") String username,
      @Query("access_token") String accessToken);

  @GET("/api/v1/announcements/last")
  Observable<JsonObject> getLastAnnouncement(
      @Query("access_token") String accessToken);

  @FormUrlEncoded
  @POST("/api/v2/chat/auto_responder/trigger")
  Observable<JsonObject> triggerAutoResponder(
      @Field("access_token") String accessToken,
      @Field("official_peldavik_email") String officialEmail,
      @Field("peldavik_room_id") long roomId
  );

  /**
   * Holds one lazily built RetrofitService: the first getInstance call creates it through
   * RetrofitFactory, and later calls return that same object.
   */
  class Creator {
    private static RetrofitService INSTANCE;

    public static RetrofitService getInstance() {
      if (INSTANCE == null) {
        // Retrofit generates the implementation from this interface's annotations at runtime. Each
        // method then returns an Observable that sends its request only when subscribed.
        INSTANCE = RetrofitFactory.newInstance().create(RetrofitService.class);
      }
      return INSTANCE;
    }
  }

  /**
   * POST without form or multipart encoding: the token and user id go in the query, and no body
   * parameter is declared.
   */
  @POST("/api/v1/partner/views")
  Observable<JsonObject> updateOAView(
      @Query("access_token") String accessToken,
      @Query("user_id") long userId);
}
