package id.jalvevio.android.mobiletracking.entity

/**
 * Every field defaults to an empty string, so each argument is optional.
 */
class UserDetails(var UserID: String = "",
                  var Email: String = "",
                  var Name: String = "",
                  var Phone: String = "",
                  var Gender: String = "")
