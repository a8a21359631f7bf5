/*
 * Describes a load-comments reply as nested immutable data classes. The top level carries a
 * numeric status and a Results wrapper, and Results holds the list of Comment records. Each
 * Comment nests Extras, Payload, UserAvatar and UserExtras objects, and Payload nests a
 * RepliedCommentPayload. Every property has a default, so each class can be built with no
 * arguments, and an absent value reads as 0, 0.0, false, an empty string or an empty list rather
 * than null.
 */
package id.jalvevio.data.remote.response.peldavik

/**
 * The top-level status is an Int, while each Comment has its own String status, so the two are
 * separate values.
 */
data class LoadCommentsResponse(
    val results: Results = Results(),
    val status: Int = 0
) {
    /**
     * With the emptyList default, an empty Results gives an empty comments list, never null.
     */
    data class Results(
        val comments: List<Comment> = emptyList()
    ) {
        /**
         * Ids appear twice, as a number and as a string with the _str suffix; nothing here keeps
         * the two in step.
         */
        data class Comment(
            val comment_before_id: Long = 0,
            val comment_before_id_str: String = "",
            val disable_link_preview: Boolean = false,
            val email: String = "",
            val extras: Extras = Extras(),
            val id: Long = 0,
            val id_str: String = "",
            val is_deleted: Boolean = false,
            val is_public_channel: Boolean = false,
            val message: String = "",
            val payload: Payload = Payload(),
            val room_avatar: String = "",
            val room_id: Long = 0,
            val room_id_str: String = "",
            val room_name: String = "",
            val room_type: String = "",
            val status: String = "",
            val timestamp: String = "",
            val topic_id: Int = 0,
            val topic_id_str: String = "",
            val type: String = "",
            val unique_temp_id: String = "",
            val unix_nano_timestamp: Long = 0,
            val unix_timestamp: Long = 0,
            val user_avatar: UserAvatar = UserAvatar(),
            val user_avatar_url: String = "",
            val user_extras: UserExtras = UserExtras(),
            val user_id: Int = 0,
            val user_id_str: String = "",
            val username: String = ""
        ) {
            /**
             * UserExtras declares no properties and is not a data class, so it carries no values
             * and two instances are equal only when they are the same object.
             */
            class UserExtras

            /**
             * size is an Int here but a Long in Payload, so the same file size is typed
             * differently in the two places.
             */
            data class Extras(
                val caption: String = "",
                val encryption_key: String = "",
                val file_extension: String = "",
                val file_id: Long = 0,
                val file_name: String = "",
                val file_type: String = "",
                val pages: Int = 0,
                val size: Int = 0,
                val thumbnail_url: String = "",
                val type: String = "",
                val url: String = "",
                val is_forwarded: Boolean = false
            )

            /**
             * Reply, file and location fields share one flat class. Because latitude and longitude
             * default to 0.0, a missing position cannot be told apart from a real point at 0, 0.
             */
            data class Payload(
                val caption: String = "",
                val encryption_key: String = "",
                val file_name: String = "",
                val pages: Int = 0,
                val replied_comment_id: Int = 0,
                val replied_comment_is_deleted: Boolean = false,
                val replied_comment_message: String = "",
                val replied_comment_payload: RepliedCommentPayload = RepliedCommentPayload(),
                val replied_comment_sender_email: String = "",
                val replied_comment_sender_username: String = "",
                val replied_comment_type: String = "",
                val size: Long = 0,
                val text: String = "",
                val url: String = "",
                val encrypted_latitude: String = "",
                val encrypted_longitude: String = "",
                val address: String = "",
                val latitude: Double = 0.0,
                val map_url: String = "",
                val longitude: Double = 0.0
            ) {
                // size is an Int here, unlike the Long size in the enclosing Payload.
                data class RepliedCommentPayload(
                    val caption: String = "",
                    val encryption_key: String = "",
                    val file_name: String = "",
                    val pages: Int = 0,
                    val size: Int = 0,
                    val url: String = ""
                )
            }

            /**
             * The avatar URL is reached through user_avatar.avatar.url, which is separate from the
             * flat user_avatar_url string on Comment.
             */
            data class UserAvatar(
                val avatar: Avatar = Avatar()
            ) {
                data class Avatar(
                    val url: String = ""
                )
            }
        }
    }
}
