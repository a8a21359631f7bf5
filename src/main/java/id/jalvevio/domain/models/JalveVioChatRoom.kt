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
) {
        /** A whole room list (it replaces the one shown), group and single rooms, with no comments and no unread flags yet. */
        constructor(groupRoom: List<PeldavikChatRoom>, singleRoom: List<PeldavikChatRoom>) : this(
                true, singleRoom as? ArrayList ?: ArrayList(singleRoom), groupRoom as? ArrayList ?: ArrayList(groupRoom),
                emptyMap(), false, false)

        /** Every room of the list, groups and singles, in store order. */
        var allRoom: List<PeldavikChatRoom> = emptyList()
}
