/*
 * Mutable holder for a user's ID, email, name, phone and gender, each defaulting to empty.
 */
package id.jalvevio.android.mobiletracking.entity

class UserDetails(var userID: String = "",
                  var email: String = "",
                  var name: String = "",
                  var phone: String = "",
                  var gender: String = "")
