/*
 * Tracks pinned rooms in pinned_room. Pinning inserts or replaces a row, unpinning deletes it by
 * peldavik_room_id, and reads return the most recently added pins first.
 */
package id.jalvevio.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import id.jalvevio.data.local.entities.PinRoomEntity

@Dao
interface PinRoomDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRoom(room: PinRoomEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRooms(rooms: Array<PinRoomEntity>)

    /**
     * Ordering by id DESC lists the latest inserted pins first.
     */
    @Query("SELECT * FROM pinned_room ORDER BY id DESC")
    suspend fun getRooms(): List<PinRoomEntity>

    /**
     * The result is null when that room is not pinned.
     */
    @Query("SELECT * FROM pinned_room WHERE peldavik_room_id = :roomId")
    suspend fun getRoom(roomId: Long): PinRoomEntity?

    @Query("DELETE FROM pinned_room WHERE peldavik_room_id = :roomId")
    suspend fun deleteRoom(roomId: Long)

    /**
     * Clears every pin. The pinned column in the room table is a separate field that this DAO
     * never updates.
     */
    @Query("DELETE FROM pinned_room")
    suspend fun clearRooms()
}
