/*
 * Models a chat response whose code, message and status fields wrap a Data object holding at most
 * one message. Free-form extras and payload are kept as Gson JsonObject trees rather than typed
 * classes.
 */
package id.jalvevio.data.remote.response.chat

import com.google.gson.JsonObject

data class PinChatListResponse(
    val code: Int,
    val `data`: Data,
    val message: String,
    val status: Boolean
) {
    data class Data(
        val message_object: MessageObject?

    ) {
        /**
         * Room, topic, comment and user ids each appear twice: once as a Long and once as a String
         * field with the _str suffix.
         */
        data class MessageObject(
            val username_as: String,
            val comment_before_id: Long,
            val comment_before_id_str: String,
            val disable_link_preview: Boolean,
            val email: String,
            val extras: JsonObject,
            val id: Long,
            val id_str: String,
            val is_deleted: Boolean,
            val is_public_channel: Boolean,
            val message: String,
            val payload: JsonObject,
            val room_avatar: String,
            val room_id: Long,
            val room_id_str: String,
            val room_name: String,
            val room_type: String,
            val status: String,
            val timestamp: String,
            val topic_id: Long,
            val topic_id_str: String,
            val type: String,
            val unique_temp_id: String,
            val unix_nano_timestamp: Long,
            val unix_timestamp: Long,
            val user_avatar: UserAvatar,
            val user_avatar_url: String,
            val user_extras: UserExtras,
            val user_id: Long,
            val user_id_str: String,
            val username: String
        ) {
            class Extras

            class Payload
            /**
             * The avatar address is nested here as user_avatar.avatar.url, beside the flat
             * user_avatar_url field.
             */
            data class UserAvatar(
                val avatar: Avatar
            ) {
                data class Avatar(
                    val url: String
                )
            }

            class UserExtras
        }
    }
}
