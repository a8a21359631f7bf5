/*
 * Rx error callback for clearing a room: it only ends loading and ignores the throwable.
 */
package id.jalvevio.android.ui.main

import rx.functions.Action1

class ClearChatRoomErrorAction(
    private val model: ChatViewModel,
) : Action1<Throwable?> {
    override fun call(e: Throwable?) {
        model.isLoading.postValue(false)
    }
}
