package id.jalvevio.library.biz.service.mojitokanalytic.model

/**
 * Single-field payload for the zenrovio analytic service.
 */
data class Aid(
    val aid: String
)
