/*
 * Runs after the server clears a room: it deletes the room's comments from the local store, then
 * posts that the room is cleared, loading has finished and the pin state is false.
 */
package id.jalvevio.android.ui.main

import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom

import rx.functions.Action1

class ClearChatRoomSuccessAction(
    private val model: ChatViewModel,
    private val room: PeldavikChatRoom,
) : Action1<Void?> {
    override fun call(aVoid: Void?) {
        PeldavikCore.getDataStore().deleteCommentsByRoomId(room.id)
        model.roomCleared.postValue(true)
        model.isLoading.postValue(false)
        model.pinChatSuccess.postValue(false)
    }
}
