/*
 * Request body pairing an access token and room id with an enable flag.
 */
package id.jalvevio.domain.models.group_info

data class GroupInviteBody(
    var access_token: String = "",
    var peldavik_room_id: Long = 0,
    var enable: Boolean = false
)
