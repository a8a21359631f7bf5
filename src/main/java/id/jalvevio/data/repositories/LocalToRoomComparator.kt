/*
 * Orders last-comment entries so that those with id 0 sort before all others and the rest follow
 * by ascending timestamp_int.
 */
package id.jalvevio.data.repositories

import id.jalvevio.domain.models.LastComment

object LocalToRoomComparator: Comparator<LastComment> {

    override fun compare(o1: LastComment?, o2: LastComment?): Int {
        return if (o1 != null && o2 != null) {
            when {
                o1.id == 0L && o2.id == 0L -> 0
                o1.id == 0L -> -1
                o2.id == 0L -> 1
                o1.timestamp_int < o2.timestamp_int -> -1
                o1.timestamp_int > o2.timestamp_int -> 1
                else -> 0
            }
        } else {
            // A null on either side counts as equal; for example, comparing null with any entry
            // gives 0.
            0
        }
    }

}
