/*
 * Holds three mutable text values, each defaulting to an empty string.
 */
package id.jalvevio.android.mobiletracking.entity

class UserActivity(var act1: String = "", var act2: String = "", var act3: String = "")
