/*
 * Unpins the given rooms by collecting the flow from pinChatRoom.remove, setting isLoading when
 * collection starts and clearing it on each emission or on failure. A connectivity failure sets
 * only the no-network flag, an HTTP error posts the server's message, and any other error posts
 * its exception message.
 */
package id.jalvevio.android.ui.main

import com.google.gson.Gson
import com.google.gson.JsonElement
import id.jalvevio.domain.utils.network.NoConnectivityException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException

suspend fun MainViewModel.deletePinRoom(peldavikIdList: List<String>) {
    pinChatRoom
        .remove(peldavikIdList)
        .onStart { isLoading.postValue(true) }
        .catch { e ->
            if (e is NoConnectivityException) {
                _noNetwork.postValue(true)
            } else if (e is HttpException) {
                try {
                    val errBody = e.response()?.errorBody()
                    val gson = Gson()
                    // Expects a body shaped like {"error":{"message":...}}; a missing body or any
                    // other shape throws here and falls through to the catch below.
                    val responseBody = gson.fromJson((errBody?.string()), JsonElement::class.java)
                    val message = responseBody.asJsonObject
                        .get("error").asJsonObject
                        .get("message").asString
                    errorMessage.postValue(message)
                } catch (ex: Exception) {
                    errorMessage.postValue(e.message)
                }
            } else {
                errorMessage.postValue(e.message)
            }
            isLoading.postValue(false)
        }
        .collect {
            isLoading.postValue(false)
            deletePinRoomSuccess.postValue(true)
            _pinnedRemoveRoomJson.postValue(it)
        }
}
