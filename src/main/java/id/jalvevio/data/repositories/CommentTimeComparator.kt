/*
 * Compares o2 to o1, reversing the natural order, so a comment at time 200 sorts ahead of one at
 * 100.
 */
package id.jalvevio.data.repositories

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import java.util.Comparator

// Orders comments newest first.
object CommentTimeComparator : Comparator<PeldavikComment> {
    override fun compare(o1: PeldavikComment, o2: PeldavikComment) = o2.time.compareTo(o1.time)
}
