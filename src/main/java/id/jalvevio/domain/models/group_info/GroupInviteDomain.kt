/*
 * Invite request result: status, code and message, with an optional group code and error.
 */
package id.jalvevio.domain.models.group_info

data class GroupInviteDomain(
    val status: Boolean,
    val code: Int,
    val message: String,
    val group_code: String?,
    val error: GroupInviteResponseError?
) {
    data class GroupInviteResponseError(
        val message: String?,
    )
}
