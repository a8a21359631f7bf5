/*
 * Pins the given rooms through the flow from pinChatRoom.add, with the same loading, error and
 * success handling as deletePinRoom but posting to pinRoomSuccess and _pinnedRoomJson. isLoading
 * is set when collection starts and cleared on each emission or on failure, and a connectivity
 * failure sets only the no-network flag.
 */
package id.jalvevio.android.ui.main

import com.google.gson.Gson
import com.google.gson.JsonElement
import id.jalvevio.domain.utils.network.NoConnectivityException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException

suspend fun MainViewModel.pinRoom(peldavikIdList: List<String>) {
    pinChatRoom
        .add(peldavikIdList)
        .onStart { isLoading.postValue(true) }
        .catch { e ->
            if (e is NoConnectivityException) {
                _noNetwork.postValue(true)
            } else if (e is HttpException) {
                try {
                    val errBody = e.response()?.errorBody()
                    val gson = Gson()
                    // Reads error.message from the HTTP error body, so a body of
                    // {"error":{"message":"Room not found"}} posts "Room not found".
                    val responseBody = gson.fromJson((errBody?.string()), JsonElement::class.java)
                    val message = responseBody.asJsonObject
                        .get("error").asJsonObject
                        .get("message").asString
                    errorMessage.postValue(message)
                } catch (ex: Exception) {
                    // Unparsable error body: fall back to the HTTP exception's own message
                    errorMessage.postValue(e.message)
                }
            } else {
                errorMessage.postValue(e.message)
            }
            isLoading.postValue(false)
        }
        .collect {
            isLoading.postValue(false)
            pinRoomSuccess.postValue(true)
            _pinnedRoomJson.postValue(it)
        }
}
