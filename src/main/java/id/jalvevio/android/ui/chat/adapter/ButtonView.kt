package id.jalvevio.android.ui.chat.adapter

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.domain.models.chat.Button

/**
 * One button of a bot message (buttons, card, carousel card): shows its label, and a tap hands the
 * button to the chat room's listener (onChatButtonClick).
 */
class ButtonView(
    context: Context,
    val comment: PeldavikComment,
    val button: Button,
    listener: ChatRoomAdapter.Listener
) : FrameLayout(context) {
    val buttonView: TextView = TextView(context).apply {
        text = button.label
        gravity = Gravity.CENTER
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        setOnClickListener { listener.onChatButtonClick(button) }
    }

    init {
        addView(buttonView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
