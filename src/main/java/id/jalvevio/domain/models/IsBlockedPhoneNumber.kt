/*
 * Wraps a status flag, a message and a nested Data payload, and makes both levels Parcelable. The
 * outer writer emits status as an Int, then the message, then passes the same Parcel to Data,
 * whose fields follow inline. The outer CREATOR reads in that same order and hands the remaining
 * bytes to Data.CREATOR, so the write and read sequences must stay in step.
 */
package id.jalvevio.domain.models

import android.os.Parcel
import android.os.Parcelable

data class IsBlockedPhoneNumber(
    val status: Boolean,
    val message: String,
    val data: Data
) : Parcelable {
    data class Data(
        val duration: Long?,
        val counter: Int?
    ) : Parcelable {

        // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (duration != null) {
                parcel.writeInt(1)
                parcel.writeLong(duration)
            } else {
                parcel.writeInt(0)
            }
            if (counter != null) {
                parcel.writeInt(1)
                parcel.writeInt(counter)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Each flag is read before its value. For example, the sequence 1, 30L, 0 yields
                // Data(30, null).
                return Data(
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeString(message)
        // Data is written inline rather than through writeParcelable, so no class name comes
        // before it, and the reader calls Data.CREATOR directly.
        data.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IsBlockedPhoneNumber> {
        override fun createFromParcel(parcel: Parcel): IsBlockedPhoneNumber {
            return IsBlockedPhoneNumber(
                parcel.readInt() != 0,
                parcel.readString()!!,
                Data.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<IsBlockedPhoneNumber?> {
            return arrayOfNulls(size)
        }
    }
}
