/*
 * Unpins rooms by id through the view model's pinChatRoom.remove flow, driving isLoading around
 * the call.
 */
package id.jalvevio.android.ui.main

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart

class DeletePinRoomTask(
    private val viewModel: ChatViewModel,
    private val peldavikIdList: List<Long>
) {
    suspend fun run() {
        viewModel.pinChatRoom.remove(peldavikIdList)
            .onStart {
                viewModel.isLoading.value = true
            }
            .catch {
                // The failure is swallowed here, so run returns normally and only the loading flag
                // is reset.
                viewModel.isLoading.value = false
            }
            .collect {
                viewModel.isLoading.value = false
            }
    }
}
