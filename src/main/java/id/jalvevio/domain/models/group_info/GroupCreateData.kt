/*
 * Models the nested record of a created group as plain data holders with no behaviour.
 * GroupCreateData wraps one Data, which holds the group's own fields, a Creator, a Target and a
 * list of User entries, each with its own AdditionalInfos. Every property has a default, so each
 * class can be built with no arguments and filled in afterwards. Equality and hash codes come from
 * every constructor property, nested ones included.
 */
package id.jalvevio.domain.models.group_info

/**
 * All properties are var, so changing data or anything inside it after the instance is placed in a
 * hash-based set or map changes its hash code and can leave the entry unreachable.
 */
data class GroupCreateData (
    var data: Data = Data()
){
    /**
     * Fields typed Any?, such as group_code and pinned_message, accept any value and default to
     * null, so readers must check the runtime type before use. Here id is a Long, while the
     * creator, target and user ids are Int.
     */
    data class Data(
        var application_id: Int = 0,
        var chat_avatar_url: String = "",
        var chat_name: String = "",
        var chat_users_count: Int = 0,
        var created_at: String = "",
        var creator: Creator = Creator(),
        var group_admins: List<Int> = listOf(),
        var group_avatar_url: String = "",
        var group_code: Any? = null,
        var group_description: String? = null,
        var id: Long = 0,
        var invite_link: Boolean = false,
        var is_channel: Boolean = false,
        var is_group_chat: Boolean = false,
        var is_official_chat: Boolean = false,
        var is_public_chat: Boolean = false,
        var pinned_message: Any? = null,
        var peldavik_room_id: Long = 0,
        var peldavik_room_name: String = "",
        var target: Target = Target(),
        var unique_id: String = "",
        var updated_at: String = "",
        var users: List<User> = listOf()
    ){
        /**
         * Unlike Target and User, Creator types date_of_birth and gender as non-null String, and
         * it alone has is_channel.
         */
        data class Creator(
            var additional_infos: AdditionalInfos = AdditionalInfos(),
            var avatar_url: String = "",
            var callback_url: String = "",
            var country_code: String = "",
            var country_name: String = "",
            var created_at: String = "",
            var date_of_birth: String = "",
            var deleted: Boolean = false,
            var deleted_at: Any? = null,
            var description: String = "",
            var email: String = "",
            var fullname: String = "",
            var gender: String = "",
            var id: Int = 0,
            var index_phone_number: String = "",
            var is_admin: Boolean = false,
            var is_bot: Boolean = false,
            var is_channel: Boolean = false,
            var is_official: Boolean = false,
            var is_public: Boolean = false,
            var partner_email: Any? = null,
            var phone_number: String = "",
            var peldavik_email: String = "",
            var secondary_phone_number: String = "",
            var updated_at: String = "",
            var verification_attempts: Int = 0
        ){
            /**
             * This is a separate type from User.AdditionalInfos despite having the same three
             * fields, so instances of the two are never equal and cannot be assigned to each
             * other.
             */
            data class AdditionalInfos(
                var accept_newsletter: String = "",
                var is_email_verified: String = "",
                var microsite: String = ""
            )
        }

        /**
         * Target has neither is_bot nor is_channel, and its date_of_birth and gender are Any? with
         * null defaults.
         */
        data class Target(
            var additional_infos: AdditionalInfos = AdditionalInfos(),
            var avatar_url: String = "",
            var callback_url: String = "",
            var country_code: String = "",
            var country_name: String = "",
            var created_at: String = "",
            var date_of_birth: Any? = null,
            var deleted: Boolean = false,
            var deleted_at: Any? = null,
            var description: String = "",
            var email: String = "",
            var fullname: String = "",
            var gender: Any? = null,
            var id: Int = 0,
            var index_phone_number: String = "",
            var is_admin: Boolean = false,
            var is_official: Boolean = false,
            var is_public: Boolean = false,
            var partner_email: Any? = null,
            var phone_number: String = "",
            var peldavik_email: String = "",
            var secondary_phone_number: String = "",
            var updated_at: String = "",
            var verification_attempts: Int = 0
        ){
            /**
             * This AdditionalInfos holds only two fields and has no microsite, unlike the Creator
             * and User versions.
             */
            data class AdditionalInfos(
                var accept_newsletter: String = "",
                var is_email_verified: String = ""
            )
        }

        /**
         * User adds contact_name, is_contact and is_group_admin, which Creator and Target lack.
         * These classes do nothing to keep is_group_admin in step with the ids in
         * Data.group_admins.
         */
        data class User(
            var additional_infos: AdditionalInfos = AdditionalInfos(),
            var avatar_url: String = "",
            var callback_url: String = "",
            var contact_name: String? = null,
            var country_code: String = "",
            var country_name: String = "",
            var created_at: String = "",
            var date_of_birth: Any? = null,
            var deleted: Boolean = false,
            var deleted_at: Any? = null,
            var description: String = "",
            var email: String = "",
            var fullname: String = "",
            var gender: Any? = null,
            var id: Int = 0,
            var index_phone_number: String = "",
            var is_admin: Boolean = false,
            var is_bot: Boolean = false,
            var is_contact: Boolean = false,
            var is_group_admin: Boolean = false,
            var is_official: Boolean = false,
            var is_public: Boolean = false,
            var partner_email: Any? = null,
            var phone_number: String = "",
            var peldavik_email: String = "",
            var secondary_phone_number: String = "",
            var updated_at: String = "",
            var verification_attempts: Int = 0
        ){
            /**
             * Here accept_newsletter and is_email_verified are Strings rather than Boolean, so any
             * check on them compares text.
             */
            data class AdditionalInfos(
                var accept_newsletter: String = "",
                var is_email_verified: String = "",
                var microsite: String = ""
            )
        }
    }
}
