/*
 * Wraps a single user id and parcels it as one int, which writeToParcel writes and
 * createFromParcel reads back.
 */
package id.jalvevio.domain.models.group_info

import android.os.Parcel
import android.os.Parcelable

data class GroupTarget(
    var user_id: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(user_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupTarget> {
        override fun createFromParcel(parcel: Parcel): GroupTarget {
            return GroupTarget(parcel.readInt())
        }

        override fun newArray(size: Int): Array<GroupTarget?> {
            // Returns an array of the requested size with every slot null, for the Parcel
            // framework to fill.
            return arrayOfNulls(size)
        }
    }


}
