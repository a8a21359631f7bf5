/*
 * Handles a list of chat rooms by first merging the saved mute and pin lists into each room's
 * options. Rooms that are not channels then have their stored comments decrypted and are grouped
 * into personal or group lists. onSuccess receives a single JalveVioChatRoom with these lists, a
 * per-room comments map and one unread flag per category.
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
 * Rooms are matched to mute and pin entries by room_id. Exactly one JalveVioChatRoom is delivered
 * per call.
 */
internal class ChatRoomsRemoteAction (private val listMutedRoom: List<MutedRoomEntity>, private val listPinnedRoom: List<PinRoomEntity>, private val onSuccess: Action<JalveVioChatRoom>) : Action1<List<PeldavikChatRoom>> {

    override fun call(listRoom: List<PeldavikChatRoom>) {
        val listPersonal: ArrayList<PeldavikChatRoom> = arrayListOf()
        val listGroup: ArrayList<PeldavikChatRoom> = arrayListOf()
        // Insertion order follows listRoom, so the map iterates rooms as they arrived. A room with
        // no stored comments maps to an empty list.
        val listComment: LinkedHashMap<Long, List<PeldavikComment>> = LinkedHashMap()
        var hasUnreadPersonal = false
        var hasUnreadGroup = false

        listRoom.forEach {
            val isMuted = listMutedRoom.find { room -> room.room_id == it.id }
            if (isMuted != null) {
                it.options.put("mute_type", isMuted.mute_type)
                    .put("mute_time", isMuted.mute_time)

                // The data store is updated only for muted rooms at this point. A room that is
                // only pinned is changed in memory alone.
                PeldavikCore.getDataStore().addOrUpdate(it)
            }

            val isPinned = listPinnedRoom.find { room -> room.room_id == it.id }
            if (isPinned != null) {
                it.options.put("is_pinned", true)
            }

            // Channel rooms get no comments and join neither list. A flag turns true as soon as
            // any room of its kind has unreadCount above 0. For example, personal rooms with
            // counts 0 and 2 set hasUnreadPersonal to true.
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
