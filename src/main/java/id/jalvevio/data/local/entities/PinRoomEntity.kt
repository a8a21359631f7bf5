/*
 * Stores pinned rooms, one row per room id.
 */
package id.jalvevio.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Pinning the same room twice collides on the primary key.
 */
@Entity(tableName = "pinned_room")
data class PinRoomEntity(
    @PrimaryKey @ColumnInfo(name = "peldavik_room_id") val room_id: Long
) {
    /** The order key of PinRoomDao.getRooms. */
    var id: Long = room_id
}
