/*
 * Wraps a Retrofit-built DiscoverClient and turns each of its HTTP responses into a Result for the
 * caller. Each suspend method makes one client call and returns Result.Success with the body, or a
 * value built from it, when the response is successful and its body is non-null; otherwise it
 * returns Result.Error carrying ERROR_MSG. addBot instead reads the failure text from the server's
 * JSON error body. searchAccountByQEmail unwraps a "data" object with the shared Gson instance,
 * and trackClickButton pulls fields out of a button's payload before calling. The client and Gson
 * are created once in init and reused by every call.
 */
package id.jalvevio.library.biz.service.discover

import com.google.gson.Gson
import com.google.gson.JsonObject

import id.jalvevio.library.biz.model.Channel
import id.jalvevio.library.biz.model.OfficialAccount
import id.jalvevio.library.biz.model.ResultOfficialAccount
import id.jalvevio.library.biz.model.base.ErrorResponse
import id.jalvevio.library.biz.model.base.StatusResponse
import id.jalvevio.library.biz.util.Result

import java.io.IOException

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response
import retrofit2.Retrofit

/**
 * The Retrofit instance is used only in init to create the client; calls need no setup beyond
 * construction.
 */
class DiscoverServiceImpl constructor(private val retrofit: Retrofit) : DiscoverService {
    companion object{
        const val ERROR_MSG = "Terjadi kesalahan"
        /**
         * Page size used only by getAllDiscover, which fetches page 1 only, so at most this many
         * accounts come back and later pages are never requested.
         */
        const val LIMIT = 1000
    }

    private val discoverClient: DiscoverClient
    private val gson: Gson

    init {
        // retrofit.create builds a proxy that implements the DiscoverClient interface, so every
        // endpoint below goes through this single instance.
        discoverClient = retrofit.create(DiscoverClient::class.java)
        // Used only by searchAccountByQEmail to map the nested "data" object.
        gson = Gson()
    }

    override fun getAllOfficialData(accessToken: String, callback: DiscoverService.GetOfficialDataCallback) {
    }

    override suspend fun getAllDiscover(accessToken: String): Result<ResultOfficialAccount> {
        // Equivalent to calling getDiscover with page 1 and LIMIT.
        return getDiscover(accessToken, 1, LIMIT)
    }

    override suspend fun searchDiscover(accessToken: String, key: String, page: Int, limit: Int): Result<ResultOfficialAccount> {
        // No exception from this call is caught here, so it reaches the caller instead of becoming
        // Result.Error.
        var response = discoverClient.getSearchDiscover(accessToken, key, page, limit)

        return when {
            // A non-2xx status and a successful response with an empty body both end in the same
            // generic error; the status code and error body are discarded.
            response.isSuccessful && response.body() != null -> {
                Result.Success(response.body()!!)
            }
            else -> {
                Result.Error(Exception(ERROR_MSG))
            }
        }
    }

    override suspend fun searchDiscoverAccount(accessToken: String, key: String, page: Int, limit: Int): Result<ResultOfficialAccount> {
        // Calls the same endpoint with the same arguments as searchDiscover, so both methods give
        // the same result for the same input.
        var response = discoverClient.getSearchDiscover(accessToken, key, page, limit)

        return when {
            response.isSuccessful && response.body() != null -> {
                Result.Success(response.body()!!)
            }
            else -> {
                Result.Error(Exception(ERROR_MSG))
            }
        }
    }

    override suspend fun getDiscover(accessToken: String, page: Int, limit: Int): Result<ResultOfficialAccount> {
        // Pages through the official-contact endpoint; page and limit are passed unchanged.
        val response = discoverClient.getOfficialContact(accessToken, page, limit)
        return when {
            response.isSuccessful && response.body() != null -> {
                Result.Success(response.body()!!)
            }
            else -> {
                Result.Error(Exception(ERROR_MSG))
            }
        }
    }

