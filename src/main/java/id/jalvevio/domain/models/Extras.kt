/*
 * Carries file metadata and flattens it into an Android Parcel. CREATOR rebuilds it by reading the
 * fields back in exactly the order writeToParcel wrote them, so both sides must change together.
 */
package id.jalvevio.domain.models

import android.os.Parcel
import android.os.Parcelable

data class Extras(
    var file_extension: String = "",
    var file_id: Long = 0,
    var file_type: String = "",
    var is_forwarded: Boolean = false,
    var thumbnail_url : String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(file_extension)
        parcel.writeLong(file_id)
        parcel.writeString(file_type)
        // The flag is written as an Int, 1 for true and 0 for false. On reading, any nonzero value
        // becomes true.
        parcel.writeInt(if (is_forwarded) 1 else 0)
        parcel.writeString(thumbnail_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Extras> {
        override fun createFromParcel(parcel: Parcel): Extras {
            // Each !! throws if a null string was read. The non-null String fields mean
            // writeToParcel never writes one.
            return Extras(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Extras?> {
            return arrayOfNulls(size)
        }
    }

}
