/*
 * Carries a chat room record across Android Parcel boundaries, using a hand-written writeToParcel
 * and a CREATOR that reads the fields back in the same fixed order. Lists are preceded by their
 * size, booleans become 0/1 ints, and the optional group admin list and pinned message are each
 * preceded by an int presence flag. Nested Participant, Target, CaComment and CaPinnedComment
 * values are written inline by their own writeToParcel and read back through their creators. Any
 * field added, removed or reordered must change both sides identically, or every later read is
 * misaligned.
 */
package id.jalvevio.domain.models.room

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import id.jalvevio.domain.models.comment.CaComment
import id.jalvevio.domain.models.comment.CaPinnedComment

data class CaChatRoom(
    val admins: List<Participant>,
    val chat_avatar_url: String?,
    val chat_name: String,
    val chat_users_count: Int,
    val created_at: String,
    val creator: Target,
    val group_admins: List<Long>?,
    val group_code: String?,
    val group_description: String?,
    val id: Long,
    val invite_link: Boolean,
    val is_channel: Boolean,
    val is_group_chat: Boolean,
    val is_mute_chat: Boolean,
    val is_official_chat: Boolean,
    val is_pin_chat: Boolean,
    val is_public_chat: Boolean,
    val last_comment: CaComment,
    val last_message_timestamps: String,
    val last_message_timestamps_int: Long,
    val microsite: String?,
    val pinned_message: CaPinnedComment?,
    val peldavik_room_id: Int,
    val target: Target,
    val unique_id: String,
    val unread_count: Int,
    val updated_at: String,
    val users: List<Participant>,
) : Parcelable {

    /**
     * Writes fields in declaration order and passes 0 as flags to nested objects, ignoring the
     * flags received.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells the reader how many Participant records follow, e.g. two admins
        // write the int 2 and then two records.
        parcel.writeInt(admins.size)
        admins.forEach { it.writeToParcel(parcel, 0) }
        // writeString accepts null, so nullable strings need no separate flag, and readString
        // returns the null back.
        parcel.writeString(chat_avatar_url)
        parcel.writeString(chat_name)
        parcel.writeInt(chat_users_count)
        parcel.writeString(created_at)
        creator.writeToParcel(parcel, 0)

        // A null list writes only 0, while an empty list writes 1 then 0, so the reader can tell
        // null from empty.
        if (group_admins != null) {
            parcel.writeInt(1)
            parcel.writeInt(group_admins.size)
            group_admins.forEach { parcel.writeLong(it) }
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(group_code)
        parcel.writeString(group_description)
        parcel.writeLong(id)
        // The reader treats any nonzero int as true.
        parcel.writeInt(if (invite_link) 1 else 0)
        parcel.writeInt(if (is_channel) 1 else 0)
        parcel.writeInt(if (is_group_chat) 1 else 0)
        parcel.writeInt(if (is_mute_chat) 1 else 0)
        parcel.writeInt(if (is_official_chat) 1 else 0)
        parcel.writeInt(if (is_pin_chat) 1 else 0)
        parcel.writeInt(if (is_public_chat) 1 else 0)
        last_comment.writeToParcel(parcel, 0)
        parcel.writeString(last_message_timestamps)
        parcel.writeLong(last_message_timestamps_int)
        parcel.writeString(microsite)

        // The presence flag lets the reader skip the nested read when there is no pinned message.
        if (pinned_message != null) {
            parcel.writeInt(1)
            pinned_message.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(peldavik_room_id)
        target.writeToParcel(parcel, 0)
        parcel.writeString(unique_id)
        parcel.writeInt(unread_count)
        parcel.writeString(updated_at)
        parcel.writeInt(users.size)
        users.forEach { it.writeToParcel(parcel, 0) }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android can find the static CREATOR field it requires on
     * Parcelable classes.
     */
    companion object CREATOR : Parcelable.Creator<CaChatRoom> {
        override fun createFromParcel(parcel: Parcel): CaChatRoom {
            // Every read below must mirror writeToParcel exactly; one extra or missing read shifts
            // all later values.
            val adminSize = parcel.readInt()
            val admins = ArrayList<Participant>(adminSize)
            for (i in 0 until adminSize) {
                admins.add(parcelableCreator<Participant>().createFromParcel(parcel))
            }

            val chatAvatarUrl = parcel.readString()
            // The non-null assertion throws NullPointerException if a null string comes back, for
            // example from a misaligned parcel.
            val chatName = parcel.readString()!!
            val chatUsersCount = parcel.readInt()
            val createdAt = parcel.readString()!!
            val creator = Target.CREATOR.createFromParcel(parcel)

            // Reads the size and longs only when the presence flag is nonzero, matching the write
            // side.
            val groupAdmins = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<Long>(size).apply {
                    for (i in 0 until size) {
                        add(parcel.readLong())
                    }
                }
            } else null

            val groupCode = parcel.readString()
            val groupDescription = parcel.readString()
            // This value becomes the id property.
            val chatId = parcel.readLong()
            val inviteLink = parcel.readInt() != 0
            val isChannel = parcel.readInt() != 0
            val isGroupChat = parcel.readInt() != 0
            val isMuteChat = parcel.readInt() != 0
            val isOfficialChat = parcel.readInt() != 0
            val isPinChat = parcel.readInt() != 0
            val isPublicChat = parcel.readInt() != 0

            val lastComment = CaComment.CREATOR.createFromParcel(parcel)

            val lastMsgTimestamp = parcel.readString()!!
            val lastMsgTimestampInt = parcel.readLong()
            val microsite = parcel.readString()

            // Flag 0 yields null without consuming any nested data.
            val pinnedMessage = if (parcel.readInt() != 0) {
                CaPinnedComment.CREATOR.createFromParcel(parcel)
            } else null

            val peldavikRoomId = parcel.readInt()
            val target = Target.CREATOR.createFromParcel(parcel)
            val uniqueId = parcel.readString()!!
            val unreadCount = parcel.readInt()
            val updatedAt = parcel.readString()!!

            val userSize = parcel.readInt()
            val users = ArrayList<Participant>(userSize)
            for (i in 0 until userSize) {
                users.add(parcelableCreator<Participant>().createFromParcel(parcel))
            }

            // Arguments are positional, so their order must match the constructor's parameter
            // order.
            return CaChatRoom(
                admins,
                chatAvatarUrl,
                chatName,
                chatUsersCount,
                createdAt,
                creator,
                groupAdmins,
                groupCode,
                groupDescription,
                chatId,
                inviteLink,
                isChannel,
                isGroupChat,
                isMuteChat,
                isOfficialChat,
                isPinChat,
                isPublicChat,
                lastComment,
                lastMsgTimestamp,
                lastMsgTimestampInt,
                microsite,
                pinnedMessage,
                peldavikRoomId,
                target,
                uniqueId,
                unreadCount,
                updatedAt,
                users
            )
        }

        /**
         * Returns an array with every slot null.
         */
        override fun newArray(size: Int): Array<CaChatRoom?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Wraps a single user id and is used for both creator and target.
     */
    data class Target(

        val user_id: Long
    ) : Parcelable {
        /**
         * Reads the single long that writeToParcel writes.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(user_id)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Target> {
            override fun createFromParcel(parcel: Parcel): Target {
                return Target(parcel)
            }

            override fun newArray(size: Int): Array<Target?> {
                return arrayOfNulls(size)
            }
        }
    }
}
