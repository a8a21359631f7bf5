/*
 * Pins a comment through pinChatUseCase, raising isLoading on start and posting success plus the
 * pinned comment for each emission. Connectivity failures set _noNetwork, while other errors post
 * their message.
 */
package id.jalvevio.android.ui.main

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.domain.utils.network.NoConnectivityException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart

suspend fun ChatViewModel.runPinChat(peldavikComment: PeldavikComment) {
    pinChatUseCase.invoke(peldavikComment)
        .onStart { isLoading.postValue(true) }
        .catch {
            when (it) {
                is NoConnectivityException -> {
                    _noNetwork.postValue(true)
                }
                else -> errorMessage.postValue(it.message)
            }
            // Setting value directly, unlike postValue, needs the main thread.
            isLoading.value = false
        }.collect {
            isLoading.value = false
            pinChatSuccess.postValue(true)
            pinnedChat.postValue(it)
        }
}
