/*
 * Defines a group-chat record as a tree of nested, mutable data classes: the outer wrapper holds
 * one Data, which holds a creator, a target, a list of users and their nested AdditionalInfos.
 * Every property has a default value, so each class can be built with no arguments, and only
 * fields declared nullable or Any? can hold null. No logic lives here beyond the equals, hashCode,
 * toString, copy and componentN that Kotlin generates for data classes.
 */
package id.jalvevio.android.view.group.data.remote.api.group.model

/**
 * The default Data() means a fresh wrapper already holds an empty record, with numeric ids at 0,
 * strings empty and lists empty.
 */
data class GroupCreateResponse(
    var `data`: Data = Data()
) {
    /**
     * group_code and pinned_message are typed Any?, so they accept any value or null, and callers
     * must check the runtime type before using them. id and peldavik_room_id are Long while
     * group_admins holds Int values. The default lists come from listOf() and are typed as
     * read-only List, so changing the members means assigning a new list.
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
    ) {
        /**
         * Unlike Target, this type has is_bot and is_channel, and its date_of_birth and gender are
         * non-null Strings that default to empty, while deleted_at and partner_email remain Any?
         * and default to null.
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
        ) {
            /**
             * accept_newsletter and is_email_verified are Strings, not Booleans, so callers
             * compare text rather than test a flag, and an empty default is a valid value.
             */
            data class AdditionalInfos(
                var accept_newsletter: String = "",
                var is_email_verified: String = "",
                var microsite: String = ""
            )
        }

        /**
         * Holds mostly the same fields as Creator, but has no is_bot or is_channel, and its
         * date_of_birth and gender are Any? instead of String.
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
        ) {
            /**
             * Has only two fields, with no microsite, and is a separate type from the other
             * AdditionalInfos classes even where their fields match.
             */
            data class AdditionalInfos(
                var accept_newsletter: String = "",
                var is_email_verified: String = ""
            )
        }

        /**
         * Adds contact_name, which may be null, plus is_contact and is_group_admin. Generated
         * equality compares every property, so two users with the same id but any other differing
         * field are unequal in contains or distinct.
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
        ) {
            /**
             * Has the same fields as Creator.AdditionalInfos but is a distinct nested type, so a
             * value of one cannot be assigned to the other without copying each field.
             */
            data class AdditionalInfos(
                var accept_newsletter: String = "",
                var is_email_verified: String = "",
                var microsite: String = ""
            )
        }
    }
}
