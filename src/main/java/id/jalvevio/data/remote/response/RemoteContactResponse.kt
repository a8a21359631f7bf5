/*
 * Holds one page of contact records returned by a remote contact listing, with the records in data
 * and the paging figures in meta. Both nested types are plain data classes with no logic. Nullable
 * fields may arrive absent or null, and the remaining fields are non-null.
 */
package id.jalvevio.data.remote.response

data class RemoteContactResponse(
    val data: List<Data>,
    val meta: Meta
) {
    /**
     * One contact record. deleted_at is typed Any?, so any value it holds must be type-checked
     * before use.
     */
    data class Data(
        val avatar_url: String,
        val callback_url: String,
        val country_code: String,
        val country_name: String,
        val created_at: String,
        val date_of_birth: String?,
        val deleted: Boolean,
        val deleted_at: Any?,
        val description: String,
        val email: String,
        val fullname: String,
        val gender: String?,
        val id: Int,
        val index_phone_number: String?,
        val is_admin: Boolean,
        val is_bot: Boolean,
        val is_channel: Boolean,
        val is_contact: Boolean,
        val is_favored: Boolean,
        val is_official: Boolean,
        val is_public: Boolean,
        val partner_email: String?,
        val phone_number: String,
        val peldavik_email: String,
        val secondary_phone_number: String,
        val updated_at: String,
        val verification_attempts: Int
    )

    /**
     * Places this page within the full result by page number, page size, overall count and page
     * count.
     */
    data class Meta(
        val limit: Int,
        val page: Int,
        val total: Int,
        val total_page: Int
    )
}
