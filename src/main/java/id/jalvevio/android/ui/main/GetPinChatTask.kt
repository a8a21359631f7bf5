/*
 * Fetches a room's pinned chat on Dispatchers.IO and publishes the outcome to the view model.
 */
package id.jalvevio.android.ui.main

import id.jalvevio.domain.utils.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetPinChatTask(
    private val viewModel: ChatViewModel,
    private val roomId: Long
) {
    suspend fun run() {
        // Only the use case runs on IO. The result is handled back on the caller's context, where
        // isLoading is set through value, so the caller must be on the main thread.
        withContext(Dispatchers.IO) {
            viewModel.getPinChatUseCase(roomId)
        }.also {
            when (it) {
                is Result.Success -> {
                    viewModel.isLoading.value = false
                    viewModel.pinChatComment.postValue(it.data)
                }
                is Result.ErrorData -> {
                    viewModel.isLoading.value = false
                    // A null data gives a null message. Any other Result type falls to else and
                    // leaves isLoading unchanged.
                    viewModel.errorMessage.postValue(it.data?.message)
                }
                else -> {}
            }
        }
    }
}
