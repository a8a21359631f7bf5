/*
 * Compares the same way as CommentTimeComparator: a comment at time 9 sorts ahead of one at time
 * 5.
 */
package id.jalvevio.data.repositories

import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import java.util.Comparator

// Orders comments newest first.
object InitRoomCommentComparator : Comparator<PeldavikComment> {
    override fun compare(o1: PeldavikComment, o2: PeldavikComment) = o2.time.compareTo(o1.time)
}
