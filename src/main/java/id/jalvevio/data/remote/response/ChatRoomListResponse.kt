/*
 * Describes one page of a chat room list as nested immutable Kotlin classes: a list of room
 * entries plus paging metadata. Each room embeds its creator, target, members and latest message.
 * That message holds a payload, which can hold a second payload describing a system event between
 * two user records. The classes carry no logic: equality, hashing, copy and toString come from the
 * generated data-class members, so every constructor property takes part in them. Property names
 * stay in snake_case as written, and a field typed Any? accepts any value, null included, with no
 * further shape.
 */
package id.jalvevio.data.remote.response

/**
 * Top-level holder. Both data and meta are non-null, so an empty page is an empty data list rather
 * than null.
 */
data class ChatRoomListResponse(
    val data: List<Data>,
    val meta: Meta
) {
    /**
     * One room entry. Its id is a Long while group_admins holds Ints, so testing whether a member
     * id is an admin needs an explicit conversion, because Kotlin does not compare Long with Int
     * using ==. The timestamp is held twice, as last_message_timestamps and
     * last_message_timestamps_int; nothing here derives one from the other.
     */
    data class Data(
        val chat_avatar_url: String,
        val chat_name: String,
        val chat_users_count: Int,
        val created_at: String,
        val creator: Creator,
        val group_admins: List<Int>,
        val group_code: Any?,
        val group_description: Any?,
        val id: Long,
        val invite_link: Boolean,
        val is_channel: Boolean,
        val is_group_chat: Boolean,
        val is_mute_chat: Boolean,
        val is_official_chat: Boolean,
        val is_pin_chat: Boolean,
        val is_public_chat: Boolean,
        val last_comment: LastComment,
        val last_message_timestamps: String,
        val last_message_timestamps_int: Long,
        val pinned_message: Any?,
        val peldavik_room_id: Long,
        val target: Target,
        val unique_id: String,
        val unread_count: Int,
        val updated_at: String,
        val users: List<User>
    ) {
        /**
         * Creator id is a Long whereas Target.user_id is an Int, so comparing creator with target
         * needs toLong() on the target side.
         */
        data class Creator(
            val user_id: Long
        )
        /**
         * Latest message of the room. Its own room_id, room_name and room_avatar_url are separate
         * properties from the enclosing entry's id and chat_name and are not checked against them.
         */
        data class LastComment(
            val comment_before_id: Long,
            val email_sender: String,
            val extras: Extras,
            val id: Long,
            val is_deleted: Boolean,
            val message: String,
            val payload: Payload,
            val room_avatar_url: String,
            val room_id: Long,
            val room_name: String,
            val room_type: String,
            val status: String,
            val timestamp: String,
            val timestamp_int: Long,
            val type: String,
            val username_sender: String
        ) {
            /**
             * A plain class rather than a data class, so it keeps reference equality. Two
             * LastComment values with equal content but different Extras instances therefore
             * compare unequal and hash differently.
             */
            class Extras(
                val file_extension: String,
                val file_id: Long,
                val file_type: String,
                val is_forwarded: Boolean,
                val thumbnail_url: String
            )
            /**
             * Message payload that covers several message kinds in one shape: event fields
             * (subject and object emails and usernames), file fields (file_name, size, pages, url,
             * caption, encryption_key) and a nested payload. The unqualified type of the payload
             * property resolves to the nested Payload class declared below, not to this class.
             */
            data class Payload(
                val object_email: String,
                val object_email_list: List<Any>,
                val object_username: String,
                val object_username_list: List<Any>,
                val payload: Payload,
                val room_name: String,
                val subject_email: String,
                val subject_username: String,
                val type: String,
                val caption: String,
                val encryption_key: String,
                val file_name: String,
                val pages: Int,
                val size: Long,
                val url: String
            ) {
                /**
                 * Inner system-event payload. object and subject are typed records, while
                 * subject_email is Any?, so it is not bound to the SubjectEmail class declared
                 * beside it.
                 */
                data class Payload(
                    val message: String,
                    val `object`: Object,
                    val object_email: String,
                    val subject: Subject,
                    val subject_email: Any?,
                    val system_event_type: String
                ) {
                    /**
                     * User record for the object side of the event. It has the same fields as
                     * Subject and SubjectEmail; only its AdditionalInfos differs, carrying an
                     * extra microsite field.
                     */
                    data class Object(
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
                         * The flags are Strings, not Booleans, so callers must compare text values
                         * rather than test them directly.
                         */
                        data class AdditionalInfos(
                            val accept_newsletter: String,
                            val is_email_verified: String,
                            val microsite: String
                        )
                    }
                    /**
                     * User record for the subject side, with the same fields as Object except that
                     * its AdditionalInfos has no microsite.
                     */
                    data class Subject(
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
                        data class AdditionalInfos(
                            val accept_newsletter: String,
                            val is_email_verified: String
                        )
                    }

                    /**
                     * Same shape as Subject, with its own nested AdditionalInfos. Each record's
                     * AdditionalInfos is a distinct type, so values cannot be assigned across them
                     * even where the fields match.
                     */
                    data class SubjectEmail(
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
                        data class AdditionalInfos(
                            val accept_newsletter: String,
                            val is_email_verified: String
                        )
                    }
                }
            }
        }
        /**
         * Target user id, stored as an Int.
         */
        data class Target(
            val user_id: Int
        )
        /**
         * Member of the room. contact_name is Any?, so it can be null or of any type, while
         * fullname is a non-null String.
         */
        data class User(
            val additional_infos: AdditionalInfos,
            val avatar_url: String,
            val contact_name: Any?,
            val description: String,
            val fullname: String,
            val id: Long,
            val is_bot: Boolean,
            val is_contact: Boolean,
            val is_group_admin: Boolean,
            val is_official: Boolean,
            val phone_number: String,
            val peldavik_email: String
        ) {
            /**
             * Same three fields as Object.AdditionalInfos, but a separate type.
             */
            data class AdditionalInfos(
                val accept_newsletter: String,
                val is_email_verified: String,
                val microsite: String
            )
        }
    }
    /**
     * Paging metadata whose four Ints arrive independently; none is computed from the others here.
     * For example, total 45 with per_page 20 is never checked against total_page.
     */
    data class Meta(
        val current_page: Int,
        val debug: Debug,
        val per_page: Int,
        val total: Int,
        val total_page: Int
    ) {
        /**
         * Timing values are held as Strings, so any arithmetic on them needs parsing first.
         */
        data class Debug(
            val chat_room_load: String,
            val sdk_call: String,
            val total_time: String
        )
    }
}
