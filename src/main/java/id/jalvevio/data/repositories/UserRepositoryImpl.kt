/*
 * Updates the signed-in user's profile through a Retrofit UserApiService and copies the fields the
 * server returns into the CaUser JSON kept in AppPrefs under "user". The token comes from that
 * stored user, and UserMapperRemote maps the response to a domain User. The stored copy changes
 * only when the server returns data.
 */
package id.jalvevio.data.repositories

import com.google.gson.Gson

import id.jalvevio.data.mapper.UserMapperRemote
import id.jalvevio.data.remote.api.UserApiService
import id.jalvevio.data.remote.request.UpdateUserRequest
import id.jalvevio.data.remote.response.UserResponse
import id.jalvevio.domain.models.User
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.repositories.UserRepository
import id.jalvevio.domain.utils.Result
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs

import retrofit2.Retrofit

class UserRepositoryImpl(
  private val retrofit: Retrofit,
  prefs: AppPrefs
) : UserRepository {

  private val prefs = prefs
  private val userApi = retrofit.create(UserApiService::class.java)

  override suspend fun lengkapiProfile(
    name: String,
    status: String,
    email: String,
    acceptNewsletter: Boolean
  ): Result<User> {
    // The stored user is read on each call, then updated below and written back.
    val user = Gson().fromJson(prefs.getStringValue("user", ""), CaUser::class.java)
    val response = userApi.updateProfile(
        UpdateUserRequest(
            access_token = user.access_token,
            user = UpdateUserRequest.User(
                accept_newsletter = acceptNewsletter,
                description = status,
                email = email,
                fullname = name
            )
        )
    )

    val mapper = UserMapperRemote()
    val userResponse: UserResponse? = response.body()

    // There are three outcomes: a non-2xx status gives Result.Error, a 2xx with no body gives
    // Result.Success(null), and a 2xx body is mapped even when its data is null.
    if (response.isSuccessful) {
      if (userResponse != null) {
        userResponse.data?.let { data ->
          user.fullname = data.fullname
          user.description = data.description
          user.email = data.email
          user.accept_newsletter = data.additional_infos.accept_newsletter.toBoolean()
          user.avatar_url = data.avatar_url
          // The user is written back only inside the data block, so a body without data leaves the
          // stored user as it was.
          prefs.setValue("user", Gson().toJson(user))
        }

        return Result.Success(mapper.transform(userResponse))
      } else {
        return Result.Success(null)
      }
    } else {
      return Result.Error(Exception("Invalid data/failure"))
    }
  }

}
