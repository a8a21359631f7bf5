package id.jalvevio.data.repositories

/**
 * The extra payload of a room's last comment, parsed with Gson into PeldavikChatRoom.chatRoomPayload.
 * The fields are the ones the chat list reads from it for a scheduled custom message.
 */
data class ChatRoomPayload(
    val status: String? = null,
    val scheduled_datetime: String? = null
)
