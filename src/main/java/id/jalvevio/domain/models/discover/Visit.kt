/*
 * Holds a visit result: status flag, code string, user id and view count.
 */
package id.jalvevio.domain.models.discover

data class Visit(
    val status: Boolean,
    val code: String,
    val userId: Long,
    val views: Int
)
