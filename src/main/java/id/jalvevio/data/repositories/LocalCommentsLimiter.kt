/*
 * Keeps at most count comments from the front of the list; with count 10, a list of 25 is cut to
 * its first 10.
 */
package id.jalvevio.data.repositories

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import rx.functions.Func1

class LocalCommentsLimiter(
    val count: Int
) : Func1<List<PeldavikComment>, List<PeldavikComment>> {
    override fun call(t: List<PeldavikComment>): List<PeldavikComment> {
        return if (t.size > count) t.subList(0, count)
        else t
    }
}
