/*
 * Splits a room-and-comments pair between the roomData and comments callbacks, then passes false
 * to onLoading.
 */
package id.jalvevio.data.repositories

import androidx.core.util.Pair
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.domain.utils.Action
import rx.functions.Action1

class LoadedCommentsCallback(
    private val roomData: Action<PeldavikChatRoom>,
    private val comments: Action<List<PeldavikComment>>,
    private val onLoading: Action<Boolean>
) : Action1<Pair<PeldavikChatRoom, List<PeldavikComment>>> {
    /**
     * A null pair still triggers all three callbacks, with null passed for both the room and the
     * comments.
     */
    override fun call(t: Pair<PeldavikChatRoom, List<PeldavikComment>>?) {
        roomData.call(t?.first)
        comments.call(t?.second)
        onLoading.call(false)
    }
}
