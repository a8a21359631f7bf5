/*
 * Describes the reply to creating a room as nested immutable data classes: a status code, plus
 * results that hold a comment list and the room with its participants.
 */
package id.jalvevio.data.remote.response.peldavik

/**
 * status is a plain Int, and nothing here checks it before results is read.
 */
data class CreateRoomResponse(
    val results: Results,
    val status: Int
) {

    /**
     * comments is typed List<Any>, so its elements have no fields to read without casts.
     */
    data class Results(
        val comments: List<Any>,
        val room: Room
    ) {
        /**
         * Each id is carried twice, as a number and as text; the room id is a Long, while comment
         * and participant ids are Int.
         */
        data class Room(
            val avatar_url: String,
            val chat_type: String,
            val id: Long,
            val id_str: String,
            val is_public_channel: Boolean,
            val last_comment_id: Int,
            val last_comment_id_str: String,
            val last_comment_message: String,
            val last_topic_id: Int,
            val last_topic_id_str: String,
            val options: String,
            val participants: List<Participant>,
            val raw_room_name: String,
            val room_name: String,
            val room_total_participants: Int,
            val unique_id: String,
            val unread_count: Int
        ) {
            data class Participant(
                val active: Boolean,
                val avatar_url: String,
                val email: String,
                val extras: Extras,
                val id: Int,
                val id_str: String,
                val last_comment_read_id: Int,
                val last_comment_read_id_str: String,
                val last_comment_received_id: Int,
                val last_comment_received_id_str: String,
                val username: String
            ) {
                /**
                 * Extras declares no properties, and as a plain class it compares by identity,
                 * unlike the data classes around it.
                 */
                class Extras
            }
        }
    }
}
