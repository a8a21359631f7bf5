/*
 * Nested request body for OTP verification; every field is mutable with a default, so an empty
 * instance can be filled in later.
 */
package id.jalvevio.data.remote.request

data class OtpVerifyRequest(
    var confirm_delete: String = "",
    var user : User = User()
){
    data class User(
        var app_id: String = "",
        var nonce: String = "",
        var passcode: String = "",
        var phone_number: String = ""
    )
}
