/*
 * Handles a successful fetch of the chat room list. It splits the rooms into one-to-one and group
 * lists, collects locally stored comments for each room, and notes whether either kind has unread
 * messages. The result goes to onSuccess as one JalveVioChatRoom.
 */
package id.jalvevio.data.repositories

import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import id.jalvevio.domain.models.JalveVioChatRoom
import id.jalvevio.domain.utils.Action
import rx.functions.Action1

class ChatRoomsRemoteSuccess(
    val onSuccess: Action<JalveVioChatRoom>
) : Action1<List<PeldavikChatRoom>> {
    override fun call(result: List<PeldavikChatRoom>) {
        val individualRoomsList: ArrayList<PeldavikChatRoom> = ArrayList()
        val groupRoomsList: ArrayList<PeldavikChatRoom> = ArrayList()
        val lastComments = LinkedHashMap<Long, List<PeldavikComment>>()
        var individualUnread = false
        var groupUnread = false

        for (peldavikChatRoom in result) {
            // Channels are left out of both lists and the comment map.
            if (peldavikChatRoom.isChannel) continue

            // Reads the local data store with a limit argument of 10; a null result means the room
            // gets no map entry.
            val localComments = PeldavikCore.getDataStore().getComments(peldavikChatRoom.id, 10)
            if (null != localComments) lastComments[peldavikChatRoom.id] = localComments

            if (peldavikChatRoom.isGroup) {
                groupRoomsList.add(peldavikChatRoom)
                // One room with unread messages is enough to set the flag; counts 0, 3, 0 give
                // true.
                if (peldavikChatRoom.unreadCount > 0) groupUnread = true
            } else {
                individualRoomsList.add(peldavikChatRoom)
                if (peldavikChatRoom.unreadCount > 0) individualUnread = true
            }
        }

        onSuccess.call(
            JalveVioChatRoom(
                true,
                individualRoomsList,
                groupRoomsList,
                lastComments,
                individualUnread,
                groupUnread
            )
        )
    }
}
