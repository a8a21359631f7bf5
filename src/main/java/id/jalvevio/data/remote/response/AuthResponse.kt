/*
 * Immutable Kotlin data classes describe an authentication response as nested types: the top level
 * holds the tokens and status, with optional user data, error and results. Equality, copy and
 * toString come from the data class modifier, applied recursively to each nested level.
 */
package id.jalvevio.data.remote.response

/**
 * The two token strings are non-nullable, while data, error, status and results may be null, so
 * callers must check which parts are present.
 */
data class AuthResponse(
    val access_token: String,
    val data: Data?,
    val identity_token: String,
    val error: Error?,
    val status: Int?,
    val results: Results?,
) {
    /**
     * deleted_at and partner_email are typed Any?, so their contents carry no declared shape and
     * need a cast before use.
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
        val id: Long,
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
        val verification_attempts: Int,
    ) {
        /**
         * accept_newsletter and is_email_verified are Strings rather than Booleans, so checks must
         * compare text; invite_url and inviteUrl coexist as separate fields.
         */
        data class AdditionalInfos(
            val accept_newsletter: String,
            val invite_url: String,
            val is_email_verified: String,
            val autoStarter: String?,
            val autoResponder: String?,
            val categoryAs: String?,
            val inviteUrl: String?,
            val microsite: String?,
            val tag: String?,
            val username: String,
            val views: String?,
            val businessCategory: BusinessCategory?,
            val subscriber: String?,
        ) {
            data class BusinessCategory(
                val id: Int?,
                val name: String?,
            )
        }
    }

    /**
     * code is always present, while duration is nullable.
     */
    data class Error(
        val message: String,
        // Renamed getter so it does not clash with Object.getClass()
        @get:JvmName("getClass_2")
        val `class`: String,
        val code: Int,
        val duration: Int?,
    )

    /**
     * Both fields are nullable, so an expiry or nonce may be absent.
     */
    data class Results(
        val expired_at: Long?,
        val nonce: String?,
    )
}
