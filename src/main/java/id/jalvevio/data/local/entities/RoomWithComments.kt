/*
 * Pairs one room row with its comment rows, joined on the room id column.
 */
package id.jalvevio.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills comments with each matching CommentEntity, giving an empty list when none match.
 */
data class RoomWithComments(
    @Embedded val room: RoomEntity,
    @Relation(parentColumn = "peldavik_room_id", entityColumn = "peldavik_room_id")
    val comments: List<CommentEntity>
)
