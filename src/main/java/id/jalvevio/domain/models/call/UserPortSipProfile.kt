/*
 * Holds SIP account credentials and server settings.
 */
package id.jalvevio.domain.models.call

/**
 * Ports are kept as strings, not numbers.
 */
data class UserPortSipProfile(
    val username: String,
    val password: String,
    val sipServer: String,
    val sipServerPort: String,
    val displayName: String,
    val domain: String,
    val authName: String,
    val host: String,
    val port: String
)
