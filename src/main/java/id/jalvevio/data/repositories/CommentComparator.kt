/*
 * Orders comments newest first. For times 5 and 9, call returns a positive value, so 9 sorts ahead
 * of 5.
 */
package id.jalvevio.data.repositories

import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import rx.functions.Func2

internal object CommentComparator : Func2<PeldavikComment, PeldavikComment, Int> {

    override fun call(lhs: PeldavikComment, rhs: PeldavikComment): Int {
        return rhs.time
            .compareTo(lhs.time)
    }
}
