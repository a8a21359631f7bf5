/*
 * Declares the Retrofit endpoints for phone sign-in, session and account calls. Methods that
 * return Response<T> hand non-2xx replies back to the caller to inspect. checkBlockedPhoneNumber,
 * registerDeviceToken and hapusAkun return the bare body and throw an HttpException on a non-2xx
 * reply instead.
 */
package id.jalvevio.data.remote.api

import com.google.gson.JsonObject
import id.jalvevio.data.remote.request.DeleteAccountRequest
import id.jalvevio.data.remote.request.OtpVerifyRequest
import id.jalvevio.data.remote.response.AuthResponse
import id.jalvevio.domain.models.IsBlockedPhoneNumber
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthApiService {

    @POST("/api/v2/auth/nonce")
    suspend fun getNonce(@Header("PELDAVIK_SDK_APP_ID") appId: String): Response<AuthResponse>

    @GET("/api/v1/is_blocked")
    suspend fun checkBlockedPhoneNumber(@Header("phone-number") phoneNumber: String): IsBlockedPhoneNumber

    @FormUrlEncoded
    @POST("/api/v3/auth_nonce")
    suspend fun authPhoneNumber(@FieldMap request: Map<String, String>): Response<AuthResponse>

    @POST("/api/v2/auth_nonce/verify")
    suspend fun verifyPhoneNumber(@Body body: OtpVerifyRequest): Response<AuthResponse>


    @FormUrlEncoded
    @POST("/api/v2/auth_nonce/resend_passcode")
    suspend fun resendPasscodePhoneNumber(@FieldMap request: Map<String, String>): Response<AuthResponse>

    @FormUrlEncoded
    @POST("/api/v1/me/logout")
    suspend fun logout(@FieldMap request: Map<String, String>): Response<AuthResponse>

    @FormUrlEncoded
    @POST("/api/v1/me/register_device_token")
    suspend fun registerDeviceToken(@FieldMap request: Map<String, String>): JsonObject

    /**
     * Retrofit's DELETE annotation rejects a body, so the generic HTTP annotation with hasBody is
     * needed to send DeleteAccountRequest.
     */
    @HTTP(method = "DELETE", path="/api/v1/me/delete_account", hasBody = true)
    suspend fun hapusAkun(
        @Header("Authorization") accessToken: String,
        @Body data: DeleteAccountRequest
    ): JsonObject
}
