/*
 * Declares the Retrofit endpoints that update the current user's name, description and avatar;
 * both return the user wrapped in Response.
 */
package id.jalvevio.data.remote.api

import id.jalvevio.data.remote.response.UserResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ProfileApiService {

    @FormUrlEncoded
    @POST("/api/v1/me/update_profile")
    suspend fun updateProfile(
        @Field("access_token") accessToken: String,
        @Field("user[fullname]") fullname: String,
        @Field("user[description]") status: String
    ): Response<UserResponse>

    /**
     * Retrofit skips a null image part, so in that case the request carries only the token part.
     */
    @Multipart
    @POST("/api/v1/me/update_avatar")
    suspend fun updateAvatar(
        @Part("access_token") accessToken: RequestBody,
        @Part image: MultipartBody.Part?
    ): Response<UserResponse>

}
