/*
 * Models the reply to a group-code lookup: a success flag, the room id, whether the user has
 * joined, and the nested room details.
 */
package id.jalvevio.data.remote.response

import id.jalvevio.data.remote.response.discover.CreatorResponse

data class GroupCodeToRoomResponse(
    val success: Boolean,
    val room_id: Long,
    val has_joined: Boolean,
    val chat_room: Chatroom
) {
    /**
     * Only the group avatar URL and creator may be null; all other fields are non-null.
     */
    data class Chatroom(
        val id: Int,
        val peldavik_room_name: String,
        val peldavik_room_id: Long,
        val created_at: String,
        val updated_at: String,
        val application_id: Int,
        val group_avatar_url: String?,
        val is_channel: Boolean,
        val chat_users_count: Int,
        val group_code: String,
        val invite_link: Boolean,
        val group_description: String,
        val creator: CreatorResponse?,
        val chat_name: String,
        val chat_avatar_url: String
    )
}
