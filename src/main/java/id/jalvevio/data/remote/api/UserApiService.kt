/*
 * Declares one Retrofit suspend call that posts an UpdateUserRequest body to update the profile
 * and returns the UserResponse wrapped in a Response.
 */
package id.jalvevio.data.remote.api

import id.jalvevio.data.remote.request.UpdateUserRequest
import id.jalvevio.data.remote.response.UserResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UserApiService {

    @POST("/api/v1/me/update_profile")
    suspend fun updateProfile(
        @Body body: UpdateUserRequest
    ): Response<UserResponse>
}
