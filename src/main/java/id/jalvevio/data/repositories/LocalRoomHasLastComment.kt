/*
 * RxJava filter predicate that keeps only chat rooms whose lastComment is not null.
 */
package id.jalvevio.data.repositories

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom

import rx.functions.Func1

internal object LocalRoomHasLastComment : Func1<PeldavikChatRoom, Boolean> {

    override fun call(chatRoom: PeldavikChatRoom): Boolean {
        return chatRoom.lastComment != null
    }
}
