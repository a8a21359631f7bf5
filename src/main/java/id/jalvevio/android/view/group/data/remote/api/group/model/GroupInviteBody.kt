/*
 * Bundles access_token, peldavik_room_id and an enable flag, false by default.
 */
package id.jalvevio.android.view.group.data.remote.api.group.model

data class GroupInviteBody(
    var access_token: String = "",
    var peldavik_room_id: Long = 0,
    var enable: Boolean = false
)
