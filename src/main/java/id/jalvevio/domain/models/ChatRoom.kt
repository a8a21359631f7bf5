/*
 * Holds chat rooms split into single and group lists, with an optional error, paging counters and
 * a replace flag, and flattens them into an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order, because a Parcel is
 * read back by position and carries no field names.
 */
package id.jalvevio.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ChatRoom(
        var replace: Boolean = false,
        val error: ErrorResponse?,
        val currentPage: Int,
        val totalPage: Int,
        val single: ArrayList<Room>,
        val group: ArrayList<Room>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (replace) 1 else 0)
        // presence flag followed by the error's own fields
        if (error != null) {
            parcel.writeInt(1)
            error.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(currentPage)
        parcel.writeInt(totalPage)
        // Each list is preceded by its size so the reader knows how many entries to pull; for
        // example, two singles write 2 and then two entries.
        parcel.writeInt(single.size)
        for (data in single) {
            data.writeToParcel(parcel, 0)
        }
        parcel.writeInt(group.size)
        for (data in group) {
            data.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatRoom> {
            override fun createFromParcel(parcel: Parcel): ChatRoom {
                // Reads must follow the write order exactly, because swapping any two would
                // misalign every later field.
                val replace = parcel.readInt() != 0
                val error = if (parcel.readInt() != 0) ErrorResponse.CREATOR.createFromParcel(parcel) else null
                val currentPage = parcel.readInt()
                val totalPage = parcel.readInt()
                val singleSize = parcel.readInt()
                val single = ArrayList<Room>(singleSize)
                repeat(singleSize) {
                    single.add(Room.CREATOR.createFromParcel(parcel))
                }
                val groupSize = parcel.readInt()
                val group = ArrayList<Room>(groupSize)
                repeat(groupSize) {
                    group.add(Room.CREATOR.createFromParcel(parcel))
                }
                return ChatRoom(replace, error, currentPage, totalPage, single, group)
            }

            override fun newArray(size: Int): Array<ChatRoom?> {
                return arrayOfNulls(size)
            }
        }
    }
}
