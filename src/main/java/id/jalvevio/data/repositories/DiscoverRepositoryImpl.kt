/*
 * Wraps the discover API for the signed-in user and turns each Retrofit response into a domain
 * Result. The constructor reads the stored user from preferences once, along with its access token
 * and a localized error message. Every call sends that token. A successful response with a body
 * becomes Result.Success, and the list endpoints map each contact through ResponseMapper. Failures
 * become Result.Error with the generic message, except in addBot, which tries to pass on the
 * server's own message.
 */
package id.jalvevio.data.repositories

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonObject

import id.jalvevio.data.R
import id.jalvevio.data.remote.api.DiscoverApiService
import id.jalvevio.data.remote.response.contact.ListContactsResponse
import id.jalvevio.data.remote.response.discover.VisitResponse
import id.jalvevio.data.utils.ResponseMapper
import id.jalvevio.domain.models.ErrorResponse
import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.models.discover.Visit
import id.jalvevio.domain.models.user.CaUser
import id.jalvevio.domain.repositories.DiscoverRepository
import id.jalvevio.domain.utils.Result
import id.jalvevio.domain.utils.sharedpreferences.AppPrefs

import okhttp3.internal.toImmutableList

import org.json.JSONObject

import retrofit2.Response
import retrofit2.Retrofit

internal class DiscoverRepositoryImpl(
    retrofit: Retrofit,
    private val context: Context,
    private val prefs: AppPrefs
) : DiscoverRepository {

    /**
     * Parsed once at construction, so a user saved to preferences later is not seen by this
     * instance until it is recreated.
     */
    private val user = Gson().fromJson(prefs.getStringValue("user", ""), CaUser::class.java)
    private val accessToken: String
    private val ERROR_MSG: String
    private val discoverApi: DiscoverApiService
    /**
     * Runs after the user property above is initialised, because it reads the token from that
     * object.
     */
    init {
        accessToken = user.access_token
        ERROR_MSG = context.getString(R.string.msg_error)
        discoverApi = retrofit.create(DiscoverApiService::class.java)
    }
    /**
     * Only isSuccessful is checked here; the body's status, code, user_id and views are copied
     * into the Visit model.
     */
    override suspend fun trackVisitRoom(userId: Long): Result<Visit> {
        val response = discoverApi.trackVisitRoom(user.access_token, userId)
        return if (response.isSuccessful){
            val value = response.body() as VisitResponse
            Result.Success(Visit(value.status, value.code, value.user_id, value.views))
        }
        else  Result.Error(Exception(ERROR_MSG))
    }

    override suspend fun trackClickButton(yourPeldavikEmail: String, jalveVioRoomId: String, jsonButton: JsonObject): Result<ErrorResponse> {
        val accessToken = user.access_token
        // Without a "payload" object the API is never called and the generic error is returned.
        val payload = jsonButton["payload"]?.asJsonObject ?: return Result.Error(Exception(ERROR_MSG))
        // JsonElement.toString() gives JSON text, so a string value such as Buy is sent with its
        // quotes as "Buy". A missing key gives null, which is passed on as is.
        val buttonTitle = payload["button_title"]?.toString()
        val buttonId = payload["button_id"]?.toString()
        val cardTitle = payload["card_title"]?.toString()

        val response = discoverApi.trackClickButton(accessToken,
            jalveVioRoomId,
            buttonId,
            buttonTitle,
            cardTitle,
            yourPeldavikEmail)

        // The body is returned only when the response succeeds and a body is present.
        return if (response.isSuccessful && response.body() !== null) Result.Success(response.body() as ErrorResponse)
        else Result.Error(Exception(ERROR_MSG))
    }

    override suspend fun addBot(contactId: Long, password: String): Result<ErrorResponse> {
        val response = discoverApi.addBot(accessToken, contactId, password)
        return if (response.isSuccessful && response.body() !== null) {
            // On success the body's contents are ignored, and the result is built from the HTTP
            // code, the status message and true.
            Result.Success(ErrorResponse(response.code(), response.message(), true))
        }
        else {
            // The server reports failures as {"error": {"message": ...}}
            val errorBody = try { JSONObject(response.errorBody()?.string()).getJSONObject("error").getString("message") } catch (e: Exception) { ERROR_MSG }
            // Any failure while reading the error body falls back to ERROR_MSG: no body, text that
            // is not JSON, or a missing "error" or "message" key.
            Result.Error(Exception(errorBody))
        }
    }

    override suspend fun getAddedBots(page: Int, limit: Int): Result<List<OtherUser>> {
        val response : Response<ListContactsResponse> = discoverApi.getAddedBots(accessToken,
            page,
            limit)
        val value = response.body()
        return if (response.isSuccessful && response.body() !== null) {
            val listOfContact = mutableListOf<OtherUser>()
            // map is used only for its side effect. Entries the mapper returns as null are
            // dropped, so the list can be shorter than data.
            value!!.data.map {
                val contact = ResponseMapper.contactResponseToModel(it, true)
                if (contact !== null) listOfContact.add(contact)
            }
            // Hands out a read-only list rather than the mutable list built above.
            Result.Success(listOfContact.toImmutableList())
        }
        else Result.Error(Exception(ERROR_MSG))
    }

    override suspend fun getDiscover(page: Int, limit: Int): Result<List<OtherUser>> {
        val response = discoverApi.getOfficialContact(accessToken, page, limit)
        val value = response.body()
        return if (response.isSuccessful && response.body() !== null) {
            val listOfContact = mutableListOf<OtherUser>()
            // Official contacts go through the same mapping and null-dropping as the added-bots
            // list.
            value!!.data.map {
                val contact = ResponseMapper.contactResponseToModel(it, true)
                if (contact !== null)
                    listOfContact.add(contact)
            }
            Result.Success(listOfContact.toImmutableList())
        }
        else Result.Error(Exception(ERROR_MSG))
    }

    override suspend fun deleteBot(usernameBot: String): Result<ErrorResponse> {
        val id = user.id
        // The bot is named by its username, and the current user's id is converted to Int for the
        // call. In removeBot, a contact id is used instead.
        val response = discoverApi.deleteBot(accessToken, usernameBot, id.toInt())
        return if (response.isSuccessful && response.body() !== null) Result.Success(response.body() as ErrorResponse)
        else  Result.Error(Exception(ERROR_MSG))
    }

    override suspend fun removeBot(contactId: Long): Result<ErrorResponse> {
        val response = discoverApi.removeBot(accessToken, contactId)
        return if (response.isSuccessful && response.body() !== null) Result.Success(response.body() as ErrorResponse)
        else Result.Error(Exception(ERROR_MSG))
    }

    override suspend fun searchDiscover(key: String, page: Int, limit: Int): Result<List<OtherUser>> {
        // The search key is passed unchanged, with the same paging arguments as the other list
        // calls.
        val response = discoverApi.getSearchDiscover(accessToken, key, page, limit)
        val value = response.body()
        return if (response.isSuccessful && response.body() !== null) {
            val listOfContact = mutableListOf<OtherUser>()
            value!!.data.map {
                val contact = ResponseMapper.contactResponseToModel(it, true)
                if (contact !== null) listOfContact.add(contact)
            }
            Result.Success(listOfContact.toImmutableList())
        }
        else Result.Error(Exception(ERROR_MSG))
    }
}
