/*
 * Pairs an access token with a nested block of optional user profile fields; defaults let callers
 * build it empty and fill it in by assignment.
 */
package id.jalvevio.data.remote.request

data class UpdateUserRequest(
    var access_token: String = "",
    var user: User = User()
) {
    /**
     * Each field starts as null, so a caller sets only the ones it means to change.
     */
    data class User(
        var accept_newsletter: Boolean? = null,
        var additional_info: String? = null,
        var country_name: String? = null,
        var date_of_birth: String? = null,
        var description: String? = null,
        var email: String? = null,
        var fullname: String? = null,
        var gender: String? = null,
        var is_public: String? = null,
        var microsite: String? = null,
        var secondary_phone_number: String? = null
    )
}
