/*
 * Declares the Retrofit endpoints for call peers and call history. The /isvalid and /add calls
 * come in V2 and V3 pairs that hit the same path with the same X-Requested-With header but differ
 * in return type. V2 wraps the body in Response, so error statuses reach the caller, while V3
 * returns the parsed body and throws HttpException on a non-2xx reply. The two history calls pass
 * the token differently: saving uses an Authorization header and listing uses an access_token
 * query parameter.
 */
package id.jalvevio.data.remote.api

import id.jalvevio.data.remote.response.call.GetHistoryCallListResponse
import id.jalvevio.data.remote.response.call.HistoryCallsResponse
import id.jalvevio.domain.models.call.AddNumberResponse
import id.jalvevio.domain.models.call.CheckNumberResponse
import id.jalvevio.domain.models.call.Response.ResponseCheckPeer
import id.jalvevio.domain.models.call.Response.ResponseDetailUser
import id.jalvevio.domain.models.call.Response.ResponseMessage
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CallApiService {

    @GET("/isvalid/{phone_number}")
    @Headers("X-Requested-With:XMLHttpRequest",)
    suspend fun checkPeerAsteriskV2(@Path("phone_number") phoneNumber: String): Response<ResponseCheckPeer>

    @GET("/isvalid/{phone_number}")
    @Headers("X-Requested-With:XMLHttpRequest")
    suspend fun checkPeerAsteriskV3(@Path("phone_number") phoneNumber: String): CheckNumberResponse

    @FormUrlEncoded
    @POST("/add")
    @Headers("X-Requested-With:XMLHttpRequest")
    suspend fun addUserAsteriskV2(
        @Field("user") user: String,
        @Field("secret") secret: String,
        @Field("email") email: String,
        @Field("avatar") avatar: String,
        @Field("name") name: String
    ): Response<ResponseMessage>

    @FormUrlEncoded
    @POST("/add")
    @Headers("X-Requested-With:XMLHttpRequest")
    suspend fun addUserAsteriskV3(
        @Field("user") user: String,
        @Field("secret") secret: String,
        @Field("email") email: String,
        @Field("avatar") avatar: String,
        @Field("name") name: String
    ): AddNumberResponse

    @GET("/peer/{phone_number}")
    @Headers("X-Requested-With:XMLHttpRequest",)
    suspend fun getDetailUserAsteriskV2(@Path("phone_number") phoneNumber: String): Response<ResponseDetailUser>

    /**
     * Every parameter is non-null, so all six fields are always sent, and isVideo goes out as the
     * text true or false.
     */
    @FormUrlEncoded
    @POST("/api/v2/calls")
    suspend fun saveHistoryCall(
        @Header("Authorization") accesToken: String,
        @Field("user_email")email: String,
        @Field("user_type")type: String,
        @Field("is_video")isVideo: Boolean,
        @Field("call_event")event: String,
        @Field("call_duration")duration: String,
        @Field("connected_at")call_at: String
    ): HistoryCallsResponse

    /**
     * A null limit or page is dropped from the query string rather than sent empty.
     */
    @GET("/api/v2/calls")
    suspend fun getHistoryCall(
        @Query("access_token") accessToken: String,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?
    ): GetHistoryCallListResponse
}
