package id.jalvevio.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import id.jalvevio.data.local.entities.MutedRoomEntity

/**
 * A room counts as muted while a row with its peldavik_room_id exists; unmute deletes that row.
 */
@Dao
interface MutedRoomDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRoom(room: MutedRoomEntity)

    /**
     * Rooms are listed by highest id first.
     */
    @Query("SELECT * FROM muted_room ORDER BY id DESC")
    suspend fun getRooms(): List<MutedRoomEntity>

    @Query("SELECT * FROM muted_room WHERE peldavik_room_id = :roomId")
    suspend fun getRoom(roomId: Long): MutedRoomEntity?

    @Query("DELETE FROM muted_room WHERE peldavik_room_id = :roomId")
    suspend fun unmute(roomId: Long)

    @Query("DELETE FROM muted_room")
    suspend fun clearRooms()
}
