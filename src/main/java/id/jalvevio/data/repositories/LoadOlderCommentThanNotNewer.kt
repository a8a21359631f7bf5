/*
 * Filter predicate that keeps comments whose id is lower than the reference comment's id. A
 * reference id of -1 lets every comment through.
 */
package id.jalvevio.data.repositories

import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import rx.functions.Func1

class LoadOlderCommentThanNotNewer<T: PeldavikComment, R>(
    val peldavikComment: PeldavikComment
): Func1<PeldavikComment, Boolean> {

    override fun call(t: PeldavikComment): Boolean {
        return if (peldavikComment.id != -1L) {
            t.id < peldavikComment.id
        } else {
            true
        }
    }
}
