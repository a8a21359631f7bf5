/*
 * Pairs each comment list it receives with the room given at construction; a null list makes the
 * !! throw NullPointerException.
 */
package id.jalvevio.data.repositories

import androidx.core.util.Pair
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import rx.functions.Func1

class LoadedCommentsPairer(
    private val room: PeldavikChatRoom
) : Func1<List<PeldavikComment>, Pair<PeldavikChatRoom, List<PeldavikComment>>> {
    override fun call(t: List<PeldavikComment>?): Pair<PeldavikChatRoom, List<PeldavikComment>> {
        return Pair(room, t!!)
    }
}
