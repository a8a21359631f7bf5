/*
 * Returns true for any non-null pair and false for null, without looking at what the pair
 * contains.
 */
package id.jalvevio.data.repositories

import androidx.core.util.Pair
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import rx.functions.Func1

object NonNullPairFilter : Func1<Pair<PeldavikChatRoom, List<PeldavikComment>>, Boolean> {
    override fun call(t: Pair<PeldavikChatRoom, List<PeldavikComment>>?) = null != t
}
