/*
 * Holds a group's participant list as nested mutable data classes: the outer list contains Data
 * entries, and each entry contains one AdditionalInfos. Every property has a default, so each
 * class can be built with no arguments.
 */
package id.jalvevio.domain.models.group_info

/**
 * The list defaults to empty, so an instance built without arguments has no participants.
 */
data class GroupParticipantData(
    var data: List<Data> = emptyList()
) {
    /**
     * Properties typed Any? accept a value of any type and default to null. The rest default to an
     * empty string, zero or false.
     */
    data class Data(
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
        var index_phone_number: Any? = null,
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
         * Both flags are typed String rather than Boolean and default to an empty string.
         */
        data class AdditionalInfos(
            var accept_newsletter: String = "",
            var is_email_verified: String = ""
        )
    }
}
