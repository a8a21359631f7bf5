/*
 * Defines a chat channel model that Android can pass between components as a Parcel. Channel
 * writes its room id, unique id, nested Chatroom and joined flag in that fixed order, and Chatroom
 * writes itself inline rather than through writeParcelable. Chatroom writes its fields in
 * declaration order, and delegates its Creator and AdditionalInfos values to their own
 * writeToParcel and CREATOR pair. Each CREATOR reads values back in exactly the order they were
 * written, so adding, removing or reordering a field means changing both sides together.
 */
package id.jalvevio.domain.models

import android.os.Parcel
import android.os.Parcelable

data class Channel (
    val roomid: Long,
    val uniqueId: String,
    val chatRoom: Chatroom,
    var hasJoined: Boolean,
) : Parcelable {
    /**
     * Mutable holder for room details. String fields go straight through writeString and
     * readString, since Parcel strings carry null on their own. peldavikRoomId is the only
     * non-nullable field here, so it is written with no presence flag.
     */
    data class Chatroom (
        var id: Long?,
        var peldavikRoomName: String?,
        var peldavikRoomId: Int,
        var groupAvatarUrl: String?,
        var isOfficialChat: Boolean?,
        var isPublicChat: Boolean?,
        var isChannel: Boolean?,
        var chatUsersCount: Int?,
        var pinnedMessage: String?,
        var groupCode: String?,
        var inviteLink: Boolean?,
        var groupDescription: String?,
        var creator: id.jalvevio.domain.models.Creator?,
        var chatName: String?,
        var chatAvatarUrl: String?,
        var additionalInfos: AdditionalInfos?,
    ) : Parcelable {
        // Nullable fields are written as a presence flag (1/0) followed by the value when present.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // For example, id = 42 writes the int 1 and then the long 42. A null id writes a
            // single 0, so the reader sees 0 and does not read a long.
            id.let {
                if (it != null) {
                    parcel.writeInt(1); parcel.writeLong(it)
                } else parcel.writeInt(0)
            }
            parcel.writeString(peldavikRoomName)
            parcel.writeInt(peldavikRoomId)
            parcel.writeString(groupAvatarUrl)
            isOfficialChat.let {
                if (it != null) {
                    // Each Boolean takes two ints: the flag 1, then 1 for true or 0 for false. So
                    // isOfficialChat = false writes 1, 0, and null writes just 0.
                    parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0)
                } else parcel.writeInt(0)
            }
            isPublicChat.let {
                if (it != null) {
                    parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0)
                } else parcel.writeInt(0)
            }
            isChannel.let {
                if (it != null) {
                    parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0)
                } else parcel.writeInt(0)
            }
            chatUsersCount.let {
                if (it != null) {
                    parcel.writeInt(1); parcel.writeInt(it)
                } else parcel.writeInt(0)
            }
            parcel.writeString(pinnedMessage)
            parcel.writeString(groupCode)
            inviteLink.let {
                if (it != null) {
                    parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0)
                } else parcel.writeInt(0)
            }
            parcel.writeString(groupDescription)
            creator.let {
                if (it != null) {
                    // The nested object's own fields follow the flag directly in the same parcel.
                    // The reader must call Creator.CREATOR at this same position.
                    parcel.writeInt(1); it.writeToParcel(parcel, 0)
                } else parcel.writeInt(0)
            }
            parcel.writeString(chatName)
            parcel.writeString(chatAvatarUrl)
            additionalInfos.let {
                if (it != null) {
                    parcel.writeInt(1); it.writeToParcel(parcel, 0)
                } else parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Chatroom> = object : Parcelable.Creator<Chatroom> {
                // Each `if (parcel.readInt() != 0)` reads the presence flag first and reads the
                // value only when it is set. Kotlin evaluates the named arguments in the order
                // they appear here, which matches the write order above.
                override fun createFromParcel(parcel: Parcel) = Chatroom(
                    id = if (parcel.readInt() != 0) parcel.readLong() else null,
                    peldavikRoomName = parcel.readString(),
                    peldavikRoomId = parcel.readInt(),
                    groupAvatarUrl = parcel.readString(),
                    isOfficialChat = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    isPublicChat = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    isChannel = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    chatUsersCount = if (parcel.readInt() != 0) parcel.readInt() else null,
                    pinnedMessage = parcel.readString(),
                    groupCode = parcel.readString(),
                    inviteLink = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    groupDescription = parcel.readString(),
                    creator = if (parcel.readInt() != 0) id.jalvevio.domain.models.Creator.CREATOR.createFromParcel(parcel) else null,
                    chatName = parcel.readString(),
                    chatAvatarUrl = parcel.readString(),
                    additionalInfos = if (parcel.readInt() != 0) AdditionalInfos.CREATOR.createFromParcel(parcel) else null,
                )
                // Gives the platform an empty typed array to fill when a list of these is read.
                override fun newArray(size: Int) = arrayOfNulls<Chatroom?>(size)
            }
        }
    }

    /**
     * chatRoom is non-null, so it is written inline with no presence flag, and CREATOR reads it
     * back at the same place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(roomid)
        parcel.writeString(uniqueId)
        chatRoom.writeToParcel(parcel, 0)
        parcel.writeInt(if (hasJoined) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Channel> = object : Parcelable.Creator<Channel> {
            // uniqueId uses !!, so a parcel holding a null string at this position throws
            // NullPointerException instead of building a Channel.
            override fun createFromParcel(parcel: Parcel) = Channel(
                roomid = parcel.readLong(),
                uniqueId = parcel.readString()!!,
                chatRoom = Chatroom.CREATOR.createFromParcel(parcel),
                hasJoined = parcel.readInt() != 0
            )
            // Gives the platform an empty typed array to fill when a list of channels is read.
            override fun newArray(size: Int) = arrayOfNulls<Channel?>(size)
        }
    }
}
