/*
 * Defines the Room table "comments", one row per chat comment, with a column for each constructor
 * property. Column names follow the property names except comment_id and room_id, which are stored
 * under the prefixed names set in ColumnInfo.
 */
package id.jalvevio.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The primary key is id, kept apart from comment_id. Only room_name, extras and payload are
 * nullable.
 */
@Entity(tableName = "comments")
data class CommentEntity(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "peldavik_comment_id") val comment_id: Long,
    val comment_before_id: Long,
    @ColumnInfo(name = "peldavik_room_id") val room_id: Long,
    val email_sender: String,
    val is_deleted: Boolean,
    val message: String,
    val room_avatar_url: String,
    val room_name: String?,
    val room_type: String,
    val status: String,
    val timestamp: String,
    val timestamp_int: Long,
    val type: String,
    val username_sender: String,
    val extras: String?,
    val payload: String?,
)
