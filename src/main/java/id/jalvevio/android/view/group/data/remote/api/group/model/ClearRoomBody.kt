/*
 * Holds a list of room channel id strings, empty by default.
 */
package id.jalvevio.android.view.group.data.remote.api.group.model

data class ClearRoomBody(
    var room_channel_ids: List<String> = emptyList()
)
