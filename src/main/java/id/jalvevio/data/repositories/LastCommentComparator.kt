package id.jalvevio.data.repositories

import id.jalvevio.domain.models.LastComment

import java.util.Comparator

internal object LastCommentComparator : Comparator<LastComment> {

    /**
     * If either comment is null the result is 0.
     */
    override fun compare(o1: LastComment?, o2: LastComment?): Int {
        return if (o1 != null && o2 != null)
            // A zero-id comment sorts first; otherwise older timestamps come first, and equal
            // timestamps return 0.
            if (o1.id == 0L || o2.id == 0L)
                (o2.id == 0L).compareTo(o1.id == 0L)
            else
                o1.timestamp_int.compareTo(o2.timestamp_int)
        else
            0
    }
}
