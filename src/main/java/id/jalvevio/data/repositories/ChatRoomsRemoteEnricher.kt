/*
 * Enriches one chat room at a time by copying mute and pin state into its options and replacing
 * member usernames with saved contact names. One-to-one rooms are renamed after the other party's
 * contact name, and the room is then saved to the data store.
 */
package id.jalvevio.data.repositories

import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom

import id.jalvevio.data.local.entities.MutedRoomEntity
import id.jalvevio.data.local.entities.PinRoomEntity

import rx.functions.Action1

internal class ChatRoomsRemoteEnricher constructor(private val repository: ChatRepositoryImpl, private val listMutedRoom: List<MutedRoomEntity>, private val listPinnedRoom: List<PinRoomEntity>) : Action1<PeldavikChatRoom> {

    override fun call(peldavikChatRoom: PeldavikChatRoom) {
        val isMuted = listMutedRoom.find { it.room_id == peldavikChatRoom.id }
        if (isMuted != null) {
            peldavikChatRoom.options.put("mute_type", isMuted.mute_type)
                .put("mute_time", isMuted.mute_time)
        }

        val isPinned = listPinnedRoom.find { it.room_id == peldavikChatRoom.id }
        if (isPinned != null) {
            peldavikChatRoom.options.put("is_pinned", true)
        }

        for (member in peldavikChatRoom.member) {
            val savedContact = repository.contactDao
                .searchContactByPeldavikEmail(member.email)
            if (savedContact != null) {
                member.username = savedContact.fullname
                member.extras.put("is_contact", true)
                // Only non-group rooms are renamed, and only from a member whose email differs
                // from the current user's. When several members match, the last one wins. If user
                // is null, any matched member with a non-null email can rename the room.
                if (!peldavikChatRoom.isGroup) {
                    if (member.email != repository.user?.peldavik_email) {
                        peldavikChatRoom.name = savedContact.fullname
                    }
                }
            }
        }

        // The room is saved every time, whether or not any option or member changed.
        PeldavikCore.getDataStore().addOrUpdate(peldavikChatRoom)
    }
}
