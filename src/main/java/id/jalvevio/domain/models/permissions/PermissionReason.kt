/*
 * Holds a name, a permission name and a description as mutable strings.
 */
package id.jalvevio.domain.models.permissions

data class PermissionReason(
    var name: String,
    var permission_name: String,
    var desc: String
)
