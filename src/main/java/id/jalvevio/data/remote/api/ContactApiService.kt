/*
 * Declares the Retrofit endpoints for contacts: paged listing, user and bot lookups by phone,
 * email or username, and bulk sync. The single-user lookups share SearchContactResponse as their
 * reply type. syncContact is the only method that returns a bare body, so it throws HttpException
 * on a non-2xx reply, while the others wrap the reply in Response.
 */
package id.jalvevio.data.remote.api

import id.jalvevio.data.remote.request.SyncContactRequest
import id.jalvevio.data.remote.response.RemoteContactResponse
import id.jalvevio.data.remote.response.SyncContactResponse
import id.jalvevio.data.remote.response.contact.ListContactsResponse
import id.jalvevio.data.remote.response.contact.SearchContactResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ContactApiService {

    /**
     * A null page or limit is left out of the URL.
     */
    @GET("/api/v3/contacts")
    suspend fun getContact(
        @Query("access_token") accessToken: String ,
        @Query("page") page: Int?,
        @Query("limit") limit: Int?
    ): Response<RemoteContactResponse>

    /**
     * Unlike getContact, page and limit are non-null here, so they always appear in the query.
     */
    @GET("/api/v1/users/search")
    suspend fun searchContactByPhoneNumber(
        @Query("access_token") accessToken: String,
        @Query("key") key: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<ListContactsResponse>

    @GET("/api/v1/users/get_user")
    suspend fun getContactByPhoneNumber(
        @Query("access_token") accessToken: String,
        @Query("phone_number") key: String
    ): Response<SearchContactResponse>

    /**
     * Sends the contact list as a JSON body, with the token in an Authorization header rather than
     * the query.
     */
    @POST("/api/v3/contacts/sync")
    suspend fun  syncContact(
        @Header("Authorization") accessToken: String,
        @Body data: SyncContactRequest
    ): SyncContactResponse

    @FormUrlEncoded
    @POST("/api/v1/contacts/search_by_peldavik_email")
    suspend fun searchContactByPeldavikEmail(
        @Field("access_token") accessToken: String,
        @Field("peldavik_email") peldavikEmail: String
    ): Response<SearchContactResponse>

    @FormUrlEncoded
    @POST("/api/v1/contacts/search_bot")
    suspend fun searchBotByUsername(
        @Field("access_token") accessToken: String,
        @Field("username") username: String
    ): Response<SearchContactResponse>

    /**
     * The username is URL-encoded into the path, and the token goes in the query string.
     */
    @GET("/api/v1/users/search_oa_by_username/{username}")
    suspend fun searchOAByUsername(
        @Path("username") username: String,
        @Query("access_token") accessToken: String
    ) : Response<SearchContactResponse>

}
