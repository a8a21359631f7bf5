/*
 * Caps a comment list at 20 entries, keeping those from the front.
 */
package id.jalvevio.data.repositories

import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import rx.functions.Func1

object LoadOlderCommentThanLimiter: Func1<List<@JvmSuppressWildcards PeldavikComment>, List<@JvmSuppressWildcards PeldavikComment>> {

    override fun call(t: List<@JvmSuppressWildcards PeldavikComment>): List<@JvmSuppressWildcards PeldavikComment> {
        val limit = 20
        return if (t.size >= limit) {
            // For 25 comments this keeps indices 0 through 19. A list of exactly 20 also takes
            // this branch and yields all 20.
            t.subList(0, limit)
        } else {
            t
        }
    }
}
