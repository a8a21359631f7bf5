/*
 * Holds a room looked up by group code. Only hasJoined can change after construction.
 */
package id.jalvevio.domain.models

data class GroupCodeToRoom(
    val success: Boolean,
    val roomId: Long,
    val groupCode: String,
    var hasJoined: Boolean,
    val avatarUrl: String?,
    val roomName: String,
    val roomCreator: String?,
    val roomDescription: String?
)
