/*
 * Pairs a status string with a boolean validity flag.
 */
package id.jalvevio.domain.models.call

data class CheckNumberResponse(
    val status: String,
    val isValid: Boolean
)
