/*
 * Declares the Retrofit endpoints for the discover screen: searching accounts, listing official
 * contacts and added bots, adding, deleting and removing bots, and recording visits and button
 * clicks. The three listing calls share ListContactsResponse and take non-null page and limit, so
 * the paging parameters are always sent. Each method wraps its reply in Response, so a non-2xx
 * status comes back to the caller instead of throwing.
 */
package id.jalvevio.data.remote.api

import id.jalvevio.data.remote.response.contact.ListContactsResponse
import id.jalvevio.data.remote.response.discover.VisitResponse
import id.jalvevio.domain.models.ErrorResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DiscoverApiService {
    @GET("/api/v1/accounts/search")
    suspend fun getSearchDiscover(
        @Query("access_token") accessToken: String,
        @Query("key") key: String ,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Response<ListContactsResponse>

    @GET("/api/v3/contacts/discover")
    suspend fun getOfficialContact(
        @Query("access_token") accessToken: String ,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Response<ListContactsResponse>

    @FormUrlEncoded
    @POST("/api/v1/contacts/bot")
    suspend fun addBot(
        @Field("access_token") accessToken: String,
        @Field("contact_id") chatRoomId: Long,
        @Field("password") password: String
    ): Response<ErrorResponse>

    @FormUrlEncoded
    @POST("/api/v1/partner/views")
    suspend fun trackVisitRoom(
        @Field("access_token") accessToken: String,
        @Field("user_id") userId: Long
    ): Response<VisitResponse>

    /**
     * The button and card fields are nullable, and Retrofit leaves out any null field, so a click
     * without a card title sends no card_title entry.
     */
    @FormUrlEncoded
    @POST("/api/v1/partner/track_oa_channel")
    suspend fun trackClickButton(
        @Field("access_token") accessToken: String,
        @Field("chat_room_id") jalveVioRoomId: String,
        @Field("button_id") buttonId: String?,
        @Field("button_title") buttonTitle: String?,
        @Field("card_title") cardTitle: String?,
        @Field("peldavik_email") peldavikEmail: String
    ): Response<ErrorResponse>




    /**
     * This DELETE carries all its arguments as query parameters because it has no body;
     * creatorUserID is an Int, while the other ids here are Long.
     */
    @DELETE("/api/v1/bot")
    suspend fun deleteBot(
        @Query("access_token") accessToken: String,
        @Query("username") usernameBot: String,
        @Query("id") creatorUserID: Int
    ): Response<ErrorResponse>

    /**
     * Targets the contact-deletion path using the bot's contact id, whereas deleteBot identifies
     * the bot by username and creator id.
     */
    @DELETE("/api/v1/contacts/delete_contact")
    suspend fun removeBot(
        @Query("access_token") accessToken: String,
        @Query("contact_id") contactId: Long
    ) : Response<ErrorResponse>


    @GET("/api/v1/bot")
    suspend fun getAddedBots(
        @Query("access_token") accessToken: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Response<ListContactsResponse>

}
