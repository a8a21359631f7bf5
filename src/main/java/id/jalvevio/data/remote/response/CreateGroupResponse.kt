/*
 * Models the reply to creating a group chat: a wrapper holding one Data record for the chat, which
 * nests the creator, a target account and the list of member users. Every type only holds values,
 * with no behaviour beyond the equals, hashCode, copy and toString that Kotlin generates for data
 * classes. No annotation renames any property, so whatever fills these objects must match the
 * snake_case names exactly.
 */
package id.jalvevio.data.remote.response

/**
 * The wrapper holds one non-null Data. The generated equals and hashCode reach through every
 * nested data class down to the AdditionalInfos objects.
 */
data class CreateGroupResponse(
    val data: Data
) {
    /**
     * The Any? fields carry no declared type, so readers must check and cast them, and
     * peldavik_room_id is a Long while id is an Int.
     */
    data class Data(
        val application_id: Int,
        val chat_avatar_url: String,
        val chat_name: String,
        val chat_users_count: Int,
        val created_at: String,
        val creator: Creator,
        val group_admins: List<Int>,
        val group_avatar_url: String,
        val group_code: Any?,
        val group_description: String,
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
        val unique_id: String,
        val updated_at: String,
        val users: List<User>
    ) {
        /**
         * Unlike Target, Creator has is_bot and is_channel. Its date_of_birth and gender are
         * non-null Strings, not untyped Any? values.
         */
        data class Creator(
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
             * This class has no properties, so it carries no content. It also keeps Object's
             * reference equality, so two Creators alike in every other field are unequal unless
             * they share one AdditionalInfos instance.
             */
            class AdditionalInfos
        }

        /**
         * Target lacks is_bot and is_channel. Its date_of_birth and gender are Any?, so a caller
         * that expects text must check and cast them.
         */
        data class Target(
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
             * It has the same empty shape as Creator.AdditionalInfos but is a separate nested
             * type, so an instance of one cannot be used where the other is expected.
             */
            class AdditionalInfos
        }

        /**
         * User is the only one of the three to carry contact_name, which may be null, and the
         * is_contact and is_group_admin flags. Like Creator, it also has is_bot.
         */
        data class User(
            val additional_infos: AdditionalInfos,
            val avatar_url: String,
            val callback_url: String,
            val contact_name: String?,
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
            val is_contact: Boolean,
            val is_group_admin: Boolean,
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
             * This is again an empty class compared by reference, so it makes two User objects
             * unequal just as it does for Creator.
             */
            class AdditionalInfos
        }
    }
}
