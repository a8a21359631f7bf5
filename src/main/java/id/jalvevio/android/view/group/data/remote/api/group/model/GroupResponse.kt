/*
 * Models a group chat response whose single Data payload holds a chat's metadata, admins and
 * participants, with a default for every field so any of them can be left unset. Data can be
 * passed through an Android Parcel. writeToParcel flattens each field in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. Lists are
 * stored as a count followed by their items, and the nested creator, target and participant
 * objects use their own parcel code.
 */
package id.jalvevio.android.view.group.data.remote.api.group.model

import android.os.Parcel
import android.os.Parcelable

data class GroupResponse(
    var data: Data = Data()
) {
    data class Data(
        var chat_avatar_url: String = "",
        var chat_name: String = "",
        var chat_users_count: Int = 0,
        var created_at: String = "",
        var group_avatar_url: String = "",
        var creator: GroupCreator = GroupCreator(),
        var group_admins: List<Int> = emptyList(),
        var group_code: Any? = null,
        var group_description: String? = null,
        var id: Long = 0L,
        var invite_link: Boolean = false,
        var is_channel: Boolean = false,
        var is_group_chat: Boolean = false,
        var is_official_chat: Boolean = false,
        var is_pin_chat: Boolean = false,
        var is_public_chat: Boolean = false,
        var last_message: String = "",
        var last_message_timestamps: String = "",
        var pinned_message: Any? = null,
        var peldavik_room_id: Long = 0L,
        var target: GroupTarget = GroupTarget(),
        var unique_id: String? = null,
        var unread_count: Int = 0,
        var updated_at: String = "",
        var users: List<GroupParticipant> = emptyList()
    ) : Parcelable {
        /**
         * Reads must mirror writeToParcel field by field, because moving one read shifts every
         * later value into the wrong field. The !! on readString matches fields that are non-null
         * and so were written as real strings, while group_description and unique_id stay
         * nullable.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            GroupCreator.CREATOR.createFromParcel(parcel),
            mutableListOf<Int>().also { list ->
                val size = parcel.readInt()
                // The count written first bounds the loop. For admins [3, 7] the parcel holds 2,
                // 3, 7, and this loop reads two ints.
                repeat(size) {
                    list.add(parcel.readInt())
                }
            },
            parcel.readValue(Any::class.java.classLoader),
            parcel.readString(),
            parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readValue(Any::class.java.classLoader),
            parcel.readLong(),
            GroupTarget.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()!!,
            mutableListOf<GroupParticipant>().also { list ->
                val size = parcel.readInt()
                // Each participant reads its own fields from the shared parcel position, so the
                // participants come back in list order.
                repeat(size) {
                    list.add(GroupParticipant.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(chat_avatar_url)
            parcel.writeString(chat_name)
            parcel.writeInt(chat_users_count)
            parcel.writeString(created_at)
            parcel.writeString(group_avatar_url)
            // Nested objects are written inline with no null marker, which matches the
            // unconditional createFromParcel on read.
            creator.writeToParcel(parcel, 0)
            parcel.writeInt(group_admins.size)
            group_admins.forEach { id ->
                parcel.writeInt(id)
            }
            // writeValue tags the value with its type so that readValue can rebuild an Any? of any
            // kind, including null.
            parcel.writeValue(group_code)
            parcel.writeString(group_description)
            parcel.writeLong(id)
            // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
            parcel.writeInt(if (invite_link) 1 else 0)
            parcel.writeInt(if (is_channel) 1 else 0)
            parcel.writeInt(if (is_group_chat) 1 else 0)
            parcel.writeInt(if (is_official_chat) 1 else 0)
            parcel.writeInt(if (is_pin_chat) 1 else 0)
            parcel.writeInt(if (is_public_chat) 1 else 0)
            parcel.writeString(last_message)
            parcel.writeString(last_message_timestamps)
            parcel.writeValue(pinned_message)
            parcel.writeLong(peldavik_room_id)
            target.writeToParcel(parcel, 0)
            parcel.writeString(unique_id)
            parcel.writeInt(unread_count)
            parcel.writeString(updated_at)
            parcel.writeInt(users.size)
            users.forEach { user ->
                user.writeToParcel(parcel, 0)
            }
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data = Data(parcel)
            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = Creator()
        }
    }
}
