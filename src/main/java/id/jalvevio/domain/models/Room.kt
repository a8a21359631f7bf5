/*
 * Holds one chat room's summary and flattens it to and from an Android Parcel by hand.
 * writeToParcel writes fields in declaration order, and Creator.createFromParcel reads them back
 * in that same order, so the two lists must change together.
 */
package id.jalvevio.domain.models

import android.os.Parcel
import android.os.Parcelable

data class Room (

    val id: Long,
    val peldavik_room_id: Long,
    val unique_id: String,
    val chat_name: String,
    val chat_avatar_url: String,
    val is_channel: Boolean,
    val is_group_chat: Boolean,
    val is_mute_chat: Boolean,
    val is_official_chat: Boolean,
    var is_pin_chat: Boolean=false,
    val is_public_chat: Boolean,
    val comments: List<LastComment>,
    val last_message_timestamps: String,
    val last_message_timestamps_int: Long,
    val pinned_message: Any?,
    val unread_count: Int,
    val updated_at: String,
    var is_typing: Boolean=false,
    var is_online: Boolean=false,
) : Parcelable {

    /**
     * Rebuilds a Room by reading each value in the order writeToParcel wrote it; any mismatch
     * shifts every later read.
     */
    class Creator : Parcelable.Creator<Room> {
        override fun createFromParcel(parcel: Parcel): Room {
            return Room(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                ArrayList<LastComment>().apply {
                    // The count written just before the items tells how many LastComment records
                    // follow, e.g. 3 means three nested reads.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(LastComment.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readValue(Any::class.java.classLoader),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls of the requested length for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<Room?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, the form Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Room> = Creator()
    }

    /**
     * Zero means no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(peldavik_room_id)
        parcel.writeString(unique_id)
        parcel.writeString(chat_name)
        parcel.writeString(chat_avatar_url)
        // Booleans go out as 1 or 0; the reader turns 1 back into true with != 0.
        parcel.writeInt(if (is_channel) 1 else 0)
        parcel.writeInt(if (is_group_chat) 1 else 0)
        parcel.writeInt(if (is_mute_chat) 1 else 0)
        parcel.writeInt(if (is_official_chat) 1 else 0)
        parcel.writeInt(if (is_pin_chat) 1 else 0)
        parcel.writeInt(if (is_public_chat) 1 else 0)
        // Writes a size prefix so the reader knows how many comments to read back.
        parcel.writeInt(comments.size)
        comments.forEach { comment ->
            comment.writeToParcel(parcel, 0)
        }
        parcel.writeString(last_message_timestamps)
        parcel.writeLong(last_message_timestamps_int)
        // writeValue tags the value with its type so readValue can restore it, including null.
        parcel.writeValue(pinned_message)
        parcel.writeInt(unread_count)
        parcel.writeString(updated_at)
        parcel.writeInt(if (is_typing) 1 else 0)
        parcel.writeInt(if (is_online) 1 else 0)
    }
}
