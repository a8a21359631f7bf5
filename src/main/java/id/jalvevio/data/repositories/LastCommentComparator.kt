package id.jalvevio.data.repositories

import id.jalvevio.domain.models.LastComment

import java.util.Comparator

internal object LastCommentComparator : Comparator<LastComment> {

    /**
     * If either comment is null the result is 0.
     */
    override fun compare(comment: LastComment?, comment1: LastComment?): Int {
        return if (comment != null && comment1 != null)
            // A zero-id comment sorts first; otherwise older timestamps come first, and equal
            // timestamps return 0.
            if (comment.id == 0L || comment1.id == 0L)
                (comment1.id == 0L).compareTo(comment.id == 0L)
            else
                comment.timestamp_int.compareTo(comment1.timestamp_int)
        else
            0
    }
}
