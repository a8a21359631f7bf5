/*
 * Holds a list of participant records, each a flat set of profile fields plus a nested object of
 * two extra flags. Every property is a mutable var with a default, so each class can be built with
 * no arguments.
 */
package id.jalvevio.android.view.group.data.remote.api.group.model

/**
 * With no records, data stays an empty list, not null.
 */
data class GroupParticipantResponse(
    var data: List<Data> = listOf()
) {
  /**
   * Fields typed Any? take any value or null and default to null. The others default to an empty
   * string, false or zero.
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
  ) {
    /**
     * Both flags are kept as strings, not Booleans, and default to empty.
     */
    data class AdditionalInfos(
      var accept_newsletter: String = "",
      var is_email_verified: String = ""
    )
  }
}
