/*
 * Immutable card pairing its buttons with description, image, text, title and url strings.
 */
package id.jalvevio.domain.models.chat

data class Card(
    val buttons: List<Button>,
    val description: String,
    val image: String,
    val text: String,
    val title: String,
    val url: String
)
