/*
 * Holds a group chat's details and lets them move between Android components inside a Parcel.
 * GroupResponseDomain only wraps one Data. Data writes its fields in a fixed order in
 * writeToParcel and reads them back in the same order in its parcel constructor, so any added,
 * removed or reordered field must change in both places. Nested creator, target and participant
 * objects are written through their own writeToParcel and read back through their CREATOR.
 */
package id.jalvevio.domain.models.group_info

import android.os.Parcel
import android.os.Parcelable

data class GroupResponseDomain(
    var data: Data = Data()
) {
    data class Data(
        var chat_avatar_url: String = "",
        var chat_name: String = "",
        var chat_users_count: Int = 0,
        var created_at: String = "",
        var group_avatar_url: String = "",
        var creator: GroupCreator = GroupCreator(),
        var group_admins: List<Int> = listOf(),
        var group_code: Any? = null,
        var group_description: String? = null,
        var id: Long = 0,
        var invite_link: Boolean = false,
        var is_channel: Boolean = false,
        var is_group_chat: Boolean = false,
        var is_official_chat: Boolean = false,
        var is_pin_chat: Boolean = false,
        var is_public_chat: Boolean = false,
        var last_message: String = "",
        var last_message_timestamps: String = "",
        var pinned_message: Any? = null,
        var peldavik_room_id: Long = 0,
        var target: GroupTarget = GroupTarget(),
        var unique_id: String? = null,
        var unread_count: Int = 0,
        var updated_at: String = "",
        var users: List<GroupParticipantDomain> = listOf()
    ) : Parcelable {
        /**
         * Reads each value in exactly the order writeToParcel wrote it. The !! reads hold because
         * those String fields are non-null, so a non-null value was always written.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            GroupCreator.CREATOR.createFromParcel(parcel),
            // Lists are written as a size followed by each element
            parcel.readInt().let { count ->
                ArrayList<Int>(count).apply { repeat(count) { add(parcel.readInt()) } }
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
            parcel.readInt().let { count ->
                ArrayList<GroupParticipantDomain>(count).apply {
                    // Each participant consumes its own slice of the parcel, so the count read
                    // just before must match the elements written.
                    repeat(count) { add(GroupParticipantDomain.CREATOR.createFromParcel(parcel)) }
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(chat_avatar_url)
            parcel.writeString(chat_name)
            parcel.writeInt(chat_users_count)
            parcel.writeString(created_at)
            parcel.writeString(group_avatar_url)
            // Nested objects are written inline with no length marker, so GroupCreator's reader
            // must consume exactly what its writer produced or every later field shifts.
            creator.writeToParcel(parcel, 0)
            // The size goes first so the reader knows how many ints follow; admins [4, 9] are
            // written as 2, 4, 9.
            parcel.writeInt(group_admins.size)
            for (admin in group_admins) {
                parcel.writeInt(admin)
            }
            // writeValue records a type tag so readValue can rebuild the Any? value, and it throws
            // if the value's type is one Parcel cannot write.
            parcel.writeValue(group_code)
            parcel.writeString(group_description)
            parcel.writeLong(id)
            // Booleans are stored as 1 or 0 and read back as != 0.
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
            // Same size-then-elements layout as the admin list, with each user written by its own
            // writeToParcel.
            parcel.writeInt(users.size)
            for (user in users) {
                user.writeToParcel(parcel, 0)
            }
        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up a static field named CREATOR to rebuild Data, and newArray returns
         * empty slots for typed arrays.
         */
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
