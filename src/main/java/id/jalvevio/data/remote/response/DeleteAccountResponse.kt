/*
 * Models a delete-account reply, whose Error is nullable and repeats its own status and code.
 */
package id.jalvevio.data.remote.response

data class DeleteAccountResponse(
    val status            : Boolean,
    val code              : Int,
    val data              : String,
    val error             : Error?
) {
    data class Error(
        val message       : String,
        val `class`       : String,
        val status        : Boolean,
        val code          : Int
    )
}
