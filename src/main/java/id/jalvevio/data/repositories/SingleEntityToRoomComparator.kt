/*
 * Orders last-comment entries with id 0 before all others and the rest by ascending timestamp_int.
 * A null on either side compares as equal.
 */
package id.jalvevio.data.repositories

import id.jalvevio.domain.models.LastComment

object SingleEntityToRoomComparator: Comparator<LastComment>{

    override fun compare(o1: LastComment?, o2: LastComment?): Int {
        return if (o1 != null && o2 != null) {
            when {
                // Two id-0 entries tie regardless of their timestamps. For example, ids 0 and 5
                // give -1, so the id-0 entry comes first.
                o1.id == 0L -> {
                    if (o2.id == 0L) 0 else -1
                }
                o2.id == 0L -> {
                    1
                }
                o1.timestamp_int < o2.timestamp_int -> {
                    -1
                }
                else -> {
                    if (o1.timestamp_int == o2.timestamp_int) 0 else 1
                }
            }
        } else {
            0
        }
    }
}
