/*
 * Carries a contact sync request's outcome as a status code and a message.
 */
package id.jalvevio.data.remote.response

data class SyncContactResponse(
    val message: String,
    val status: Int
)
