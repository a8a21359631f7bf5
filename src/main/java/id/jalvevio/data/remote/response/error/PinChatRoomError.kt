/*
 * Holds an error body whose nested Error carries a message and a `class` string, backquoted
 * because class is a Kotlin keyword.
 */
package id.jalvevio.data.remote.response.error

data class PinChatRoomError(
    val error: Error
) {
    data class Error(
        val `class`: String,
        val message: String
    )
}
