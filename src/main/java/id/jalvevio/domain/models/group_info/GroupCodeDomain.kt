/*
 * Holds a group code string together with a status flag and numeric code.
 */
package id.jalvevio.domain.models.group_info

data class GroupCodeDomain (
    var status: Boolean = false,
    var code: Int = 0,
    var group_code: String = ""
)
