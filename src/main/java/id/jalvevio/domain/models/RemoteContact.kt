/*
 * Holds one contact record as mutable properties, each with a default, so an instance can be
 * created with no arguments and filled in afterwards.
 */
package id.jalvevio.domain.models

/**
 * Equality, hashCode and copy cover every property, and all of them are var, so changing one after
 * storing an instance in a hash set or map breaks lookups.
 */
data class RemoteContact(
    var id: Int = 0,
    var fullname: String = "",
    var gender: String? = null,
    var description: String = "",
    var phone_number: String = "",
    var secondary_phone_number: String = "",
    var index_phone_number: String? = "",
    var peldavik_email: String = "",
    var email: String = "",
    var partner_email: Any? = null,
    var avatar_url: String? = "",
    var date_of_birth: Any? = null,
    var country_code: String = "",
    var country_name: String = "",
    var is_bot: Boolean = false,
    var is_channel: Boolean = false,
    var is_contact: Boolean = false,
    var is_favored: Boolean = false,
    var is_official: Boolean = false,
    var is_public: Boolean = false,
    var callback_url: String = ""
)
