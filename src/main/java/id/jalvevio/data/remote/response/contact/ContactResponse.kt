/*
 * Models a contact record whose top-level property names are the same as the snake_case JSON keys,
 * so Gson matches them by name. The nested AdditionalInfos instead maps snake_case keys to
 * camelCase properties through @SerializedName and carries an optional BusinessCategory.
 */
package id.jalvevio.data.remote.response.contact

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the payload leaves null. deleted_at and
 * partner_email are typed Any?, so they keep whatever JSON type arrives.
 */
data class ContactResponse(
    @SerializedName("additional_infos")
    val additional_infos: AdditionalInfos?,
    val avatar_url: String?,
    val callback_url: String?,
    val country_code: String?,
    val country_name: String?,
    val created_at: String?,
    val date_of_birth: String?,
    val deleted: Boolean?,
    val deleted_at: Any?,
    val description: String?,
    val email: String?,
    val fullname: String?,
    val gender: String?,
    val id: Int?,
    val index_phone_number: String?,
    val is_admin: Boolean?,
    val is_bot: Boolean?,
    val is_channel: Boolean?,
    val is_official: Boolean?,
    val is_public: Boolean?,
    val is_public_bot: Boolean?,
    val partner_email: Any?,
    val phone_number: String?,
    val peldavik_email: String?,
    val secondary_phone_number: String?,
    val updated_at: String?,
    val verification_attempts: Int?
) {

    /**
     * Properties are mutable vars. views and subscriber are typed as strings, and username is the
     * only non-nullable type in this class.
     */
    class AdditionalInfos(
        @SerializedName("auto_starter")
        var autoStarter: String?,
        @SerializedName("auto_responder")
        var autoResponder: String?,
        @SerializedName("category_as")
        var categoryAs: String?,
        @SerializedName("invite_url")
        var inviteUrl: String?,
        @SerializedName("microsite")
        var microsite: String?,
        @SerializedName("tag")
        var tag: String?,
        @SerializedName("username")
        var username: String,
        @SerializedName("views")
        var views: String?,
        @SerializedName("business_category")
        var businessCategory: BusinessCategory?,
        @SerializedName("subscriber")
        var subscriber: String?
    ) {
        /**
         * Category pair of id and name, both nullable.
         */
        class BusinessCategory(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("name")
            val name: String?,
        )
    }
}
