package id.jalvevio.data.local.entities

/**
 * Only is_pin_chat is mutable and defaults to false, so pinning can change without copying the
 * room.
 */
data class RoomEntity(
    val id: Long,
    val unique_id: String,
    val chat_name: String,
    val chat_avatar_url: String,
    val is_channel: Boolean,
    val is_group_chat: Boolean,
    val is_mute_chat: Boolean,
    val is_official_chat: Boolean,
    var is_pin_chat: Boolean = false,
    val is_public_chat: Boolean,
    val last_message_timestamps: String,
    val last_message_timestamps_int: Long,
    val unread_count: Int,
    val updated_at: String,
)
