/*
 * Request body naming the target user by an id held as a String.
 */
package id.jalvevio.data.remote.request

data class ConversationsRequest(
    val target_user_id: String
)
