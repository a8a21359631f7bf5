/*
 * Holds a status flag, message, and data with nullable duration and counter.
 */
package id.jalvevio.data.remote.response

data class IsBlockedResponse(
    val status: Boolean,
    val message: String,
    val data: Data
) {
    data class Data(
        val duration: Long?,
        val counter: Int?
    )
}
