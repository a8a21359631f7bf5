/*
 * Appends, in order, each held comment whose state is at or below STATE_SENDING to the list passed
 * in, then returns that same list rather than a new one.
 */
package id.jalvevio.data.repositories

import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import rx.functions.Func1

class AppendLocalComments<T: PeldavikComment, R>(
    val comments: List<@JvmSuppressWildcards PeldavikComment>
) : Func1<MutableList<@JvmSuppressWildcards PeldavikComment>, List<@JvmSuppressWildcards PeldavikComment>> {

    override fun call(t: MutableList<PeldavikComment>): List<@JvmSuppressWildcards PeldavikComment> {
        comments.forEach {
            if (it.state <= PeldavikComment.STATE_SENDING)
                t.add(it)
        }
        return t
    }
}
