/*
 * Holds an ordered list of items, each needing a default action plus its own buttons.
 */
package id.jalvevio.domain.models.chat

data class Carousel(val cards: List<CarouselItem>) {
    data class CarouselItem(val image: String, val title: String, val description: String,
                            val default_action: DefaultAction, val buttons: List<Button>)
}
