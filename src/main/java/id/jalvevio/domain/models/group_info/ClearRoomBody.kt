/*
 * Request body listing the room channel ids to clear, empty by default.
 */
package id.jalvevio.domain.models.group_info

data class ClearRoomBody (
    var room_channel_ids: List<String> = listOf()
)
