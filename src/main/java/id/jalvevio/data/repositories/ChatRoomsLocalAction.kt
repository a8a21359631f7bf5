/*
 * Takes a list of chat rooms and copies stored mute and pin state into each room's options. It
 * then loads and decrypts the stored comments of every room that is not a channel. Those rooms are
 * split into personal and group lists with unread flags, and the result goes to onSuccess as one
 * JalveVioChatRoom.
 */
package id.jalvevio.data.repositories

import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment

import id.jalvevio.data.local.entities.MutedRoomEntity
import id.jalvevio.data.local.entities.PinRoomEntity
import id.jalvevio.data.utils.ChCrypto
import id.jalvevio.domain.models.JalveVioChatRoom
import id.jalvevio.domain.utils.Action

import rx.functions.Action1

/**
 * Mute and pin entries are matched to rooms by room_id. Each call sends exactly one result to
 * onSuccess, even for an empty list, which gives empty lists and false flags.
 */
internal class ChatRoomsLocalAction constructor(private val listMutedRoom: List<MutedRoomEntity>, private val listPinnedRoom: List<PinRoomEntity>, private val onSuccess: Action<JalveVioChatRoom>) : Action1<List<PeldavikChatRoom>> {

    override fun call(listRoom: List<PeldavikChatRoom>) {
        val listPersonal: ArrayList<PeldavikChatRoom> = arrayListOf()
        val listGroup: ArrayList<PeldavikChatRoom> = arrayListOf()
        // The LinkedHashMap keeps room ids in input order. Every non-channel room gets an entry
        // here, which is empty when nothing is stored.
        val listComment: LinkedHashMap<Long, List<PeldavikComment>> = LinkedHashMap()
        var hasUnreadPersonal = false
        var hasUnreadGroup = false

        listRoom.forEach {
            val isMuted = listMutedRoom.find { room -> room.room_id == it.id }
            if (isMuted != null) {
                it.options.put("mute_type", isMuted.mute_type)
                    .put("mute_time", isMuted.mute_time)

                // Only muted rooms are written back to the data store here. A pinned flag on its
                // own stays on the in-memory room.
                PeldavikCore.getDataStore().addOrUpdate(it)
            }
            val isPinned = listPinnedRoom.find { room -> room.room_id == it.id }
            if (isPinned != null) {
                it.options.put("is_pinned", true)
            }
            // Channels are skipped, so they get no comments entry and appear in neither list. For
            // example, group A with unread 3, personal B with unread 0 and channel C give
            // listGroup [A], listPersonal [B], hasUnreadGroup true and hasUnreadPersonal false.
            if (!it.isChannel) {
                val localComment: List<PeldavikComment> = PeldavikCore.getDataStore().getComments(it.id, 10)
                val listDecryptComment: ArrayList<PeldavikComment> = arrayListOf()
                if (localComment.isNotEmpty()) {
                    localComment.forEach { item ->
                        PeldavikCore.getDataStore().addOrUpdate(ChCrypto.aesDecrypt(item))
                        listDecryptComment.add(ChCrypto.aesDecrypt(item))
                    }
                }
                listComment[it.id] = listDecryptComment
                if (it.isGroup) {
                    listGroup.add(it)
                    if (it.unreadCount > 0) hasUnreadGroup = true
                } else {
                    listPersonal.add(it)
                    if (it.unreadCount > 0) hasUnreadPersonal = true
                }
            }
        }
        onSuccess.call(
            JalveVioChatRoom(true, listPersonal, listGroup, listComment, hasUnreadPersonal, hasUnreadGroup)
        )
    }
}