    private fun getErrorResponse(response: Response<*>): ErrorResponse {
        return ErrorResponse(response.code().toString(), response.message(), response.errorBody())
    }

    override suspend fun getAddedBots(accessToken: String, page: Int, limit: Int): Result<ResultOfficialAccount> {
        // Same success and failure mapping as the other list calls, applied to the added-bots
        // endpoint.
        var response = discoverClient.getAddedBots(accessToken, page, limit)

        return when {
            response.isSuccessful && response.body() != null -> {
                Result.Success(response.body()!!)
            }
            else -> {
                Result.Error(Exception(ERROR_MSG))
            }
        }
    }

    /**
     * Declared so that Java callers see the exceptions: IOException can come from reading the
     * error body, and JSONException from parsing it.
     */
    @Throws(IOException::class, JSONException::class)
    override suspend fun addBot(accessToken: String, contactId: Long, password: String): Result<StatusResponse> {
        var response = discoverClient.addBot(accessToken, contactId, password)

        return when {
            response.isSuccessful && response.body() != null -> {
                // The success result holds only the status code and message; the response body's
                // content is not kept.
                val statusResponse = StatusResponse(true, response.code(), response.message())
                Result.Success(statusResponse)
            }
            else -> {
                // The server reports the failure reason in error.message of the error body
                val jObjError = JSONObject(response.errorBody()?.string() ?: return Result.Error(Exception(ERROR_MSG)))
                // Example: an error body of {"error":{"message":"Wrong password"}} gives
                // Result.Error with message "Wrong password"; a body that is not JSON or has no
                // error.message throws JSONException instead. A null error body returns ERROR_MSG
                // early.
                val errorMessage = jObjError.getJSONObject("error").getString("message")
                Result.Error(Exception(errorMessage))
            }
        }
    }

    override suspend fun joinChannel(accessToken: String, creatorUserId: Long, peldavikChatroomUniqueId: String): Result<JsonObject> {
        // Both identifiers are passed through unchanged; the JSON reply is returned raw for the
        // caller to read.
        var response = discoverClient.joinChannel(accessToken, creatorUserId, peldavikChatroomUniqueId)

        return when {
            response.isSuccessful && response.body() != null -> {
                Result.Success(response.body()!!)
            }
            else -> {
                Result.Error(Exception(ERROR_MSG))
            }
        }
    }

    override suspend fun leaveChannel(accessToken: String, peldavikRoomId: Long): Result<JsonObject> {
        // The same room id is passed as both the second and third arguments of the client call.
        var response = discoverClient.leaveChannel(accessToken, peldavikRoomId, peldavikRoomId)

        return when {
            response.isSuccessful && response.body() != null -> {
                Result.Success(response.body()!!)
            }
            else -> {
                Result.Error(Exception(ERROR_MSG))
            }
        }
    }

    override suspend fun deleteBot(accessToken: String, officialAccountId: Long): Result<StatusResponse> {
        // Success is reported like addBot, but on failure the error body is not read and only
        // ERROR_MSG is returned.
        val response = discoverClient.deleteBot(accessToken, officialAccountId)

        return when {
            response.isSuccessful && response.body() != null -> {
                val statusResponse = StatusResponse(true, response.code(), response.message())
                Result.Success(statusResponse)
            }
            else -> {
                Result.Error(Exception(ERROR_MSG))
            }
        }
    }

    override suspend fun getChannelChatroom(accessToken: String, username: String): Result<Channel> {
        var response = discoverClient.getChannelChatRoom(accessToken, username)

        return when {
            response.isSuccessful && response.body() != null -> {
                // The cast throws ClassCastException if the body is not a Channel, rather than
                // producing Result.Error.
                Result.Success(response.body() as Channel)
            }
            else -> {
                Result.Error(Exception(ERROR_MSG))
            }
        }
    }

