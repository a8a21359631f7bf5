/*
 * Caches chat rooms in the room table. Inserts replace on key conflict, and reads can join each
 * room with its comments through RoomWithComments under a transaction. Separate update queries
 * change single columns such as unread and pinned in place. Several deletes are not suspend and
 * must run off the main thread.
 */
package id.jalvevio.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import id.jalvevio.data.local.entities.RoomEntity
import id.jalvevio.data.local.entities.RoomWithComments

@Dao
interface RoomDao {

    /* List rooms */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRooms(roomList: List<RoomEntity>)

    /* room */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRoom(room: RoomEntity)

    /* Query konverter ke Room Comments + Room Entity */
    @Transaction
    @Query("SELECT * FROM room ORDER BY peldavik_created_at DESC")
    suspend fun getRoomWithComments(): List<RoomWithComments>

    /**
     * Finds a one-to-one room, meaning neither a group nor a channel, that holds a comment sent by
     * this email. Only rooms with at least one cached comment from that sender qualify. When
     * several match, LIMIT 1 picks whichever SQLite returns first.
     */
    @Transaction
    @Query("SELECT * FROM room WHERE is_group_chat = 0 AND is_channel = 0 AND peldavik_room_id IN (SELECT peldavik_room_id FROM comments WHERE email_sender = :email) LIMIT 1")
    suspend fun getSingleRoomByEmail(email: String): RoomWithComments?

    /* Query */
    @Query("SELECT * FROM room")
    suspend fun getRooms(): List<RoomEntity>

    /**
     * The return type is non-null, so the lookup gives no null path for a missing id.
     */
    @Query("SELECT * FROM room where peldavik_room_id = :id")
    suspend fun getRoomById(id: Long): RoomEntity

    @Query("DELETE FROM room")
    suspend fun deleteRooms()

    /**
     * Keeps only rooms whose unique_id is in idList and deletes the rest. An empty list gives NOT
     * IN (), which deletes every room.
     */
    @Query("DELETE FROM room WHERE unique_id NOT IN (:idList)")
    fun deleteRoomsByUniqueId(idList: List<String>)

    /**
     * Changes only the unread count. An id with no row makes no change.
     */
    @Query("UPDATE room SET unread=:unread WHERE peldavik_room_id =:peldavikRoomId")
    suspend fun updateUnread(peldavikRoomId: Long, unread: Int)

    /**
     * Sets the same pinned flag on every listed room in one statement.
     */
    @Query("UPDATE room SET pinned=:pinned WHERE peldavik_room_id in (:peldavikRoomId)")
    suspend fun updatePinRoom(peldavikRoomId: List<Long>, pinned: Boolean)

    /**
     * Deletes by us_id, not by peldavik_room_id, and blocks because it is not suspend.
     */
    @Query("DELETE FROM room WHERE us_id = :id")
    fun deleteRoomById(id: Int)
}
