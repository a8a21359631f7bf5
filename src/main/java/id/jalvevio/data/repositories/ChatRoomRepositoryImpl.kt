/*
 * Fetches the chat room list from a Retrofit service for the user saved in preferences and turns
 * the HTTP outcome into a Result. A successful response yields Result.Success holding null. A
 * failed one is read from its error body and mapped to one of two error messages.
 */
package id.jalvevio.data.repositories

import android.content.Context

import com.google.gson.Gson

import id.jalvevio.data.remote.api.ChatRoomApiService
import id.jalvevio.data.remote.response.error.ChatRoomError
import id.jalvevio.domain.models.JalveVioChatRoom
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.repositories.ChatRoomRepository
import id.jalvevio.domain.utils.Result
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs

import retrofit2.Retrofit

class ChatRoomRepositoryImpl(
    private val retrofit: Retrofit,
    private val prefs: AppPrefs,
    private val mContext: Context
): ChatRoomRepository {

    /**
     * The API proxy is built once per repository from the injected Retrofit instance and reused
     * for every call.
     */
    private val roomApi = retrofit.create(ChatRoomApiService::class.java)

    override suspend fun getChatRooms(
        page: Int?,
        limit: Int?,
        showParticipant: Boolean?,
        showRemoved: Boolean?,
        showEmpty: Boolean?,
        peldavikRoomType: String
    ): Result<JalveVioChatRoom> {
        val userModel = Gson().fromJson(
            prefs.getStringValue("user", ""),
            CaUser::class.java
        )
        // The token is the access_token of the CaUser parsed from the JSON stored under the "user"
        // key.
        val token = "Bearer ${userModel.access_token}"
        val response = roomApi.getChatRooms(
            token,
            page,
            limit,
            true,
            false,
            true,
            roomType = "all"
        )
        if (response.isSuccessful) {
            response.body()?.let {
                for (room in it.data) {

                }
            }
            return Result.Success(null)
        }
        return if (response.errorBody() != null) {
            val err: ChatRoomError =
                Gson().fromJson(response.errorBody()!!.string(), ChatRoomError::class.java)
            // Only a 401 whose message contains "logout" becomes the "logout" error, so callers
            // can tell a forced sign-out from other failures. For example, a 401 with any other
            // message falls through to the generic error.
            if (err.error.code == 401 && err.error.message.contains("logout")) {
                Result.Error(Exception("logout"))
            } else {
                Result.Error(Exception("Invalid data/failure"))
            }
        } else {
            Result.Error(Exception("Invalid data/failure"))
        }
    }
}
