/*
 * Clears a room's history in two stages. First the room's pin is removed through
 * deletePinChatUseCase. Only if that succeeds does an Rx call clear the room's messages on the
 * server, and its outcome goes to ClearChatRoomSuccessAction or ClearChatRoomErrorAction.
 */
package id.jalvevio.android.ui.main

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi

import id.jalvevio.domain.models.ApiResponse
import id.jalvevio.domain.utils.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

suspend fun ChatViewModel.clearChatRoomCoroutine(room: PeldavikChatRoom) {

    val result = withContext(Dispatchers.IO) {
        deletePinChatUseCase.invoke(room.id)
    }
    when (result) {
        is Result.Success -> {
            // The API takes a list, so the single room's uniqueId is wrapped in one, and results
            // are observed on the main thread.
            PeldavikApi.getInstance()
                .clearMessagesByChatRoomUniqueIds(listOf(room.uniqueId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ClearChatRoomSuccessAction(this, room),
                    ClearChatRoomErrorAction(this),
                )
        }
        is Result.ErrorData<*> -> {
            // A failed pin removal ends loading and shows the server message, which is null when
            // result.data is null.
            isLoading.value = false
            errorMessage.postValue((result.data as ApiResponse?)?.message)
        }
        else -> {}
    }
}
