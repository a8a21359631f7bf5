/*
 * Holds a boolean status, an integer code and a group code string.
 */
package id.jalvevio.android.view.group.data.remote.api.group.model

data class GroupCodeResponse(
    var status: Boolean = false,
    var code: Int = 0,
    var group_code: String = ""
)
