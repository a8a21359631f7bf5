/*
 * Models a user response as nested data classes: a wrapper whose tokens, user record and error are
 * each nullable, so any may be absent, with the user's details and an error record nested inside
 * it.
 */
package id.jalvevio.data.remote.response

data class UserResponse(
    val access_token: String?,
    val data: Data?,
    val identity_token: String?,
    val error: Error?
) {
    /**
     * Only is_registered, message, deleted_at and partner_email may be null here; every other
     * field, including additional_infos, is declared non-null.
     */
    data class Data(
        val is_registered: Boolean?,
        val message: String?,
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
         * Flags such as is_email_verified are held as String, not Boolean.
         */
        data class AdditionalInfos(
            val accept_newsletter: String,
            val invite_url: String,
            val is_email_verified: String,
            val microsite: String
        )
    }

    /**
     * The name class needs backticks because it is a Kotlin keyword; only duration may be null.
     */
    data class Error(
        val message: String,
        val `class`: String,
        val code: Int,
        val duration: Int?
    )
}
