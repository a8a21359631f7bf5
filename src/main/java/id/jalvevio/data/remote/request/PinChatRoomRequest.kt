/*
 * Request body pairing an access token with the list of room ids to pin.
 */
package id.jalvevio.data.remote.request

data class PinChatRoomRequest(
    val access_token: String,
    val peldavik_room_id: List<Long>
)
