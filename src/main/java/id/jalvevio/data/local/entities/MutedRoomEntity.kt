/*
 * Room row recording that a room is muted, with when and of what type, one row per room since
 * room_id is the primary key.
 */
package id.jalvevio.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "muted_room")
data class MutedRoomEntity(

  @PrimaryKey(autoGenerate = false)
  @ColumnInfo(name = "peldavik_room_id") val room_id: Long,
  val mute_time: Long,
  val mute_type: String
) {
  /** The order key of MutedRoomDao.getRooms. */
  var id: Long = room_id
}
