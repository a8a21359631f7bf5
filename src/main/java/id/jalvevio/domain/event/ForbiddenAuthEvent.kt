/*
 * Event flag reporting whether authorization was refused as forbidden.
 */
package id.jalvevio.domain.event

data class ForbiddenAuthEvent(
    val forbiddenAuth: Boolean
)
