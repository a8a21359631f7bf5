/*
 * Wraps two remote call APIs for a repository: checks, detail lookups and registration of peers on
 * one server, and call history on another. The first three methods turn a Retrofit Response into a
 * Result: Success, ErrorData parsed from the error body, or Error. The history and V2 methods
 * instead return cold flows that make the request when collected, on the IO dispatcher. The
 * history calls take the access token from the user saved in preferences.
 */
package id.jalvevio.data.repositories

import com.google.gson.Gson
import id.jalvevio.data.remote.api.CallApiService
import id.jalvevio.domain.models.call.AddNumberResponse
import id.jalvevio.domain.models.call.CaCallSystemMessage
import id.jalvevio.domain.models.call.CaHistoryCall
import id.jalvevio.domain.models.call.CheckNumberResponse
import id.jalvevio.domain.models.call.Response
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.repositories.CallRepository
import id.jalvevio.domain.utils.Result
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Retrofit

class CallRepositoryImpl(
    private val asteriskRetrofit: Retrofit,
    private val caRetrofit: Retrofit,
    private val prefs: AppPrefs
) : CallRepository {

    /**
     * Both clients share the CallApiService interface but are bound to different Retrofit
     * instances, so each method must use the client whose base URL serves its endpoint.
     */
    private val callAsteriskApi = asteriskRetrofit.create(CallApiService::class.java)
    private val callCaApi = caRetrofit.create(CallApiService::class.java)

    /**
     * Read from the "user" preference on each use, so the user stored at login is the one used.
     */
    private val user get() = Gson().fromJson(prefs.getStringValue("user", ""), CaUser::class.java)

    override suspend fun checkUser(phoneNumber: String): Result<Response.ResponseCheckPeer> {
        val response = callAsteriskApi.checkPeerAsteriskV2(phoneNumber)
        val data = response.body()
        // A successful response with an empty body still counts as Success, carrying null, so
        // callers must handle a null payload.
        return if (response.isSuccessful) {
            if (data != null) {
                Result.Success(data)
            } else {
                Result.Success(null)
            }
        } else if (response.errorBody() != null) {
            val errorData = Gson().fromJson(response.errorBody()!!.string(), Response.ResponseCheckPeer::class.java)
            Result.ErrorData(errorData)
        } else {
            // Reached only when the call failed and there is no error body to parse.
            Result.Error(Exception("Invalid data/failure"))
        }
    }

    override suspend fun getDetailUser(phoneNumber: String): Result<Response.ResponseDetailUser> {
        val response = callAsteriskApi.getDetailUserAsteriskV2(phoneNumber)
        val data = response.body()
        return if (response.isSuccessful) {
            if (data != null) {
                Result.Success(data)
            } else {
                Result.Success(null)
            }
        } else if (response.errorBody() != null) {
            val errorData = Gson().fromJson(response.errorBody()!!.string(), Response.ResponseDetailUser::class.java)
            Result.ErrorData(errorData)
        } else {
            Result.Error(Exception("Invalid data/failure"))
        }
    }

    override suspend fun addUser(
        user: String,
        secret: String,
        email: String,
        avatar: String,
        name: String
    ): Result<Response.ResponseMessage> {
        val response = callAsteriskApi.addUserAsteriskV2(user, secret, email, avatar, name)
        val data = response.body()
        return if (response.isSuccessful) {
            if (data != null) {
                Result.Success(data)
            } else {
                Result.Success(null)
            }
        } else if (response.errorBody() != null) {
            val errorData = Gson().fromJson(response.errorBody()!!.string(), Response.ResponseMessage::class.java)
            Result.ErrorData(errorData)
        } else {
            Result.Error(Exception("Invalid data/failure"))
        }
    }

    override suspend fun getHistoryCall(limit: Int, page: Int): Flow<List<CaHistoryCall>> {
        // The token is read when this method is called, not when the flow is collected, so a later
        // login change does not affect an already built flow.
        val token = user?.access_token
        return flow {
            // If no token was stored, the !! throws inside the flow, and the exception reaches the
            // collector.
            val response = callCaApi.getHistoryCall(token!!, limit, page)
            val data = response.data
            emit(data)
        }
            .flowOn(Dispatchers.IO)
    }

    override suspend fun saveHistoryCall(
        email: String,
        type: String,
        isVideo: Boolean,
        event: String,
        duration: String,
        connectAt: String
    ): Flow<CaCallSystemMessage> {
        // Unlike getHistoryCall, the token is sent with a "Bearer " prefix.
        val authToken = "Bearer ${user.access_token}"
        return flow {
            val response =
                callCaApi.saveHistoryCall(authToken, email, type, isVideo, event, duration, connectAt)
            val data = response.data
            emit(data)
        }
            .flowOn(Dispatchers.IO)
    }

    override suspend fun checkUserV2(phoneNumber: String): Flow<CheckNumberResponse> {
        return flow {
            // No Result wrapping is done here; any failure of the call is thrown to whoever
            // collects the flow.
            emit(callAsteriskApi.checkPeerAsteriskV3(phoneNumber))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun addUserV2(
        user: String,
        secret: String,
        email: String,
        avatar: String,
        name: String
    ): Flow<AddNumberResponse> {
        return flow {
            // As in checkUserV2, the response is emitted as is and errors go to the collector.
            emit(callAsteriskApi.addUserAsteriskV3(user, secret, email, avatar, name))
        }.flowOn(Dispatchers.IO)
    }
}
