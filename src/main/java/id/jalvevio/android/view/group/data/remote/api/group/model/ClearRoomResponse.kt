/*
 * Nests an integer status and a Results wrapper that holds a list of Room entries. Every field has
 * a default, so an instance can be built with no arguments and nested objects are never null.
 */
package id.jalvevio.android.view.group.data.remote.api.group.model

data class ClearRoomResponse(
    var results: Results = Results(),
    var status: Int = 0
) {

    data class Results(
        var rooms: List<Room> = emptyList()
    ) {
        data class Room(
            var avatar_url: String = "",
            var chat_type: String = "",
            var id: Int = 0,
            var id_str: String = "",
            var last_comment: Any? = null,
            var options: Options = Options(),
            var raw_room_name: String = "",
            var room_name: String = "",
            var unique_id: String = "",
            var unread_count: Int = 0
        ) {
            /**
             * Options declares no members.
             */
            class Options
        }
    }
}
