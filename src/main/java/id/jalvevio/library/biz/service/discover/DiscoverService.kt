/*
 * Declares suspend operations that mirror the discover endpoints, each returning a Result of a
 * model or JSON type rather than a Retrofit Response. getAllOfficialData is the one non-suspending
 * call, and it reports through GetOfficialDataCallback. Each nested callback interface pairs a
 * success method with an error or failure method that receives an ErrorResponse.
 */
package id.jalvevio.library.biz.service.discover

import com.google.gson.JsonObject
import id.jalvevio.library.biz.model.Channel
import id.jalvevio.library.biz.model.ChatRoom
import id.jalvevio.library.biz.model.OfficialAccount
import id.jalvevio.library.biz.model.ResultOfficialAccount
import id.jalvevio.library.biz.model.base.ErrorResponse
import id.jalvevio.library.biz.model.base.StatusResponse
import id.jalvevio.library.biz.util.Result
import java.io.IOException
import org.json.JSONException

interface DiscoverService {

  @Throws(IOException::class, JSONException::class)
  suspend fun addBot(
      accessToken: String, contactId: Long,
      password: String): Result<StatusResponse>

  suspend fun getDiscover(accessToken: String,
                          page: Int,
                          limit: Int): Result<ResultOfficialAccount>

  /**
   * Takes no page or limit, unlike getDiscover.
   */
  suspend fun getAllDiscover(accessToken: String): Result<ResultOfficialAccount>

  suspend fun getAddedBots(accessToken: String, page: Int,
                           limit: Int): Result<ResultOfficialAccount>

  suspend fun searchDiscover(accessToken: String,
                             key: String,
                             page: Int,
                             limit: Int): Result<ResultOfficialAccount>

  /**
   * Has the same parameters and return type as searchDiscover.
   */
  suspend fun searchDiscoverAccount(
      accessToken: String, key: String,
      page: Int, limit: Int): Result<ResultOfficialAccount>

  suspend fun getChannel(accessToken: String, peldavikRoomId: Long): Result<JsonObject>

  suspend fun getChannelChatroom(accessToken: String, username: String): Result<Channel>

  /**
   * Returns a typed OfficialAccount, while the client's email search returns raw JSON.
   */
  suspend fun searchAccountByQEmail(accessToken: String, peldavikEmail: String): Result<OfficialAccount>

  suspend fun joinChannel(accessToken: String, creatorUserId: Long,
                          peldavikChatroomUniqueId: String): Result<JsonObject>

  /**
   * Takes a single room id, whereas the client endpoint needs it for both the path and a form
   * field.
   */
  suspend fun leaveChannel(accessToken: String, peldavikRoomId: Long): Result<JsonObject>

  suspend fun postCommentAnonim(accessToken: String,
                                peldavikRoomId: Long,
                                payload: String): Result<JsonObject>

  suspend fun deleteBot(accessToken: String, officialAccountId: Long): Result<StatusResponse>

  suspend fun triggerAutoResponder(accessToken: String, peldavikEmail: String, peldavikRoomId: Long): Result<JsonObject>

  suspend fun trackVisitRoom(accessToken: String, userId: String): Result<StatusResponse>

  /**
   * Receives the button as one JsonObject, whereas the client endpoint takes the id, title and
   * card title as separate nullable fields.
   */
  suspend fun trackClickButton(accessToken: String, yourPeldavikEmail: String, jalveVioRoomId: String, jsonButton: JsonObject): Result<StatusResponse>

  /**
   * This call does not suspend; its outcome arrives only through the callback's success or failure
   * method.
   */
  fun getAllOfficialData(
      accessToken: String,
      callback: GetOfficialDataCallback)

  /**
   * Generic form of the status callback, in which a success flag is passed alongside the decoded
   * value.
   */
  interface GetObjectCallback<T> {
    fun onSuccess(statusResponse: T, success: Boolean)

    fun onError(errorResponse: ErrorResponse)
  }

  interface GetStatusCallback {

    fun onSuccess(statusResponse: StatusResponse, success: Boolean)

    fun onError(errorResponse: ErrorResponse)
  }

  interface GetJsonCallback {

    fun onSuccess(jsonObject: JsonObject)

    fun onFailure(errorResponse: ErrorResponse)
  }

  interface GetChatRoomCallback {

    fun onSuccess(chatRoom: ChatRoom)

    fun onFailure(errorResponse: ErrorResponse)
  }

  interface getChannelByRoomIdCallback {

    fun onSuccess(admins: JsonObject, username: String)

    fun onError(errorResponse: ErrorResponse)
  }

  interface GetOfficialAccountCallback {

    fun onSuccess(officialAccount: OfficialAccount)

    fun onFailure(errorResponse: ErrorResponse)
  }

  interface GetOfficialAccountsCallback {

    fun onSuccess(resultOfficialAccount: ResultOfficialAccount)

    fun onFailure(errorResponse: ErrorResponse)
  }

  /**
   * On success, the full list and four category lists arrive together in a single call.
   */
  interface GetOfficialDataCallback {

    fun onGetOfficalDataSuccess(
        dataAll: List<OfficialAccount>,
        dataOfficial: List<OfficialAccount>,
        dataChannel: List<OfficialAccount>,
        dataHealth: List<OfficialAccount>,
        dataInfluencer: List<OfficialAccount>)

    fun onFailure(errorResponse: ErrorResponse)
  }

  interface GetChannelCallback {

    fun onSuccess(channel: Channel)

    fun onFailure(errorResponse: ErrorResponse)
  }

  interface DeleteBotCallback {

    fun onSuccessDeleteBot(resp: StatusResponse)

    fun onFailureDeleteBot(errorResponse: ErrorResponse)
  }
}