    override suspend fun getChannel(accessToken: String, peldavikRoomId: Long): Result<JsonObject> {
        // Uses the getChannelChatRoom overload that takes a numeric room id and returns raw JSON,
        // unlike getChannelChatroom, which looks up by username.
        var response = discoverClient.getChannelChatRoom(accessToken, peldavikRoomId)

        return when {
            response.isSuccessful && response.body() != null -> {
                Result.Success(response.body()!!)
            }
            else -> {
                Result.Error(Exception(ERROR_MSG))
            }
        }
    }

    override suspend fun triggerAutoResponder(accessToken: String, peldavikEmail: String, peldavikRoomId: Long): Result<JsonObject> {
        // The email and room id are forwarded as given; the raw JSON reply is returned.
        var response = discoverClient.triggerAutoResponder(accessToken, peldavikEmail, peldavikRoomId)

        return when {
            response.isSuccessful && response.body() != null -> {
                Result.Success(response.body()!!)
            }
            else -> {
                Result.Error(Exception(ERROR_MSG))
            }
        }
    }

    override suspend fun postCommentAnonim(accessToken: String, peldavikRoomId: Long, payload: String): Result<JsonObject> {
        // The payload string is sent as is, with no encoding or validation here.
        var response = discoverClient.postCommentTextAnonim(accessToken, peldavikRoomId, payload)

        return when {
            response.isSuccessful && response.body() != null -> {
                Result.Success(response.body()!!)
            }
            else -> {
                Result.Error(Exception(ERROR_MSG))
            }
        }
    }

    override suspend fun searchAccountByQEmail(accessToken: String, peldavikEmail: String): Result<OfficialAccount> {
        var response = discoverClient.searchAccountByPeldavikEmail(accessToken, peldavikEmail)

        return when {
            response.isSuccessful && response.body() != null -> {
                val jsonObj = response.body()!!
                // For {"data":{...}} only the inner object is mapped to OfficialAccount, and
                // fields outside "data" are ignored; Gson's getAsJsonObject throws
                // ClassCastException if "data" is not an object.
                val dataObj = jsonObj.asJsonObject.getAsJsonObject("data")
                val data = gson.fromJson<OfficialAccount>(dataObj, OfficialAccount::class.java)
                Result.Success(data)
            }
            else -> {
                Result.Error(Exception(ERROR_MSG))
            }
        }
    }

    override suspend fun trackVisitRoom(accessToken: String, userId: String): Result<StatusResponse> {
        var response = discoverClient.trackVisitRoom(accessToken, userId)

        return when {
            response.isSuccessful && response.body() != null -> {
                // As in getChannelChatroom, a body that is not a StatusResponse throws instead of
                // returning an error result.
                Result.Success(response.body() as StatusResponse)
            }
            else -> {
                Result.Error(Exception(ERROR_MSG))
            }
        }
    }

    // The button details are read from the "payload" object of the clicked button
    override suspend fun trackClickButton(accessToken: String, yourPeldavikEmail: String, jalveVioRoomId: String, jsonButton: JsonObject
    ): Result<StatusResponse> {
        // A button with no "payload" returns an error without any network call; a payload that is
        // not an object makes asJsonObject throw IllegalStateException.
        val payloadObj = jsonButton.get("payload")?.asJsonObject ?: return Result.Error(Exception(ERROR_MSG))
        // toString gives JSON text, so a string value keeps its quotes: "abc" becomes "\"abc\""
        // and the number 5 becomes "5". A missing key passes null.
        val buttonId = payloadObj.get("button_id")?.toString()
        val buttonTitle = payloadObj.get("button_title")?.toString()
        val cardTitle = payloadObj.get("card_title")?.toString()
        // The argument order differs from this method's own parameters, with the room id first and
        // the email last.
        val response = discoverClient.trackClickButton(accessToken, jalveVioRoomId, buttonId, buttonTitle, cardTitle, yourPeldavikEmail)

        return when {
            response.isSuccessful && response.body() != null -> {
                Result.Success(response.body() as StatusResponse)
            }
            else -> {
                Result.Error(Exception(ERROR_MSG))
            }
        }
    }

}
