/*
 * Request body carrying a reason and an opinion, both of which default to an empty string.
 */
package id.jalvevio.data.remote.request

data class DeleteAccountRequest(
    var reason: String = "",
    var opinion: String = ""
)
