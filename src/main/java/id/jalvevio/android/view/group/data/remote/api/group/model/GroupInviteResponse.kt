/*
 * Holds the outcome of a group invite call: status, code and message, an optional group code, and
 * optional error details.
 */
package id.jalvevio.android.view.group.data.remote.api.group.model

data class GroupInviteResponse(
    val status: Boolean,
    val code: Int,
    val message: String,
    val group_code: String?,
    val error: GroupInviteResponseError?
) {
    data class GroupInviteResponseError(
        val message: String?,
        val `class`: String?
    )
}
