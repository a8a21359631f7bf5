/*
 * Mutable event carrying a chat room's new name and whether it changed.
 */
package id.jalvevio.domain.event

data class ChatRoomEvent(
    var roomNameChanged: Boolean,
    var roomName: String
)
