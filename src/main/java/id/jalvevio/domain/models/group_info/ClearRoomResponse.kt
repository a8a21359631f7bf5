/*
 * Models a cleared-room response as a status plus results holding a list of rooms. Every
 * constructor parameter has a default, so any part can be built without input.
 */
package id.jalvevio.domain.models.group_info

data  class ClearRoomResponse (
    var results: Results = Results(),
    var status: Int = 0
) {
    data class Results (
        var rooms: List<Room> = listOf()
    ) {
        data class Room (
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
             * Options declares no members, so it carries no data.
             */
            class Options
        }
    }
}
