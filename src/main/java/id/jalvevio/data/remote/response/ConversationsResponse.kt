/*
 * Models one conversation payload: the wrapper holds a single Data object with chat metadata, the
 * creator and target as bare user ids, and the participant list.
 */
package id.jalvevio.data.remote.response

data class ConversationsResponse(
    val data: Data
) {
    /**
     * The group code, group description and pinned message are typed Any?, so they take null or a
     * value of any shape.
     */
    data class Data(
        val chat_avatar_url: String,
        val chat_name: String,
        val chat_users_count: Int,
        val created_at: String,
        val creator: Creator,
        val group_code: Any?,
        val group_description: Any?,
        val id: Long,
        val invite_link: Boolean,
        val is_group_chat: Boolean,
        val is_pin_chat: Boolean,
        val pinned_message: Any?,
        val peldavik_room_id: Long,
        val target: Target,
        val updated_at: String,
        val users: List<User>
    ) {
        data class Creator(
            val user_id: Long
        )

        data class Target(
            val user_id: Long
        )

        /**
         * contact_name is the only nullable field of a user.
         */
        data class User(
            val additional_infos: AdditionalInfos,
            val avatar_url: String,
            val contact_name: String?,
            val fullname: String,
            val id: Long,
            val is_bot: Boolean,
            val is_contact: Boolean,
            val is_official: Boolean,
            val phone_number: String,
            val peldavik_email: String
        ) {
            /**
             * Declares no properties, so it carries no values.
             */
            class AdditionalInfos
        }
    }
}
