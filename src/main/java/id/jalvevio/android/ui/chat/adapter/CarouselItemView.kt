package id.jalvevio.android.ui.chat.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.domain.models.chat.Carousel

/**
 * One card of a bot's carousel message: image, title, description and its buttons; a tap on the
 * card hands it to the chat room's listener (onCarouselItemClick).
 */
class CarouselItemView(
    context: Context,
    val comment: PeldavikComment,
    val carouselItem: Carousel.CarouselItem,
    listener: ChatRoomAdapter.Listener
) : LinearLayout(context) {
    val image = ImageView(context)
    val title = TextView(context).apply { text = carouselItem.title }
    val description = TextView(context).apply { text = carouselItem.description }

    init {
        orientation = VERTICAL
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, (120 * resources.displayMetrics.density).toInt()))
        addView(title)
        addView(description)
        carouselItem.buttons.forEach { addView(ButtonView(context, comment, it, listener)) }
        if (carouselItem.image.isNotEmpty()) Glide.with(context).load(carouselItem.image).into(image)
        setOnClickListener { listener.onCarouselItemClick(carouselItem) }
    }
}
