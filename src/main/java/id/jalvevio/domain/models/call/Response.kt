/*
 * Groups the three response bodies as nested data classes, which gives each value equality and
 * copy; every field is nullable text except isValid, a plain Boolean.
 */
package id.jalvevio.domain.models.call

/**
 * Bodies of the Asterisk peer server: isvalid/{phone} (ResponseCheckPeer), add (ResponseMessage)
 * and peer/{phone} (ResponseDetailUser).
 */
class Response {
    data class ResponseCheckPeer(val status: String?, val isValid: Boolean, val message: String?)
    data class ResponseMessage(val status: String?, val message: String?)
    data class ResponseDetailUser(
        val status: String?,
        val message: String?,
        val user: String?,
        val email: String?,
        val avatar: String?,
        val name: String?
    )
}
