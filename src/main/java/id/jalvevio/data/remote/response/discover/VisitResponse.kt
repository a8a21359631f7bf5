/*
 * Plain holder for a visit's status, code, user id and view count.
 */
package id.jalvevio.data.remote.response.discover

data class VisitResponse(
    val status: Boolean,
    val code: String,
    val user_id: Long,
    val views: Int
)
