/*
 * Predicate that returns true when the room's last comment has an id other than 0L.
 */
package id.jalvevio.data.repositories

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom

import rx.functions.Func1

internal object RemoteRoomHasNonZeroLastCommentId : Func1<PeldavikChatRoom, Boolean> {

    override fun call(chatRoom: PeldavikChatRoom): Boolean {
        return chatRoom.lastComment.id != 0L
    }
}
