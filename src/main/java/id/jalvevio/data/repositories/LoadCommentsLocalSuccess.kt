/*
 * On a successful local comment load, reports the room held at construction, then the loaded
 * comments, then turns loading off. The fixed order means loading ends only after both callbacks
 * have their data.
 */
package id.jalvevio.data.repositories

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import id.jalvevio.domain.utils.Action

import rx.functions.Action1

class LoadCommentsLocalSuccess<T: PeldavikComment>(
    private val roomData: Action<PeldavikChatRoom>,
    val room: PeldavikChatRoom,
    val comments: Action<List<PeldavikComment>>,
    val onLoading: Action<Boolean>
): Action1<List<@JvmSuppressWildcards PeldavikComment>> {

    override fun call(t: List<@JvmSuppressWildcards PeldavikComment>) {
        roomData.call(
            room
        )
        comments.call(t)
        onLoading.call(false)
    }
}
