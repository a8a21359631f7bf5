/*
 * Sends profile edits and avatar uploads for the signed-in user through a Retrofit profile API.
 * The access token comes from a user record cached as JSON in shared preferences. Both methods
 * share that cached record: after a successful reply they copy the returned fields into it and
 * write it back under the same key. Replies are mapped to domain users; server error bodies become
 * ErrorData and anything else becomes Error.
 */
package id.jalvevio.data.repositories

import com.google.gson.Gson
import id.jalvevio.data.mapper.UserMapperRemote
import id.jalvevio.data.remote.api.ProfileApiService
import id.jalvevio.data.remote.response.UserResponse
import id.jalvevio.domain.models.User
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.repositories.EditProfilRepo
import id.jalvevio.domain.utils.Result
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit

class EditProfilRepoImpl(
        retrofit: Retrofit,
        private val prefs: AppPrefs
) : EditProfilRepo {
    private val profileApiService = retrofit.create(ProfileApiService::class.java)

    /**
     * Decoded once, when the repository is built. Both methods read the token from this copy and
     * change it in place, so it stays in step with what they save back.
     */
    private val user= Gson().fromJson(prefs.getStringValue("user", ""), CaUser::class.java)
    override suspend fun uploadPic(file: File): Result<User> {

        val access_token = user.access_token.toRequestBody("text/plain".toMediaType())
        val requestFile =
            file.asRequestBody("image/png".toMediaType())
        // This local hides the file parameter, so the call below sends the multipart part named
        // avatar_file, always typed as PNG.
        val file = MultipartBody.Part.createFormData("avatar_file", file.name, requestFile)

        val res =
            profileApiService.updateAvatar(
                access_token,
                file
            )
        val userMapper  = UserMapperRemote()
        // There are three outcomes. A 2xx reply becomes Success, with no item when the body is
        // empty. A failed reply with an error body is parsed as the same response type and
        // returned as ErrorData. Anything else becomes a generic Error.
        return if (res.isSuccessful) {
            val data = res.body()
            if (data != null) {
                if (data.data != null) {
                    // Only the avatar URL is copied before re-saving, so the cached record gets
                    // the new picture and its other fields stay as they were.
                    user.avatar_url= data.data.avatar_url
                    prefs.setValue("user", Gson().toJson(user))
                }
                val item = userMapper.transform(data)
                Result.Success(item)
            } else {
                val item = null
                Result.Success(item)
            }
        } else if (res.errorBody() != null) {
            val response = Gson().fromJson(res.errorBody()!!.string(), UserResponse::class.java)
            val item = userMapper.transform(response)
            Result.ErrorData(item)
        } else {
            val exception = Exception("Invalid data/failure")
             Result.Error(exception)
        }
    }

    /**
     * Unlike uploadPic, this sends the token as a plain string. On success the returned fullname
     * and description replace the cached ones and the record is saved again; failures are handled
     * the same three ways.
     */
    override suspend fun editProf(fullname: String, status: String): Result<User> {
        val res =
            profileApiService.updateProfile(
                user.access_token,
                fullname,
                status

            )
        val userMapper  = UserMapperRemote()
        return if (res.isSuccessful) {
            val data = res.body()
            if (data != null) {
                if (data.data != null) {
                    user.fullname= data.data.fullname
                    user.description= data.data.description
                    prefs.setValue("user", Gson().toJson(user))
                }
                val item = userMapper.transform(data)
                Result.Success(item)
            } else {
                val item = null
                Result.Success(item)
            }
        } else if (res.errorBody() != null) {
            val response = Gson().fromJson(res.errorBody()!!.string(), UserResponse::class.java)
            val item = userMapper.transform(response)
            Result.ErrorData(item)
        } else {
            Result.Error(Exception("Invalid data/failure"))
        }
    }

}
