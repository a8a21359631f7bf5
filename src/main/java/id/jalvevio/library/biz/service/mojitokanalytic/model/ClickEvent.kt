/*
 * Data holder wrapping a single message string, nothing more.
 */
package id.jalvevio.library.biz.service.mojitokanalytic.model

data class ClickEvent(
    val message: String
)
