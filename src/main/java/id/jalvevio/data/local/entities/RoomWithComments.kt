package id.jalvevio.data.local.entities

/**
 * Pairs a room with a list of comment entities, which may be empty.
 */
data class RoomWithComments(
    val room: RoomEntity,
    val comments: List<CommentEntity>
)
