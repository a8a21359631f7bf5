/*
 * Holds an error body as one nested Error carrying a numeric code, message and boolean status.
 */
package id.jalvevio.data.remote.response.error

data class ChatRoomError(
    val error: Error
) {
    data class Error(
        val code: Int,
        val message: String,
        val status: Boolean
    )
}
