/*
 * Immutable result pairing a success flag with a message string.
 */
package id.jalvevio.domain.models

data class ApiResponse(val success: Boolean, val message: String)
