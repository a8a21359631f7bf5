/*
 * Predicate for Rx filtering that returns true exactly when the room's lastComment is non-null.
 */
package id.jalvevio.data.repositories

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom

import rx.functions.Func1

internal object RemoteRoomHasLastComment : Func1<PeldavikChatRoom, Boolean> {

    override fun call(chatRoom: PeldavikChatRoom): Boolean {
        return chatRoom.lastComment != null
    }
}
