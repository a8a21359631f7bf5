/*
 * Holds a group chat's details, its participants and the current user's own profile and flags, and
 * flattens them into an Android Parcel so the object can pass between components. writeToParcel
 * writes every field in a fixed order, with booleans as 1 or 0 ints and lists as a count followed
 * by their items. Nested creator, target and participant objects write themselves inline. The
 * nested Creator reads the same sequence back by position into the constructor, so the two methods
 * must stay in step: adding, removing or reordering a field in one and not the other shifts every
 * later read.
 */
package id.jalvevio.domain.models.group_info

import android.os.Parcel
import android.os.Parcelable

class GroupData(
    var chat_avatar_url: String = "",
    var chat_name: String = "",
    var chat_users_count: Int = 0,
    var created_at: String = "",
    var group_avatar_url: String = "",
    var creator: GroupCreator = GroupCreator(),
    var group_admins: List<Int> = emptyList(),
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
    var users: List<GroupParticipantDomain> = emptyList(),
    var myProfile: GroupParticipantDomain,
    var hasAdminPrivilages: Boolean = false,
    var onlyMe : Boolean = false,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chat_avatar_url)
        parcel.writeString(chat_name)
        parcel.writeInt(chat_users_count)
        parcel.writeString(created_at)
        parcel.writeString(group_avatar_url)
        // The creator's fields land inline here, and GroupCreator.CREATOR reads them back at the
        // matching position.
        creator.writeToParcel(parcel, 0)
        // The count goes first so adminList knows how many ints follow; for admins [3, 7] the
        // parcel gets 2, 3, 7.
        parcel.writeInt(group_admins.size)
        group_admins.forEach {
            parcel.writeInt(it)
        }
        // writeValue tags the value with its type, so the untyped group_code, null included, can
        // be restored with readValue.
        parcel.writeValue(group_code)
        parcel.writeString(group_description)
        parcel.writeLong(id)
        // Booleans are stored as ints; the reader treats any non-zero int as true.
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
        // The count precedes the participants so mutableMemberList can read exactly that many
        // back.
        parcel.writeInt(users.size)
        users.forEach {
            it.writeToParcel(parcel, 0)
        }
        myProfile.writeToParcel(parcel, 0)
        parcel.writeInt(if (hasAdminPrivilages) 1 else 0 )
        parcel.writeInt(if (onlyMe) 1 else 0 )
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GroupData> {
        override fun createFromParcel(parcel: Parcel): GroupData {
            // Arguments are positional and follow writeToParcel's order; readString()!! is used
            // only for fields declared as non-null String.
            return GroupData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                GroupCreator.CREATOR.createFromParcel(parcel),
                adminList(parcel),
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
                mutableMemberList(parcel),
                GroupParticipantDomain.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<GroupData?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads the participant count written before the list, then builds that many participants
         * in order; a count of 0 gives an empty list.
         */
        private fun mutableMemberList(parcel: Parcel): MutableList<GroupParticipantDomain> {
            val size = parcel.readInt()
            val list = ArrayList<GroupParticipantDomain>(size)

            repeat(size) {
                list.add(
                    GroupParticipantDomain.CREATOR.createFromParcel(parcel)
                )
            }
            return list
        }

        /**
         * Reads the admin count, then that many ints; for a parcel holding 2, 3, 7 it returns [3,
         * 7].
         */
        private fun adminList(parcel: Parcel): MutableList<Int>{
            val size = parcel.readInt()
            val list = ArrayList<Int>(size)

            repeat(size){
                list.add(parcel.readInt())
            }
            return list
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupData> = Creator()
    }
}
