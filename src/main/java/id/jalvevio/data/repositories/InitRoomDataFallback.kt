/*
 * Maps every error to a null room-and-comments pair and discards the throwable, so the caller gets
 * null instead of an exception.
 */
package id.jalvevio.data.repositories

import androidx.core.util.Pair
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import rx.functions.Func1

object InitRoomDataFallback : Func1<Throwable, Pair<PeldavikChatRoom, List<PeldavikComment>>> {
    override fun call(t: Throwable?): Pair<PeldavikChatRoom, List<PeldavikComment>>? = null
}
