/*
 * Holds one response as a list of chat room records, each with its settings, string timestamps, a
 * creator, a target account and member users. Nothing here parses or checks values; the types only
 * carry them.
 */
package id.jalvevio.data.remote.response

/**
 * No property carries a naming annotation, so a mapper that binds by name needs payload keys
 * spelled exactly as these snake_case names.
 */
data class PinChatRoomResponse(
    val `data`: List<Data>
) {
    /**
     * id is Int while peldavik_room_id is Long. Fields typed Any? keep whatever value the mapper
     * produced, so readers must check the runtime type before use.
     */
    data class Data(
        val application_id: Int,
        val chat_avatar_url: String,
        val chat_name: String,
        val chat_users_count: Int,
        val created_at: String,
        val creator: Creator,
        val group_avatar_url: String,
        val group_code: Any?,
        val group_description: Any?,
        val id: Int,
        val invite_link: Boolean,
        val is_channel: Boolean,
        val is_group_chat: Boolean,
        val is_official_chat: Boolean,
        val is_public_chat: Boolean,
        val pinned_message: Any?,
        val peldavik_room_id: Long,
        val peldavik_room_name: String,
        val target: Target,
        val updated_at: String,
        val users: List<User>
    ) {
        /**
         * Only Creator has is_bot and is_channel, and its date_of_birth and gender are Any? rather
         * than String.
         */
        data class Creator(
            val additional_infos: AdditionalInfos,
            val avatar_url: String,
            val callback_url: String,
            val country_code: String,
            val country_name: String,
            val created_at: String,
            val date_of_birth: Any?,
            val deleted: Boolean,
            val deleted_at: Any?,
            val description: String,
            val email: String,
            val fullname: String,
            val gender: Any?,
            val id: Int,
            val index_phone_number: String,
            val is_admin: Boolean,
            val is_bot: Boolean,
            val is_channel: Boolean,
            val is_official: Boolean,
            val is_public: Boolean,
            val partner_email: Any?,
            val phone_number: String,
            val peldavik_email: String,
            val secondary_phone_number: String,
            val updated_at: String,
            val verification_attempts: Int
        ) {
            /**
             * Plain class with no properties, so it keeps no incoming values; its equals compares
             * identity, which makes two otherwise equal Creator values unequal unless they share
             * one AdditionalInfos instance.
             */
            class AdditionalInfos
        }

        /**
         * Unlike Creator and User, date_of_birth and gender are non-null String here.
         */
        data class Target(
            val additional_infos: AdditionalInfos,
            val avatar_url: String,
            val callback_url: String,
            val country_code: String,
            val country_name: String,
            val created_at: String,
            val date_of_birth: String,
            val deleted: Boolean,
            val deleted_at: Any?,
            val description: String,
            val email: String,
            val fullname: String,
            val gender: String,
            val id: Int,
            val index_phone_number: String,
            val is_admin: Boolean,
            val is_official: Boolean,
            val is_public: Boolean,
            val partner_email: Any?,
            val phone_number: String,
            val peldavik_email: String,
            val secondary_phone_number: String,
            val updated_at: String,
            val verification_attempts: Int
        ) {
            /**
             * Both flags are typed String, not Boolean, so callers compare text.
             */
            data class AdditionalInfos(
                val accept_newsletter: String,
                val is_email_verified: String
            )
        }

        /**
         * Matches Target except that date_of_birth and gender are Any?.
         */
        data class User(
            val additional_infos: AdditionalInfos,
            val avatar_url: String,
            val callback_url: String,
            val country_code: String,
            val country_name: String,
            val created_at: String,
            val date_of_birth: Any?,
            val deleted: Boolean,
            val deleted_at: Any?,
            val description: String,
            val email: String,
            val fullname: String,
            val gender: Any?,
            val id: Int,
            val index_phone_number: String,
            val is_admin: Boolean,
            val is_official: Boolean,
            val is_public: Boolean,
            val partner_email: Any?,
            val phone_number: String,
            val peldavik_email: String,
            val secondary_phone_number: String,
            val updated_at: String,
            val verification_attempts: Int
        ) {
            /**
             * Adds category_as and invite_url to Target's two fields, and equality compares all
             * four.
             */
            data class AdditionalInfos(
                val accept_newsletter: String,
                val category_as: String,
                val invite_url: String,
                val is_email_verified: String
            )
        }
    }
}
