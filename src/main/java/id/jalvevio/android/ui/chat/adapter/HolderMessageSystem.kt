/*
 * Binds a system event row: it formats the comment into readable event text and applies the chat
 * room's text size to the message view.
 */
package id.jalvevio.android.ui.chat.adapter

import android.view.View
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.android.databinding.ChatItemSystemBinding
import id.jalvevio.android.ui.BindingViewHolder
import id.jalvevio.android.ui.chat.ChatRoomActivity
import id.jalvevio.android.utils.TextUtils

class HolderMessageSystem(
    val view: View
) : BindingViewHolder<ChatItemSystemBinding>(view) {

    fun bind(data: PeldavikComment, chatRoomActivity: ChatRoomActivity) {
        binding.run {
            chatRoomActivity.setTextSize(listOf(tvMessage))
            // Overwrites the comment's own message field, so the formatted text stays on the
            // shared object.
            data.message = TextUtils.formatEventMessage(view.context, data)
            comment = data
        }
    }
}
