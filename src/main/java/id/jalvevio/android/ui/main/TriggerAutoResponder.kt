package id.jalvevio.android.ui.main

import id.jalvevio.domain.models.OtherUser
import id.jalvevio.domain.utils.Result

internal class TriggerAutoResponder(private val model: ChatViewModel, private val otherUser: OtherUser,
                                    private val roomId: Long) {

    suspend fun trigger() {
        // The !! throws NullPointerException before the use case runs if peldavikEmail is null.
        when (val result = model.triggerAutoResponderUseCase.invoke(otherUser.peldavikEmail!!, roomId)) {
            is Result.Success -> {

            }
            is Result.Error -> {

            }
            else -> {}
        }
    }
}
