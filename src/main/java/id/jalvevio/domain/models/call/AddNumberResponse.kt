/*
 * Wraps one status string; as a data class, it compares by value.
 */
package id.jalvevio.domain.models.call

data class AddNumberResponse(
    val status: String
)
