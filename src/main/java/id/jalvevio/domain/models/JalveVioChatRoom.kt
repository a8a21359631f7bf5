package id.jalvevio.domain.models

import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment

/**
 * Single and group rooms are kept in separate lists, each with its own unread flag.
 */
data class JalveVioChatRoom(
        var replace: Boolean,
        val singleRoom: ArrayList<PeldavikChatRoom>,
        val groupRoom: ArrayList<PeldavikChatRoom>,
        val comments: Map<Long, List<PeldavikComment>>,
        val singleUnread: Boolean,
        val groupUnread: Boolean
)
