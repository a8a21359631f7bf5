/*
 * Maps one chat row in the Room table "room", keyed by id in column peldavik_room_id. Several
 * properties are stored under renamed columns such as pinned, peldavik_created_at and unread, and
 * is_pin_chat defaults to false.
 */
package id.jalvevio.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Since us_id is declared in the class body, the data-class equals, hashCode, toString and copy
 * ignore it, and copy resets it to null.
 */
@Entity(tableName = "room")
data class RoomEntity(
    @PrimaryKey @ColumnInfo(name = "peldavik_room_id") val id: Long,
    val unique_id: String,
    val chat_name: String,
    val chat_avatar_url: String,
    val is_channel: Boolean,
    val is_group_chat: Boolean,
    val is_mute_chat: Boolean,
    val is_official_chat: Boolean,
    @ColumnInfo(name = "pinned") var is_pin_chat: Boolean = false,
    val is_public_chat: Boolean,
    val last_message_timestamps: String,
    @ColumnInfo(name = "peldavik_created_at") val last_message_timestamps_int: Long,
    @ColumnInfo(name = "unread") val unread_count: Int,
    val updated_at: String,
) {
    /** The user id column that RoomDao.deleteRoomById matches on. */
    @ColumnInfo(name = "us_id") var us_id: Int? = null
}
